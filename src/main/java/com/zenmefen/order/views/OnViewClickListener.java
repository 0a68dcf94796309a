package com.zenmefen.order.views;

import android.view.View;

/**
 * UpdateAddAddressDialogFragment's taps that close it: actionId 0 is the area outside the card, 1
 * the close button. Either way the dialog is dismissed with nothing saved.
 */
public final class OnViewClickListener implements View.OnClickListener {
    public final UpdateAddAddressDialogFragment fragment;
    public final int actionId;

    public OnViewClickListener(UpdateAddAddressDialogFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
    }
}
