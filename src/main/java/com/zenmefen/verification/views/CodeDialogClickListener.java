/*
 * Handles the two buttons of CodeDialogFragment, chosen by mode. Mode 0 resends the code once the
 * countdown has ended. Any other mode is the main button, which either sends a code or verifies
 * one, depending on hasPhoneNumber. CodeEntryStateListener sets hasPhoneNumber true and
 * PhoneEntryResetRunnable sets it false, so the code field holds a phone number first and a code
 * afterwards.
 */
package com.zenmefen.verification.views;

import android.view.View;

import app.util2.AppUtils;

public final class CodeDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CodeDialogFragment fragment;

    public CodeDialogClickListener(CodeDialogFragment codeDialogFragment, int i) {
        this.mode = i;
        this.fragment = codeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.mode;
        CodeDialogFragment codeDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // Resend is ignored while the countdown is visible.
                if (codeDialogFragment.countContainer.getVisibility() == View.GONE) {
                    codeDialogFragment.loadDialog();
                    codeDialogFragment.presenter.sendCode(codeDialogFragment.customerId, codeDialogFragment.rawPhoneNumber);
                    return;
                }
                return;
            default:
                codeDialogFragment.loadDialog();
                // In code-entry state the code field holds the code, and rawPhoneNumber holds the
                // number captured earlier. Guests verify with those two values only.
                if (codeDialogFragment.hasPhoneNumber) {
                    if (codeDialogFragment.guest) {
                        codeDialogFragment.presenter.verifyGuestCode(AppUtils.localizePhoneDigits(codeDialogFragment.rawPhoneNumber.trim().replace("+", "")), AppUtils.localizePhoneDigits(codeDialogFragment.code.getText().toString().trim()));
                        return;
                    } else {
                        codeDialogFragment.presenter.verifyCode(codeDialogFragment.customerId, codeDialogFragment.email, codeDialogFragment.password, AppUtils.localizePhoneDigits(codeDialogFragment.rawPhoneNumber.trim().replace("+", "")), AppUtils.localizePhoneDigits(codeDialogFragment.code.getText().toString().trim()));
                        return;
                    }
                }
                // In phone-entry state phoneNumber holds the prefix and the code field holds the
                // rest, so "+965" and "5551234" give "9655551234". The result is kept in
                // rawPhoneNumber for the later verify and resend calls.
                codeDialogFragment.rawPhoneNumber = (codeDialogFragment.phoneNumber.getText().toString() + codeDialogFragment.code.getText().toString()).trim().replace("+", "");
                codeDialogFragment.presenter.sendCode(codeDialogFragment.customerId, AppUtils.localizePhoneDigits(codeDialogFragment.rawPhoneNumber.trim().replace("+", "")));
                return;
        }
    }
}
