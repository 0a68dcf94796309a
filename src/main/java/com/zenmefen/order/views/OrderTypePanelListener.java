/*
 * Keeps the map's bottom padding and the store list's size in step with the sliding panel's state.
 * Each settled state gives the map enough bottom padding to keep its content above the panel and
 * resizes the store RecyclerView. Slide progress is ignored, so changes happen only when the panel
 * reaches a state.
 */
package com.zenmefen.order.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.util3.AppUtils;

public final class OrderTypePanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final OrderTypeActivity activity;

    public OrderTypePanelListener(OrderTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState mPanelState) {
        // Values per state: HIDDEN has padding 0; COLLAPSED has padding 110dp and a 130dp list;
        // ANCHORED has 260dp and 220dp; EXPANDED has 370dp and a full list. Any other state leaves
        // everything as it was.
        switch (mPanelState) {
            case HIDDEN:
                activity.googleMap.setPadding(0, 0, 0, 0);
                break;
            case COLLAPSED:
                activity.googleMap.setPadding(0, 0, 0, AppUtils.dpToPixels(activity, 110));
                // New RelativeLayout params replace the list's previous ones, so any rules or
                // margins set earlier on the list are dropped.
                RelativeLayout.LayoutParams collapsedLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPixels(activity, 130));
                activity.storesRecyclerView.setLayoutParams(collapsedLayoutParams);
                // With 50dp of bottom padding inside the 130dp list, 80dp is left for visible
                // items while collapsed.
                activity.storesRecyclerView.setPadding(0, 0, 0, AppUtils.dpToPixels(activity, 50));
                break;
            case ANCHORED:
                activity.googleMap.setPadding(0, 0, 0, AppUtils.dpToPixels(activity, 260));
                RelativeLayout.LayoutParams anchoredLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPixels(activity, 220));
                activity.storesRecyclerView.setLayoutParams(anchoredLayoutParams);
                // The padding is reset to zero so the collapsed padding does not carry over.
                activity.storesRecyclerView.setPadding(0, 0, 0, 0);
                break;
            case EXPANDED:
                activity.googleMap.setPadding(0, 0, 0, AppUtils.dpToPixels(activity, 370));
                RelativeLayout.LayoutParams expandedLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                activity.storesRecyclerView.setLayoutParams(expandedLayoutParams);
                activity.storesRecyclerView.setPadding(0, 0, 0, 0);
                break;
        }
    }
}
