package com.zenmefen.order.views;

import android.view.View;

import com.zenmefen.utils.helper.SessionStore;

/**
 * Shared by the two small order dialogs. optionId 0 to 3 pick BookmarkAddressDialogFragment's
 * address label (home, work, friends house, hangout): the tapped icon is marked selected and the
 * others not. 4 is DineInTableNumberDialogFragment's confirm: the typed table number is kept for the
 * dine-in order and the dialog closes.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    private static final String[] LABELS = {"Home", "Work", "Friends House", "Hangout"};

    public final Object dialog;
    public final int optionId;

    public DialogOptionClickListener(Object dialog, int optionId) {
        this.dialog = dialog;
        this.optionId = optionId;
    }

    @Override
    public final void onClick(View v) {
        if (optionId == 4) {
            DineInTableNumberDialogFragment fragment = (DineInTableNumberDialogFragment) dialog;
            SessionStore.getInstance().setDineInTableNumber(fragment.tableNumber.getText().toString().trim());
            fragment.dismiss();
            return;
        }
        BookmarkAddressDialogFragment fragment = (BookmarkAddressDialogFragment) dialog;
        fragment.label = LABELS[optionId];
        fragment.ivHome.setSelected(optionId == 0);
        fragment.ivWork.setSelected(optionId == 1);
        fragment.ivFriendsHouse.setSelected(optionId == 2);
        fragment.ivHangout.setSelected(optionId == 3);
    }
}
