package com.zenmefen.order.views;

import android.view.View;

/**
 * Click handler for OrderTypeActivity's map buttons. actionId picks the behaviour: 0 confirms the
 * map pin's position, 1 closes the screen, 2 continues with the selected store and 3 asks for the
 * device location (location settings check) to move the pin there.
 */
public final class OrderTypeButtonListener implements View.OnClickListener {
    public final int actionId;
    public final OrderTypeActivity activity;

    public OrderTypeButtonListener(OrderTypeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                // No address argument: the presenter validates the address geocoded at the pin.
                activity.showLoadingDialog();
                activity.presenter.validateAddress(null);
                return;
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                activity.presenter.finishAddressSelection();
                return;
            default:
                activity.checkLocationSettings();
        }
    }
}
