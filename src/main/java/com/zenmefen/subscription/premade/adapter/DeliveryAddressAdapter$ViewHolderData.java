/*
 * Holds the three views of one delivery-address row: the card, its text and the check mark. The
 * fields stay package-private so the binding class in this package can assign them.
 */
package com.zenmefen.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;

public class DeliveryAddressAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(2131361969)
    AppCompatTextView addressName;

    @BindView(2131361967)
    MaterialCardView addressMain;

    @BindView(2131362313)
    ImageView checkImage;

    public DeliveryAddressAdapter$ViewHolderData(View view) {
        super(view);
    }
}
