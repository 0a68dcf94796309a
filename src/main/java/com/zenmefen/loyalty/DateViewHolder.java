/*
 * Abstract RecyclerView view holder implementing LoyaltyView; the constructor only hands the item
 * view to the base class.
 */
package com.zenmefen.loyalty;

import app.loyalty.ui.LoyaltyView;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DateViewHolder extends RecyclerView.ViewHolder implements LoyaltyView {

    protected DateViewHolder(View itemView) {
        super(itemView);
    }

}
