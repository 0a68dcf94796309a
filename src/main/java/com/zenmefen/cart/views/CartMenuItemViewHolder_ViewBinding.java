/*
 * Assigns all seventeen annotated view fields of a CartMenuItemViewHolder from the row's root
 * view, looking each one up by its R.id. The quoted field text is passed with every lookup. The
 * presenter field is not touched here. Every view that bindItem, setupTranslations and
 * ModifiersToggleListener use comes from this constructor, so it must run before any of them.
 */
package com.zenmefen.cart.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

import binding.ViewFinder;

public class CartMenuItemViewHolder_ViewBinding implements Unbinder {
    public CartMenuItemViewHolder_ViewBinding(CartMenuItemViewHolder cartMenuItemViewHolder, View view) {
        // Only image uses the combined find-and-cast call. The fields after it are found first and
        // then cast to the type passed in.
        cartMenuItemViewHolder.image = (ImageView) ViewFinder.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        cartMenuItemViewHolder.quantity = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.quantity, view, "field 'quantity'"), R.id.quantity, "field 'quantity'", AppCompatTextView.class);
        cartMenuItemViewHolder.totalPrice = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.total_price, view, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'", AppCompatTextView.class);
        cartMenuItemViewHolder.name = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.name, view, "field 'name'"), R.id.name, "field 'name'", AppCompatTextView.class);
        cartMenuItemViewHolder.plus = (FrameLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.plus, view, "field 'plus'"), R.id.plus, "field 'plus'", FrameLayout.class);
        cartMenuItemViewHolder.minus = (FrameLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.minus, view, "field 'minus'"), R.id.minus, "field 'minus'", FrameLayout.class);
        cartMenuItemViewHolder.delete = (FrameLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.delete, view, "field 'delete'"), R.id.delete, "field 'delete'", FrameLayout.class);
        cartMenuItemViewHolder.edit = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.edit, view, "field 'edit'"), R.id.edit, "field 'edit'", TextView.class);
        // The quantity card that bindItem hides for promos and zero-priced items.
        cartMenuItemViewHolder.quantityLayout = (MaterialCardView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.quantity_layout, view, "field 'quantityLayout'"), R.id.quantity_layout, "field 'quantityLayout'", MaterialCardView.class);
        // The dropdown row: bindItem shows it only when two or more options are listed, and gives
        // it the toggle listener.
        cartMenuItemViewHolder.lnModifiersDropdown = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ln_modifiers_dropdown, view, "field 'lnModifiersDropdown'"), R.id.ln_modifiers_dropdown, "field 'lnModifiersDropdown'", LinearLayout.class);
        // Resource names such as txt__Add__On_Total are used exactly as declared. The field
        // receives the option count.
        cartMenuItemViewHolder.txtAddOnTotal = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.txt__Add__On_Total, view, "field 'txtAddOnTotal'"), R.id.txt__Add__On_Total, "field 'txtAddOnTotal'", TextView.class);
        cartMenuItemViewHolder.txtAddOn = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.txt_Add_On, view, "field 'txtAddOn'"), R.id.txt_Add_On, "field 'txtAddOn'", TextView.class);
        // The arrow that ModifiersToggleListener rotates to 180 or 0 degrees.
        cartMenuItemViewHolder.icModifierItemsDropDown = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.ic_modifier_items_drop_down, view, "field 'icModifierItemsDropDown'"), R.id.ic_modifier_items_drop_down, "field 'icModifierItemsDropDown'", ImageView.class);
        // The summary text that bindItem fills and ModifiersToggleListener expands or collapses.
        cartMenuItemViewHolder.tvModifiers = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_modifiers, view, "field 'tvModifiers'"), R.id.tv_modifiers, "field 'tvModifiers'", TextView.class);
        cartMenuItemViewHolder.flNotes = (FrameLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fl_notes, view, "field 'flNotes'"), R.id.fl_notes, "field 'flNotes'", FrameLayout.class);
        cartMenuItemViewHolder.tvNotes = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_notes, view, "field 'tvNotes'"), R.id.tv_notes, "field 'tvNotes'", TextView.class);
        // Kept as a plain View, so it is only found, with no cast step.
        cartMenuItemViewHolder.lineSepEdit = ViewFinder.findRequiredView(R.id.line_sep_edit, view, "field 'lineSepEdit'");
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
