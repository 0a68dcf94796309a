/*
 * Assigns and clears the eleven view fields of an order line row holder. The constructor records
 * the holder as target, looks up each id in the row view and casts the result to the field's type.
 * unbind nulls target and every field, and throws IllegalStateException if called again. Each id
 * here must match the holder's @BindView value for the same field, or the field gets a different
 * view.
 */
package com.zenmefen.history.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class OrderMenuItemViewHolder_ViewBinding implements Unbinder {
   private OrderMenuItemViewHolder target;

   public OrderMenuItemViewHolder_ViewBinding(OrderMenuItemViewHolder holder, View view) {
     this.target = holder;
      // Only name uses the single find-as-type call; the other typed fields use findView followed
      // by castView with the same id.
      holder.name = (TextView)ViewFinder.findViewAsType(view, 2131363690, "field 'name'", TextView.class);
      holder.quantity = (TextView)ViewFinder.castView(ViewFinder.findView(2131364155, view, "field 'quantity'"), 2131364155, "field 'quantity'", TextView.class);
      holder.price = (TextView)ViewFinder.castView(ViewFinder.findView(2131364104, view, "field 'price'"), 2131364104, "field 'price'", TextView.class);
      // The view must be a RecyclerView, because bindMenuItem gives this field an adapter and
      // toggles its visibility.
      holder.modifierItems = (RecyclerView)ViewFinder.castView(ViewFinder.findView(2131363635, view, "field 'modifierItems'"), 2131363635, "field 'modifierItems'", RecyclerView.class);
      holder.ingredients = (TextView)ViewFinder.castView(ViewFinder.findView(2131363221, view, "field 'ingredients'"), 2131363221, "field 'ingredients'", TextView.class);
      holder.txtAddOn = (TextView)ViewFinder.castView(ViewFinder.findView(2131364921, view, "field 'txtAddOn'"), 2131364921, "field 'txtAddOn'", TextView.class);
      holder.icModifierItemsDropDown = (ImageView)ViewFinder.castView(ViewFinder.findView(2131363155, view, "field 'icModifierItemsDropDown'"), 2131363155, "field 'icModifierItemsDropDown'", ImageView.class);
      holder.txtAddOnTotal = (TextView)ViewFinder.castView(ViewFinder.findView(2131364922, view, "field 'txtAddOnTotal'"), 2131364922, "field 'txtAddOnTotal'", TextView.class);
      holder.txtModifieritemName = (TextView)ViewFinder.castView(ViewFinder.findView(2131363629, view, "field 'txtModifieritemName'"), 2131363629, "field 'txtModifieritemName'", TextView.class);
      holder.txtModifieritemPrice = (TextView)ViewFinder.castView(ViewFinder.findView(2131363630, view, "field 'txtModifieritemPrice'"), 2131363630, "field 'txtModifieritemPrice'", TextView.class);
      // The separator field is a plain View, so it is only looked up and not cast.
      holder.modifierLineSeparator = ViewFinder.findView(2131363633, view, "field 'modifierLineSeparator'");
   }

   @Override
   public void unbind() {
     OrderMenuItemViewHolder target = this.target;
     if (target == null) {
       throw new IllegalStateException("Bindings already cleared.");
     }
     // target is cleared before the fields so that a repeated unbind reaches the check above and
     // throws rather than silently nulling again.
     this.target = null;
     target.name = null;
     target.quantity = null;
     target.price = null;
     target.modifierItems = null;
     target.ingredients = null;
     target.txtAddOn = null;
     target.icModifierItemsDropDown = null;
     target.txtAddOnTotal = null;
     target.txtModifieritemName = null;
     target.txtModifieritemPrice = null;
     target.modifierLineSeparator = null;
   }
}
