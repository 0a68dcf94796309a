package com.zenmefen.order.views;

import android.view.View;

import com.zenmefen.utils.helper.SessionStore;

/**
 * DineInTableNumberDialogFragment's taps: actionId 0 is the area outside the card (closes the
 * dialog), any other value is skip (no table number is kept, then the dialog closes). Confirm is
 * IndexedClickListener 4.
 */
public final class TableNumberClickListener implements View.OnClickListener {
    public final DineInTableNumberDialogFragment fragment;
    public final int actionId;

    public TableNumberClickListener(DineInTableNumberDialogFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        if (actionId != 0) {
            SessionStore.getInstance().setDineInTableNumber("");
        }
        fragment.dismiss();
    }
}
