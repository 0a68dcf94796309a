/*
 * Toggles the option summary of one cart row when its dropdown is tapped. It collapses or expands
 * the holder's tvModifiers through MainThreadExecutor and turns the arrow icon to match.
 */
package com.zenmefen.cart.views;

import android.view.View;

import threading.MainThreadExecutor;

public final class ModifiersToggleListener implements View.OnClickListener {
    public final CartMenuItemViewHolder holder;

    public ModifiersToggleListener(CartMenuItemViewHolder cartMenuItemViewHolder) {
        this.holder = cartMenuItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        CartMenuItemViewHolder cartMenuItemViewHolder = this.holder;
        // Only VISIBLE counts as open. INVISIBLE or GONE text is expanded, with the arrow set back
        // to 0 degrees.
        if (cartMenuItemViewHolder.tvModifiers.getVisibility() == View.VISIBLE) {
            MainThreadExecutor.collapse(cartMenuItemViewHolder.tvModifiers);
            cartMenuItemViewHolder.icModifierItemsDropDown.setRotation(180.0f);
            return;
        }
        MainThreadExecutor.expand(cartMenuItemViewHolder.tvModifiers);
        cartMenuItemViewHolder.icModifierItemsDropDown.setRotation(0.0f);
    }
}
