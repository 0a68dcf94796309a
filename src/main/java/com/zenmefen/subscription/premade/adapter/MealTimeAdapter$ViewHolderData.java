/*
 * Holds the fourteen views of one meal row: a header with name and price, a shared price, pickup
 * and delivery tabs with their selection markers, and time and address cards, each with a label
 * and an icon.
 */
package com.zenmefen.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;

public class MealTimeAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(2131364965)
    MaterialCardView typeAddress;

    @BindView(2131364966)
    AppCompatTextView typeAddressLabel;

    @BindView(2131364967)
    ImageView typeAddressLabelImage;

    @BindView(2131364969)
    MaterialCardView typeTime;

    @BindView(2131364970)
    AppCompatTextView typeTimeLabel;

    @BindView(2131364971)
    ImageView typeTimeLabelImage;

    @BindView(2131363586)
    AppCompatTextView mealTime;

    @BindView(2131364668)
    AppCompatTextView togetherPrice;

    @BindView(2131364108)
    AppCompatTextView priceMealTime;

    /**
     * Hidden for combined rows, where togetherPrice may be shown instead.
     */
    @BindView(2131364685)
    ConstraintLayout topLayout;

    @BindView(2131364023)
    AppCompatTextView pickupLabel;

    /**
     * Typed as a plain View because it only toggles visibility under the active tab.
     */
    @BindView(2131364024)
    View pickupLabelSelection;

    @BindView(2131362658)
    AppCompatTextView deliveryLabel;

    @BindView(2131362659)
    View deliveryLabelSelection;

    public MealTimeAdapter$ViewHolderData(View view) {
        super(view);
    }
}
