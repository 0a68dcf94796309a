/*
 * Binds each view field of a FilterOptionsDialogFragment from its inflated view and clears them on
 * unbind. The constructor assigns seven fields, and unbind nulls the same seven plus the stored
 * target, so a second unbind fails fast.
 */
package com.zenmefen.subscription.subhome.views;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

public class FilterOptionsDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; it doubles as the already-unbound
     * flag.
     */
    private FilterOptionsDialogFragment target;

    public FilterOptionsDialogFragment_ViewBinding(FilterOptionsDialogFragment filterOptionsDialogFragment, View view) {
        this.target = filterOptionsDialogFragment;
        // container uses the single find-and-cast helper, while every other field is found and
        // then cast, with the same id and description given to both calls.
        filterOptionsDialogFragment.container = (ConstraintLayout) ViewFinder.findViewAsType(view, 2131362459, "field 'container'", ConstraintLayout.class);
        filterOptionsDialogFragment.card = (CardView) ViewFinder.castView(ViewFinder.findView(2131362288, view, "field 'card'"), 2131362288, "field 'card'", CardView.class);
        filterOptionsDialogFragment.apply = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131362015, view, "field 'apply'"), 2131362015, "field 'apply'", AppCompatTextView.class);
        filterOptionsDialogFragment.filtersList = (RecyclerView) ViewFinder.castView(ViewFinder.findView(2131363442, view, "field 'filtersList'"), 2131363442, "field 'filtersList'", RecyclerView.class);
        filterOptionsDialogFragment.showFollowing = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131364418, view, "field 'showFollowing'"), 2131364418, "field 'showFollowing'", AppCompatTextView.class);
        filterOptionsDialogFragment.listLayout = (CardView) ViewFinder.castView(ViewFinder.findView(2131363444, view, "field 'listLayout'"), 2131363444, "field 'listLayout'", CardView.class);
        filterOptionsDialogFragment.polygon = (ImageView) ViewFinder.castView(ViewFinder.findView(2131364088, view, "field 'polygon'"), 2131364088, "field 'polygon'", ImageView.class);
    }

    @Override
    public void unbind() {
        FilterOptionsDialogFragment target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views, and the local copy keeps the fragment reachable
        // for the nulling below.
        this.target = null;
        target.container = null;
        target.card = null;
        target.apply = null;
        target.filtersList = null;
        target.showFollowing = null;
        target.listLayout = null;
        target.polygon = null;
    }
}
