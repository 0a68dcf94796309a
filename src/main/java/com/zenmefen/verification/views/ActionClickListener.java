/*
 * Routes a button click to one of two send-code actions, chosen by mode. Mode 0 treats target as
 * PhoneNumberActivity and sends a code to the typed number. Any other mode treats target as
 * VerifyCodeDialogFragment and resends to the number it already holds.
 */
package com.zenmefen.verification.views;

import android.view.View;

import app.util2.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        // target must match mode: any non-zero mode is cast to VerifyCodeDialogFragment, so a
        // mismatch fails with ClassCastException on click.
        switch (i) {
            case 0:
                PhoneNumberActivity phoneNumberActivity = (PhoneNumberActivity) obj;
                phoneNumberActivity.showLoadingDialog();
                // The loading dialog goes up before the request. The typed number is trimmed and
                // its '+' removed before localizing, so " +965 1234" becomes "965 1234".
                phoneNumberActivity.presenter.sendCode(phoneNumberActivity.customerId, AppUtils.localizePhoneDigits(phoneNumberActivity.phoneNumber.getText().toString().trim().replace("+", "")));
                return;
            default:
                VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) obj;
                // Resend only when the countdown is hidden; taps during the
                // countdown do nothing.
                if (verifyCodeDialogFragment.countContainer.getVisibility() == View.GONE) {
                    verifyCodeDialogFragment.loadDialog();
                    verifyCodeDialogFragment.resendContainer.setVisibility(View.GONE);
                    // rawPhoneNumber is the number SubmitClickListener stored, cleaned the same
                    // way as the typed number above.
                    verifyCodeDialogFragment.presenter.sendCode(verifyCodeDialogFragment.customerId, AppUtils.localizePhoneDigits(verifyCodeDialogFragment.rawPhoneNumber.trim().replace("+", "")));
                    return;
                }
                return;
        }
    }
}
