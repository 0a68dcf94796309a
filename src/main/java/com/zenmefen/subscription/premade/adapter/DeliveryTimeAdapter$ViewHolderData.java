/*
 * Holds the four views of one delivery-time row: the card, the slot label, an availability
 * indicator and the check mark. Each @BindView id must match the id used for the same field in its
 * binding class.
 */
package com.zenmefen.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;

public class DeliveryTimeAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(2131362313)
    ImageView checkImage;

    @BindView(2131363217)
    ImageView indicatorImage;

    @BindView(2131364647)
    AppCompatTextView time;

    @BindView(2131364651)
    MaterialCardView timeMain;

    public DeliveryTimeAdapter$ViewHolderData(View view) {
        super(view);
    }
}
