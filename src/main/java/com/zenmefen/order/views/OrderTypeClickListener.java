/*
 * Each instance handles clicks on the order-type screen, and its actionId picks the behaviour: 0
 * clears and focuses the search box, 1 toggles the current-location card, 2 switches to picking a
 * spot on the map, and anything else confirms the choice. The choice is held in the views rather
 * than in a field. The card counts as selected when its stroke width equals 2dp in pixels. Each
 * address adapter counts as holding a choice when its selectedPosition is at least zero.
 * Confirming checks these in the order current location, home, work, other, and sends only the
 * first one found to the presenter.
 */
package com.zenmefen.order.views;

import android.graphics.Color;
import android.view.View;

import com.zenmefen.R;
import com.ixravel.solosdk.api.models.objects.Address;

import app.util3.AppUtils;

public final class OrderTypeClickListener implements View.OnClickListener {
    public final int actionId;
    public final OrderTypeActivity activity;

    public OrderTypeClickListener(OrderTypeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                activity.search.setText("");
                activity.search.requestFocus();
                return;
            case 1:
                // A stroke of exactly 2dp marks the card as selected, so this path deselects it.
                // It puts back the 1-pixel stroke, the fixed border color and the plain circle
                // icon, and hides the continue button.
                if (activity.currentLocationContainer.getStrokeWidth() == AppUtils.dpToPixels(activity, 2)) {
                    activity.addressesContinue.setVisibility(View.GONE);
                    activity.currentLocationContainer.setStrokeWidth(1);
                    activity.currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
                    activity.currentLocationIcon.setImageResource(R.drawable.ic_circle);
                    return;
                }
                // Selecting the card clears all three adapters with -1, so the card and a saved
                // address are never chosen together.
                activity.addressesContinue.setVisibility(View.VISIBLE);
                activity.currentLocationContainer.setStrokeWidth(AppUtils.dpToPixels(activity, 2));
                activity.currentLocationContainer.setStrokeColor(AppUtils.getThemeColorPrimary(activity));
                activity.currentLocationIcon.setImageResource(R.drawable.ic_circle_selected);
                activity.homeAdapter.clearSelection(-1);
                activity.workAdapter.clearSelection(-1);
                activity.otherAdapter.clearSelection(-1);
                return;
            case 2:
                // Shows the search bar, confirm button, marker and delivery location. It resets
                // the card and all adapter selections and hides the saved address list and its
                // continue button.
                activity.searchContainer.setVisibility(View.VISIBLE);
                activity.confirmLocation.setVisibility(View.VISIBLE);
                activity.marker.setVisibility(View.VISIBLE);
                activity.deliveryLocation.setVisibility(View.VISIBLE);
                activity.currentLocationContainer.setStrokeWidth(1);
                activity.currentLocationContainer.setStrokeColor(Color.parseColor("#BEBEBE"));
                activity.currentLocationIcon.setImageResource(R.drawable.ic_circle);
                activity.homeAdapter.clearSelection(-1);
                activity.workAdapter.clearSelection(-1);
                activity.otherAdapter.clearSelection(-1);
                activity.addressesNestedScrollView.setVisibility(View.GONE);
                activity.addressesContinue.setVisibility(View.GONE);
                return;
            default:
                // Any actionId other than 0, 1 or 2 confirms the current choice.
                activity.showLoadingDialog();

                // A highlighted current-location card means the current location was chosen
                if (activity.currentLocationContainer.getStrokeWidth() == AppUtils.dpToPixels(activity, 2)) {
                    activity.showLoadingDialog();
                    activity.presenter.fetchNearbyStores();
                } else {
                    // Home is checked first. A position beyond savedAddresses leaves address null,
                    // and that null is still passed to validateAddress.
                    int selectedHome = activity.homeAdapter.selectedPosition;
                    if (selectedHome >= 0) {
                        Address address = null;
                        if (selectedHome < activity.presenter.savedAddresses.size()) {
                            address = (Address) activity.presenter.savedAddresses.get(selectedHome);
                        }

                        activity.showLoadingDialog();
                        activity.presenter.validateAddress(address);
                    } else {
                        // A work position is also looked up in savedAddresses.
                        int selectedWork = activity.workAdapter.selectedPosition;
                        if (selectedWork >= 0) {
                            Address address = null;
                            if (selectedWork < activity.presenter.savedAddresses.size()) {
                                address = (Address) activity.presenter.savedAddresses.get(selectedWork);
                            }

                            activity.showLoadingDialog();
                            activity.presenter.validateAddress(address);
                        } else {
                            // An other position indexes nearbyAddresses instead. If none of the
                            // three adapters has a selection, nothing is sent to the presenter.
                            int selectedOther = activity.otherAdapter.selectedPosition;
                            if (selectedOther >= 0) {
                                Address address = null;
                                if (selectedOther < activity.presenter.nearbyAddresses.size()) {
                                    address = (Address) activity.presenter.nearbyAddresses.get(selectedOther);
                                }

                                activity.showLoadingDialog();
                                activity.presenter.validateAddress(address);
                            }
                        }
                    }
                }

        }
    }
}
