package com.zenmefen.order.views;

import android.view.View;

/**
 * AddressActivity's buttons. actionId 0 is back, 1 the "my location" button (location permission
 * check, then the presenter's location updates), any other value is "use this location": the
 * address details dialog opens for the position picked on the map (no saved address to prefill).
 */
public final class AddressActivityClickListener implements View.OnClickListener {
    public final AddressActivity activity;
    public final int actionId;

    public AddressActivityClickListener(AddressActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.checkLocationPermission();
                return;
            default:
                activity.onAddressUpdated(null);
        }
    }
}
