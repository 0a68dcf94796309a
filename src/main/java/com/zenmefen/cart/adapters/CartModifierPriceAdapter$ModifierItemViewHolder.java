package com.zenmefen.cart.adapters;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base with only a protected constructor that takes the row's view; nothing is bound here.
 */
public abstract class CartModifierPriceAdapter$ModifierItemViewHolder extends RecyclerView.ViewHolder {
    protected CartModifierPriceAdapter$ModifierItemViewHolder(View itemView) {
        super(itemView);
    }
}
