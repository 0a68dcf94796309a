/*
 * Keeps the MultiTypeAdapter and CardItemBinding for one RecyclerView row, using the binding's
 * cardView as the row's view.
 */
package com.zenmefen.checkout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.adapters2.MultiTypeAdapter;
import itembinding.CardItemBinding;

public final class PaymentCardViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final CardItemBinding binding;

    public PaymentCardViewHolder(MultiTypeAdapter adapter, CardItemBinding binding) {
        // Throws ClassCastException unless cardView is a MaterialCardView.
        super((MaterialCardView) binding.cardView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
