/*
 * Ends a finished checkout on the UI thread. Index 1 shows the binding's dashed view and clears
 * its click listener, dismisses the activity's dialogs, then starts MainActivity with the extras
 * payment=true and order_id before finishing CheckoutActivity.
 */
package com.zenmefen.checkout;

import android.content.Intent;
import android.view.View;

import app.checkout.binding.CheckoutFragmentBinding;
import com.zenmefen.main.MainActivity;

import kotlin.reflect.KProperty;

/** caseIndex 0 reposts itself to the UI thread; any other value finishes checkout and opens the main screen. */
public final class PaymentCompletionTask implements Runnable {
    public final int caseIndex;
    public final CheckoutActivity activity;

    public PaymentCompletionTask(CheckoutActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        CheckoutActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                {
                    // runOnUiThread runs the index 1 task at once when already on the UI thread
                    // and otherwise posts it, so index 0 may be run from any thread.
                    activity.runOnUiThread(new PaymentCompletionTask(activity, 1));
                    return;
                }
            default:
                {
                    CheckoutFragmentBinding binding = activity.getBinding();
                    // A null binding or dashed view skips only that step; dialogs are still
                    // dismissed and navigation still happens.
                    if (binding != null) {
                        View paymentSummaryDivider = binding.dashed;
                        if (paymentSummaryDivider != null) {
                            paymentSummaryDivider.setVisibility(View.VISIBLE);
                        }
                    }
                    binding = activity.getBinding();
                    if (binding != null) {
                        View paymentSummaryDivider = binding.dashed;
                        if (paymentSummaryDivider != null) {
                            paymentSummaryDivider.setOnClickListener(null);
                        }
                    }
                    activity.dismissDialogs();
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("payment", true);
                    intent.putExtra("order_id", activity.getOrderId());
                    activity.startActivity(intent);
                    // finish follows startActivity, so the checkout screen closes only after the
                    // MainActivity launch has been requested.
                    activity.finish();
                    return;
                }
        }
    }
}
