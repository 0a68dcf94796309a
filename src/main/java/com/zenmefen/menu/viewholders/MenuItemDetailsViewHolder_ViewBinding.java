/*
 * Fills the twelve view fields of a MenuItemDetailsViewHolder from an inflated layout, all inside
 * the constructor. Each field is looked up in source by its resource id through ViewFinder and
 * cast to the field's declared widget type, with a text naming the field passed along for
 * messages. The ids here must match the ones the holder's layout defines, and unbind leaves every
 * field in place.
 */
package com.zenmefen.menu.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nex3z.flowlayout.FlowLayout;

import binding.ViewFinder;

public class MenuItemDetailsViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder's fields are written to directly, so they cannot be private; they are usable as
     * soon as this constructor returns.
     */
    public MenuItemDetailsViewHolder_ViewBinding(MenuItemDetailsViewHolder holder, View source) {
        // Only this first lookup uses the one-step find-and-cast call; the rest find the view and
        // then cast it, passing the same id and field text to both steps.
        holder.nestedScrollView = (NestedScrollView) ViewFinder.findRequiredViewAsType(source, 2131363754, "field 'nestedScrollView'", NestedScrollView.class);
        // The image holder's binding uses the same id for its shimmer field, so both layouts share
        // one id for their ShimmerFrameLayout.
        holder.shimmer = (ShimmerFrameLayout) ViewFinder.castView(ViewFinder.findRequiredView(2131364393, source, "field 'shimmer'"), 2131364393, "field 'shimmer'", ShimmerFrameLayout.class);
        holder.card = (CardView) ViewFinder.castView(ViewFinder.findRequiredView(2131362213, source, "field 'card'"), 2131362213, "field 'card'", CardView.class);
        holder.name = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363690, source, "field 'name'"), 2131363690, "field 'name'", TextView.class);
        holder.calories = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362181, source, "field 'calories'"), 2131362181, "field 'calories'", TextView.class);
        holder.description = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131362670, source, "field 'description'"), 2131362670, "field 'description'", TextView.class);
        holder.ingredientsLabel = (TextView) ViewFinder.castView(ViewFinder.findRequiredView(2131363222, source, "field 'ingredientsLabel'"), 2131363222, "field 'ingredientsLabel'", TextView.class);
        holder.allergensContainer = (FlowLayout) ViewFinder.castView(ViewFinder.findRequiredView(2131361982, source, "field 'allergensContainer'"), 2131361982, "field 'allergensContainer'", FlowLayout.class);
        holder.sizesContainer = (LinearLayout) ViewFinder.castView(ViewFinder.findRequiredView(2131364435, source, "field 'sizesContainer'"), 2131364435, "field 'sizesContainer'", LinearLayout.class);
        // Sizes, modifier groups and ingredients each get their own RecyclerView, so these three
        // distinct ids must each name a view of that type.
        holder.sizesRecyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(2131364437, source, "field 'sizesRecyclerView'"), 2131364437, "field 'sizesRecyclerView'", RecyclerView.class);
        holder.modifierGroupsRecyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(2131363636, source, "field 'modifierGroupsRecyclerView'"), 2131363636, "field 'modifierGroupsRecyclerView'", RecyclerView.class);
        holder.ingredientsRecyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findRequiredView(2131363224, source, "field 'ingredientsRecyclerView'"), 2131363224, "field 'ingredientsRecyclerView'", RecyclerView.class);
    }

    

    /** Empty, as in the app's other generated bindings: the bound fields keep their views. */
    @Override
    public void unbind() {
    }
}
