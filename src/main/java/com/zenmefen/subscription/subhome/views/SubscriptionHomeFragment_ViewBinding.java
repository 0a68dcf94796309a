/*
 * Binds SubscriptionHomeFragment's list, title, blocker and shimmer views and attaches click
 * listeners to the blocker and the filter control, each a SubscriptionHomeAction made with the
 * fragment and its own second argument. The filter control has no field on the fragment; it is
 * kept only in filterView so unbind can remove its listener.
 */
package com.zenmefen.subscription.subhome.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewFinder;

import subscription.listeners.SubscriptionHomeAction;

public class SubscriptionHomeFragment_ViewBinding implements Unbinder {
    /**
     * Both views are kept here so unbind can clear their listeners after the fragment's fields are
     * nulled.
     */
    public final View blockerView;
    public final View filterView;

    private SubscriptionHomeFragment target;

    public SubscriptionHomeFragment_ViewBinding(SubscriptionHomeFragment subscriptionHomeFragment, View view) {
        this.target = subscriptionHomeFragment;
        subscriptionHomeFragment.listSubs = (RecyclerView) ViewFinder.findViewAsType(view, 2131363446, "field 'listSubs'", RecyclerView.class);
        subscriptionHomeFragment.title = (AppCompatTextView) ViewFinder.castView(ViewFinder.findView(2131364660, view, "field 'title'"), 2131364660, "field 'title'", AppCompatTextView.class);
        // The blocker is both a field and a click target, as its description string says.
        blockerView = subscriptionHomeFragment.blocker = ViewFinder.findView(2131362065, view, "field 'blocker' and method 'blocker'");
        blockerView.setOnClickListener(new SubscriptionHomeAction(subscriptionHomeFragment, 0));
        subscriptionHomeFragment.shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.castView(ViewFinder.findView(2131363771, view, "field 'shimmerFrameLayout'"), 2131363771, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        filterView = ViewFinder.findView(2131362953, view, "method 'filter'");
        filterView.setOnClickListener(new SubscriptionHomeAction(subscriptionHomeFragment, 1));
    }

    @Override
    public void unbind() {
        SubscriptionHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Four fields are nulled on the fragment, and the two listeners are cleared through the
        // views this binding still holds.
        this.target = null;
        target.listSubs = null;
        target.title = null;
        target.shimmerFrameLayout = null;
        target.blocker = null;
        blockerView.setOnClickListener(null);
        filterView.setOnClickListener(null);
    }
}
