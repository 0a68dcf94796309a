/*
 * Handles text typed into the loyalty-points field. Nonblank input is compared with the stored
 * loyalty balance and capped through the use-all button once it reaches that balance; otherwise it
 * is written back with localized digits. The resulting whole number is stored on the activity and
 * sent to the presenter in a fresh order submission. Empty input only clears the presenter's
 * points.
 */
package com.zenmefen.payment.views;

import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;

import app.util2.AppUtils;

import payment.ui.PhoneTextWatcher;

public final class LoyaltyPointsInputRunnable implements Runnable {
    public final PaymentActivity activity;
    public final String pointsText;
    public final LoyaltyV2 loyalty;

    public LoyaltyPointsInputRunnable(PaymentActivity activity, String pointsText, LoyaltyV2 loyalty) {
        this.activity = activity;
        this.pointsText = pointsText;
        this.loyalty = loyalty;
    }

    @Override
    public final void run() {
        PaymentActivity activity = this.activity;
        PhoneTextWatcher watcher = activity.phoneTextWatcher;
        String pointsText = this.pointsText;

        if (pointsText.length() > 0) {
            double current = Double.parseDouble(AppUtils.localizePhoneDigits(pointsText));
            double available = SessionStore2.getInstance().getLoyalty().getAttributes().getCurrentBalanceAmount();
            double max = Double.parseDouble(String.valueOf(SessionStore2.getInstance().getLoyalty().getAttributes().getLoyaltyTier().getRedemptionRatio()));
            double maxAvailable = 0;
            // check against total amount cart
            if (loyalty.getAttributes().getCurrentBalanceAmount() > activity.presenter.calculateSubtotal()) { // subTotal
                maxAvailable = activity.presenter.calculateSubtotal();
            } else { // balanceAmount
                maxAvailable = loyalty.getAttributes().getCurrentBalance();
            }

            // The activity's PhoneTextWatcher is detached while the field is rewritten, so these
            // setText calls do not fire it again. It is reattached after the cursor moves to the
            // end.
            activity.etPointsInput.removeTextChangedListener(watcher);
            // Example: with a stored balance of 120, typing "150" makes the use-all button fill in
            // its own capped value, while "40" stays as typed.
            if (current >= available) {
                activity.btnUseAll.performClick();
            } else {
                String localizedValue = AppUtils.localizeDigits(activity.etPointsInput.getText().toString());
                activity.etPointsInput.setText(localizedValue);
            }

            activity.etPointsInput.setSelection(activity.etPointsInput.getText().toString().length());
            activity.etPointsInput.addTextChangedListener(watcher);

            // Integer.parseInt throws on a decimal or empty value, so the field must hold a whole
            // number here. That count is what submitOrderAsync receives.
            activity.loyaltyPoints = Integer.parseInt(activity.etPointsInput.getText().toString());
            activity.presenter.submitOrderAsync(false, SessionStore.getInstance().getOrderStore(), null, activity.loyaltyPoints, false);

        } else {
            // Empty input moves the cursor to the start and zeroes the presenter's points without
            // resubmitting, unlike the deselect path in PaymentMethodClickListener.
            activity.etPointsInput.setSelection(0);
            activity.presenter.loyaltyPoints = 0;
        }

    }
}
