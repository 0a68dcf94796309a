package com.zenmefen.cart.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base with only a protected no-argument constructor; nothing is bound here.
 */
public abstract class CartModifierPriceAdapter$ModifierItemViewHolder extends RecyclerView.ViewHolder {
    protected CartModifierPriceAdapter$ModifierItemViewHolder() {
        super(null);
    }
}
