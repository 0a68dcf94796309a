package com.zenmefen.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;

/**
 * Row views for one meal. The typeTime and typeAddress cards hold labels and icons whose wording
 * switches between pickup and delivery. The two *Selection views mark which mode is chosen.
 */
public class MealTimeAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView
    MaterialCardView typeAddress;

    @BindView
    AppCompatTextView typeAddressLabel;

    @BindView
    ImageView typeAddressLabelImage;

    @BindView
    MaterialCardView typeTime;

    @BindView
    AppCompatTextView typeTimeLabel;

    @BindView
    ImageView typeTimeLabelImage;

    @BindView
    AppCompatTextView mealTime;

    @BindView
    AppCompatTextView togetherPrice;

    @BindView
    AppCompatTextView priceMealTime;

    @BindView
    ConstraintLayout topLayout;

    @BindView
    AppCompatTextView pickupLabel;

    @BindView
    View pickupLabelSelection;

    @BindView
    AppCompatTextView deliveryLabel;

    @BindView
    View deliveryLabelSelection;

    public MealTimeAdapter$ViewHolderData(View view) {
        super(view);
    }
}
