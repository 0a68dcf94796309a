/*
 * Fills the seven fields of a ModifierNewGroupViewHolder from source inside the constructor,
 * looking each up by resource id through ViewFinder and casting it to the field's type; unbind
 * leaves them in place. bindGroup writes to all seven fields, so each must be bound before it
 * runs.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class ModifierNewGroupViewHolder_ViewBinding implements Unbinder {
    public ModifierNewGroupViewHolder_ViewBinding(ModifierNewGroupViewHolder holder, View source) {
        // These ids match the @BindView values on the holder's fields; name uses the one-step
        // find-and-cast call, and the rest find the view and then cast it.
        holder.name = (TextView) ViewFinder.findRequiredViewAsType(source, 2131363690, "field 'name'", TextView.class);
        holder.modifierImage = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(2131363628, source, "field 'modifierImage'"), 2131363628, "field 'modifierImage'", ImageView.class);
        holder.select = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131364350, source, "field 'select'"), 2131364350, "field 'select'", TextView.class);
        // Must be a RecyclerView, since bindGroup gives it a layout manager and the group's
        // ModifierItemsAdapter.
        holder.recyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(2131364206, source, "field 'recyclerView'"), 2131364206, "field 'recyclerView'", RecyclerView.class);
        holder.modifierCheckBox = (ImageView) ViewFinder.castView(ViewFinder.findRequiredView(2131362310, source, "field 'modifierCheckBox'"), 2131362310, "field 'modifierCheckBox'", ImageView.class);
        holder.requiredCardView = (CardView) ViewFinder.castView(ViewFinder.findRequiredView(2131362127, source, "field 'requiredCardView'"), 2131362127, "field 'requiredCardView'", CardView.class);
        holder.txtMinimum = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363612, source, "field 'txtMinimum'"), 2131363612, "field 'txtMinimum'", TextView.class);
    }

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
