/*
 * Enables or disables the loyalty-points payment option once a boolean task completes. When
 * "loyalty_settings" is "full", the option is usable only if the loyalty balance amount covers the
 * cart subtotal. With any other value it is enabled. A failed task changes nothing.
 */
package com.zenmefen.payment.views;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.graphics.Color;

import com.ixravel.solosdk.api.models.objects.LoyaltyV2;

public final class LoyaltyStatusListener implements OnCompleteListener<Boolean> {
    public final PaymentActivity activity;
    public final LoyaltyV2 loyalty;

    public LoyaltyStatusListener(PaymentActivity activity, LoyaltyV2 loyalty) {
        this.activity = activity;
        this.loyalty = loyalty;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        int i = PaymentActivity.DEFAULT_VALUE;

        if (task.isSuccessful()) {
            PaymentActivity activity = this.activity;
            String loyaltySetting = activity.firebaseTracker.getString("loyalty_settings");
            if (loyaltySetting.equals("full")) {
                // Example: a balance amount of 40 against a subtotal of 55 disables the option and
                // greys its card, while 55 against 55 enables it.
                if (loyalty.getAttributes().getCurrentBalanceAmount() >= activity.presenter.calculateSubtotal()) {

                    activity.loyaltyPointsPayment.setEnabled(true);
                    activity.loyaltyPointsPaymentContainer.setEnabled(true);

                } else {
                    activity.loyaltyPointsPayment.setEnabled(false);
                    activity.loyaltyPointsPaymentContainer.setEnabled(false);
                    activity.loyaltyPointsPaymentContainer.setCardBackgroundColor(Color.parseColor("#d5d5d5"));
                }

            } else {
                activity.loyaltyPointsPayment.setEnabled(true);
                activity.loyaltyPointsPaymentContainer.setEnabled(true);
            }
        }
    }
}
