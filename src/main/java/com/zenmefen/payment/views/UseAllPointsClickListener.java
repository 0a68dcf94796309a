/*
 * Fills the loyalty-points field with the most points the order can take, then warns when that
 * amount is over the allowed limit. The amounts are fixed when the listener is built and do not
 * follow later cart changes. LoyaltyPointsInputRunnable also clicks this button when typed points
 * reach the balance.
 */
package com.zenmefen.payment.views;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;

import app.util2.AppUtils;

public final class UseAllPointsClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final LoyaltyV2 loyalty;
    public final double totalAmount;
    public final double usedAmount;
    public final double minimumAmount;
    public final double maximumAmount;

    public UseAllPointsClickListener(PaymentActivity activity, LoyaltyV2 loyalty, double totalAmount, double usedAmount, double minimumAmount, double maximumAmount) {
        this.activity = activity;
        this.loyalty = loyalty;
        this.totalAmount = totalAmount;
        this.usedAmount = usedAmount;
        this.minimumAmount = minimumAmount;
        this.maximumAmount = maximumAmount;
    }

    @Override
    public final void onClick(View view) {
        int i = PaymentActivity.DEFAULT_VALUE;
        PaymentActivity paymentActivity = this.activity;
        paymentActivity.getClass();

        LoyaltyV2 loyalty = this.loyalty;
        // available is the smaller of the balance amount and totalAmount − usedAmount. Example: a
        // balance of 120 with total 100 and used 30 gives 70, while a balance of 40 gives 40. The
        // int cast truncates, so 70.9 becomes 70 points.
        boolean balanceExceeds = loyalty.getAttributes().getCurrentBalanceAmount() > totalAmount - usedAmount;
        double available = balanceExceeds ? totalAmount - usedAmount : loyalty.getAttributes().getCurrentBalanceAmount();
        paymentActivity.loyaltyPoints = (int) available;

        paymentActivity.etPointsInput.setText(AppUtils.localizeDigits(String.valueOf((int) available)));

        // The points stay set even when a toast follows. Example: maximum 50 and used 30 leave 20,
        // so 70 available brings the limit toast naming 20. When the maximum minus used is 0 and a
        // minimum is set, the items-only message shows instead.
        if (minimumAmount != 0 && maximumAmount - usedAmount == 0) {
            Toast toast = Toast.makeText(paymentActivity,
                    SessionStore.getInstance().translateOrDefault("loyalty_used_only_on_items", "Sorry, loyalty points can only be used to pay on purchased items excluding delivery charge."),
                    Toast.LENGTH_SHORT);
            // The toast sits 80 dp above the bottom edge, converted to pixels for this device.
            toast.setGravity(Gravity.BOTTOM, 0, AppUtils.dpToPx(paymentActivity, 80));
            toast.show();
        } else if (available > maximumAmount - usedAmount) {
            Toast toast = Toast.makeText(paymentActivity,
                    SessionStore.getInstance().translateOrDefault("points_maximum_limit", "Sorry, the maximum points allowed to be used for this transaction is (x).").replace("(x)", String.valueOf((int) (maximumAmount - usedAmount))),
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, AppUtils.dpToPx(paymentActivity, 80));
            toast.show();
        }
    }
}
