/*
 * Runs once, after the delay SubscriptionHomeFragment posts, to fill its subscription list. It
 * builds a list of sample items, hides the blocker and shimmer, and installs a new
 * MultiViewAdapter over those items. It reaches the fragment through the presenter's owner rather
 * than through its own fragment field.
 */
package com.zenmefen.subscription.subhome.views;

import android.view.View;
import app.list.adapter.MultiViewAdapter;

import banner.BannerLoadCallback;

import java.util.ArrayList;

public final class SubscriptionLoadTask implements Runnable {
    public final SubscriptionHomeFragment fragment;

    public SubscriptionLoadTask(SubscriptionHomeFragment subscriptionHomeFragment) {
        this.fragment = subscriptionHomeFragment;
    }

    @Override
    public final void run() {
        BannerLoadCallback bannerLoadCallback = this.fragment.presenter;
        // Throws NullPointerException here if presenter is null, before any view is touched.
        bannerLoadCallback.getClass();
        // Three fixed sample entries for the subscription list
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(1));
        arrayList.add(Integer.valueOf(2));
        arrayList.add(Integer.valueOf(3));
        // The cast needs owner to be a SubscriptionHomeFragment, otherwise a ClassCastException is
        // thrown.
        SubscriptionHomeFragment subscriptionHomeFragment = (SubscriptionHomeFragment) bannerLoadCallback.owner;
        // The blocker and shimmer are hidden before the list is shown.
        subscriptionHomeFragment.blocker.setVisibility(View.GONE);
        subscriptionHomeFragment.shimmerFrameLayout.setVisibility(View.GONE);
        // A new adapter replaces the empty one from onViewCreated, and setAdapter attaches it to
        // listSubs.
        subscriptionHomeFragment.adapter = new MultiViewAdapter(subscriptionHomeFragment.getActivity(), subscriptionHomeFragment.presenter, arrayList);
        subscriptionHomeFragment.listSubs.setAdapter(subscriptionHomeFragment.adapter);
        subscriptionHomeFragment.adapter.notifyDataSetChanged();
    }
}
