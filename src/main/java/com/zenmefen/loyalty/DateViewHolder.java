package com.zenmefen.loyalty;

import app.loyalty.ui.LoyaltyView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract RecyclerView holder that also implements LoyaltyView.
 */
public abstract class DateViewHolder extends RecyclerView.ViewHolder implements LoyaltyView {

    protected DateViewHolder() {
        super(null);
    }

}
