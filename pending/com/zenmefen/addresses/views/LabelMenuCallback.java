package com.zenmefen.addresses.views;

import android.view.MenuItem;

/**
 * Copies the chosen menu item's title into the label field of the dialog that opened the menu.
 */
public final class LabelMenuCallback {
    public final AddressClickListener listener;

    public LabelMenuCallback(AddressClickListener addressClickListener) {
        this.listener = addressClickListener;
    }

    public final void setLabelFromMenuItem(MenuItem menuItem) {
        this.listener.fragment.label.setText(menuItem.getTitle());
    }
}
