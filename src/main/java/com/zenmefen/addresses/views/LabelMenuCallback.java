/*
 * Copies the title of the tapped label-menu item, with its styling span, into the add-address
 * dialog's label field.
 */
package com.zenmefen.addresses.views;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

public final class LabelMenuCallback implements PopupMenu.OnMenuItemClickListener {
    public final AddressClickListener listener;

    public LabelMenuCallback(AddressClickListener addressClickListener) {
        this.listener = addressClickListener;
    }

    public final void setLabelFromMenuItem(MenuItem menuItem) {
        this.listener.fragment.label.setText(menuItem.getTitle());
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        setLabelFromMenuItem(menuItem);
        // Returning true marks the tap as handled.
        return true;
    }
}
