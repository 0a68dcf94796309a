/*
 * Sends a verification code for the number typed into VerifyCodeDialogFragment. The combined
 * number is kept on the fragment, where the resend path in ActionClickListener reads it.
 */
package com.zenmefen.verification.views;

import android.view.View;

import app.util2.AppUtils;

public final class SubmitClickListener implements View.OnClickListener {
    public final VerifyCodeDialogFragment fragment;

    public SubmitClickListener(VerifyCodeDialogFragment verifyCodeDialogFragment) {
        this.fragment = verifyCodeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifyCodeDialogFragment verifyCodeDialogFragment = this.fragment;
        // The prefix is trimmed and loses its '+', and the number is trimmed, so "+965" and "
        // 5551234" give "9655551234".
        verifyCodeDialogFragment.rawPhoneNumber = verifyCodeDialogFragment.phoneNumberPrefix.getText().toString().trim().replace("+", "") + verifyCodeDialogFragment.phoneNumber.getText().toString().trim();
        verifyCodeDialogFragment.presenter.sendCode(verifyCodeDialogFragment.customerId, AppUtils.localizePhoneDigits(verifyCodeDialogFragment.rawPhoneNumber.trim().replace("+", "")));
    }
}
