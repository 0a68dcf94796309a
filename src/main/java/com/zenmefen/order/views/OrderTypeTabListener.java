/*
 * Switches the order-type screen between delivery, pickup and eat-in when a tab tagged with one of
 * those strings is chosen. Delivery is handed to activity.showDeliveryMode. Pickup and eat-in
 * store the order type in the session singleton, highlight the matching tab icon, and swap the
 * delivery address views for the store list, panel and markers. Reselecting re-applies only
 * delivery mode, and unselecting does nothing, so each selection sets every view it needs by
 * itself.
 */
package com.zenmefen.order.views;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;

public final class OrderTypeTabListener implements TabLayout.OnTabSelectedListener {

    public final OrderTypeActivity activity;

    public OrderTypeTabListener(OrderTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab mTabItem) {
        // Tags are compared ignoring case, and tabs without a tag are ignored. A tag that is not a
        // String would throw ClassCastException at this cast.
        final String tag = (String) mTabItem.getTag();

        if (tag != null) {
            if (tag.equalsIgnoreCase("deliver")) {
                activity.showDeliveryMode();
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab mTabItem) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab mTabItem) {
        final String tag = (String) mTabItem.getTag();

        if (tag != null) {
            if (tag.equalsIgnoreCase("deliver")) {
                activity.showDeliveryMode();
            } else if (tag.equalsIgnoreCase("pickup")) {
                SessionStore.getInstance().setOrderType(OrderType.PICKUP);
                // Every tab's icon is recolored: white for the matching tag, the fixed color for
                // all others. Untagged tabs get the fixed color because equalsIgnoreCase(null) is
                // false. Each tab needs a non-null icon here.
                for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab mTab = activity.tabLayout.getTabAt(i);
                    if (mTab != null) {
                        if ("pickup".equalsIgnoreCase((String) mTab.getTag())) {
                            mTab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        } else
                            mTab.getIcon().setColorFilter(Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC_IN);
                    }
                }

                activity.marker.setVisibility(View.GONE);
                activity.addressesNestedScrollView.setVisibility(View.GONE);
                activity.addressesContinue.setVisibility(View.GONE);
                // The panel is anchored when there is at least one pickup store, and hidden
                // otherwise.
                activity.slidingPanel.setPanelState(activity.presenter.pickupStores.size() > 0
                        ? SlidingUpPanelLayout.PanelState.ANCHORED : SlidingUpPanelLayout.PanelState.HIDDEN);
                activity.storesRecyclerView.setVisibility(View.VISIBLE);
                // The continue button is shown only if a store was already chosen. It is never
                // hidden here, so otherwise it keeps its previous visibility.
                if (activity.storesAdapter.selectedPosition != -1)
                    activity.storesContinue.setVisibility(View.VISIBLE);

                activity.deliveryLocation.setVisibility(View.VISIBLE);
                for (Marker marker : activity.storeMarkers)
                    marker.setVisible(true);

                activity.searchContainer.setVisibility(View.INVISIBLE);
                activity.confirmLocation.setVisibility(View.INVISIBLE);
            } else if (tag.equalsIgnoreCase("eat-in")) {
                // Eat-in repeats the pickup steps except for DINE_IN and the highlighted tag, and
                // it also sizes the panel by pickupStores.
                SessionStore.getInstance().setOrderType(OrderType.DINE_IN);
                for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab mTab = activity.tabLayout.getTabAt(i);
                    if (mTab != null) {
                        if ("eat-in".equalsIgnoreCase((String) mTab.getTag())) {
                            mTab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        } else
                            mTab.getIcon().setColorFilter(Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC_IN);
                    }
                }

                activity.marker.setVisibility(View.GONE);
                activity.addressesNestedScrollView.setVisibility(View.GONE);
                activity.addressesContinue.setVisibility(View.GONE);
                activity.slidingPanel.setPanelState(activity.presenter.pickupStores.size() > 0
                        ? SlidingUpPanelLayout.PanelState.ANCHORED : SlidingUpPanelLayout.PanelState.HIDDEN);
                activity.storesRecyclerView.setVisibility(View.VISIBLE);
                if (activity.storesAdapter.selectedPosition != -1)
                    activity.storesContinue.setVisibility(View.VISIBLE);

                activity.deliveryLocation.setVisibility(View.VISIBLE);
                for (Marker marker : activity.storeMarkers)
                    marker.setVisible(true);

                activity.searchContainer.setVisibility(View.INVISIBLE);
                activity.confirmLocation.setVisibility(View.INVISIBLE);
            }
        }
    }
}
