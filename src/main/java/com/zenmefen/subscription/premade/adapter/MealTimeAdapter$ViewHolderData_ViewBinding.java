/*
 * Connects each field of the meal row holder to its view in the inflated row, and unbind releases
 * them all. The constructor runs when ButterKnife.bind is called with a holder. It assigns the
 * fields in its own order, which need not follow their declaration order in the holder.
 */
package com.zenmefen.subscription.premade.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import binding.ViewFinder;

/**
 * Fills all fourteen fields of the meal row holder. Each call repeats its number and field name,
 * and those must stay paired. Every field except the last two is assigned through ViewFinder.castView with an
 * explicit class argument.
 */
public class MealTimeAdapter$ViewHolderData_ViewBinding implements Unbinder {
    private MealTimeAdapter$ViewHolderData target;

    /**
     * target is kept so that unbind can later clear the same holder's fields.
     */
    public MealTimeAdapter$ViewHolderData_ViewBinding(MealTimeAdapter$ViewHolderData target, View source) {
        this.target = target;
        // mealTime is looked up and typed in one call. The fields after it first find the view and
        // then cast it, repeating the same id and name.
        target.mealTime = ViewFinder.findRequiredViewAsType(source, 2131363586, "field 'mealTime'", AppCompatTextView.class);
        target.priceMealTime = ViewFinder.castView(ViewFinder.findRequiredView(2131364108, source, "field 'priceMealTime'"), 2131364108, "field 'priceMealTime'", AppCompatTextView.class);
        target.topLayout = ViewFinder.castView(ViewFinder.findRequiredView(2131364685, source, "field 'topLayout'"), 2131364685, "field 'topLayout'", ConstraintLayout.class);
        target.pickupLabel = ViewFinder.castView(ViewFinder.findRequiredView(2131364023, source, "field 'pickupLabel'"), 2131364023, "field 'pickupLabel'", AppCompatTextView.class);
        target.deliveryLabel = ViewFinder.castView(ViewFinder.findRequiredView(2131362658, source, "field 'deliveryLabel'"), 2131362658, "field 'deliveryLabel'", AppCompatTextView.class);
        target.typeTime = ViewFinder.castView(ViewFinder.findRequiredView(2131364969, source, "field 'typeTime'"), 2131364969, "field 'typeTime'", MaterialCardView.class);
        target.typeTimeLabel = ViewFinder.castView(ViewFinder.findRequiredView(2131364970, source, "field 'typeTimeLabel'"), 2131364970, "field 'typeTimeLabel'", AppCompatTextView.class);
        target.typeTimeLabelImage = ViewFinder.castView(ViewFinder.findRequiredView(2131364971, source, "field 'typeTimeLabelImage'"), 2131364971, "field 'typeTimeLabelImage'", ImageView.class);
        // MealTimeAdapter switches the icon beside each card's label between two drawables,
        // depending on whether that value is already set.
        target.typeAddress = ViewFinder.castView(ViewFinder.findRequiredView(2131364965, source, "field 'typeAddress'"), 2131364965, "field 'typeAddress'", MaterialCardView.class);
        target.typeAddressLabel = ViewFinder.castView(ViewFinder.findRequiredView(2131364966, source, "field 'typeAddressLabel'"), 2131364966, "field 'typeAddressLabel'", AppCompatTextView.class);
        target.typeAddressLabelImage = ViewFinder.castView(ViewFinder.findRequiredView(2131364967, source, "field 'typeAddressLabelImage'"), 2131364967, "field 'typeAddressLabelImage'", ImageView.class);
        target.togetherPrice = ViewFinder.castView(ViewFinder.findRequiredView(2131364668, source, "field 'togetherPrice'"), 2131364668, "field 'togetherPrice'", AppCompatTextView.class);
        // The two selection markers need no cast: findRequiredView's result is stored directly
        // because these holder fields are declared as View.
        target.pickupLabelSelection = ViewFinder.findRequiredView(2131364024, source, "field 'pickupLabelSelection'");
        target.deliveryLabelSelection = ViewFinder.findRequiredView(2131362659, source, "field 'deliveryLabelSelection'");
    }

    @Override
    public void unbind() {
        // The field is copied to a local so the holder can still be cleared after this.target is
        // nulled.
        MealTimeAdapter$ViewHolderData target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this.target first means a repeated unbind hits the check above and throws
        // instead of clearing twice.
        this.target = null;
        // Every field assigned in the constructor is nulled here, in the same order. A field added
        // to one list must also be added to the other.
        target.mealTime = null;
        target.priceMealTime = null;
        target.topLayout = null;
        target.pickupLabel = null;
        target.deliveryLabel = null;
        target.typeTime = null;
        target.typeTimeLabel = null;
        target.typeTimeLabelImage = null;
        target.typeAddress = null;
        target.typeAddressLabel = null;
        target.typeAddressLabelImage = null;
        target.togetherPrice = null;
        target.pickupLabelSelection = null;
        target.deliveryLabelSelection = null;
    }
}
