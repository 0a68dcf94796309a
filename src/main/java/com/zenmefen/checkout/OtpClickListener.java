/*
 * Handles clicks in the OTP bottom sheet, choosing behaviour by the index fixed at construction.
 * Index 0 goes through the owner's host to CheckoutActivity and acts only when a presenter exists
 * and reports a non-cash payment: it unchecks alrahjiSwitch without firing its listener, dismisses
 * the activity's OTP sheet and clears that reference. Other indexes act on the owner fragment
 * alone, stopping its countdown and swapping OTP input back to number input.
 */
package com.zenmefen.checkout;

import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.checkout.binding.CheckoutFragmentBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenmefen.payment.CheckoutPresenter;

/** Click handler; caseIndex 0 closes the sheet and resets the switch, any other value returns to number input. */
public final class OtpClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final OtpBottomSheetFragment owner;

    public OtpClickListener(OtpBottomSheetFragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                {
                    // A null host makes the click do nothing.
                    CheckoutHost host = owner.getCheckoutHost();
                    if (host != null) {
                        // Any other CheckoutHost implementation makes this cast throw
                        // ClassCastException.
                        CheckoutActivity activity = (CheckoutActivity) host;
                        CheckoutPresenter presenter = activity.getPresenter();
                        // With no presenter or with a cash payment, the switch and sheet are left
                        // untouched.
                        if (presenter != null && !presenter.isCashPayment()) {
                            CheckoutFragmentBinding binding = activity.getBinding();
                            if (binding != null) {
                                SwitchCompat switchView = binding.lyPayment.alrahjiSwitch;
                                // The listener is detached so setChecked(false) does not fire
                                // mukafaaSwitchListener. It is then reattached so later toggles
                                // still reach it.
                                switchView.setOnCheckedChangeListener(null);
                                switchView.setChecked(false);
                                switchView.setOnCheckedChangeListener(activity.getMukafaaSwitchListener());
                            }
                            BottomSheetDialogFragment bottomSheet = activity.getOtpBottomSheet();
                            if (bottomSheet != null) {
                                // dismissAllowingStateLoss avoids the IllegalStateException a
                                // plain dismiss throws once the activity has saved its state.
                                bottomSheet.dismissAllowingStateLoss();
                            }
                            activity.setOtpBottomSheet(null);
                        }
                    }
                    return;
                }
            default:
                {
                    OtpBottomSheetFragment owner = this.owner;
                    CountDownTimer callback = owner.getCallback();
                    if (callback != null) {
                        // Cancel before clearing the reference; a dropped timer keeps ticking with
                        // nothing left to cancel it.
                        callback.cancel();
                    }
                    owner.setCallback(null);
                    owner.setOtpInputVisible(false);
                    owner.setNumberInputVisible(true);
                    return;
                }
        }
    }
}
