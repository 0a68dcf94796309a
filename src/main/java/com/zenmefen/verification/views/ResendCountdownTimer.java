/*
 * Runs the resend countdown for the three code-verification screens, ticking once a second. Each
 * tick writes the remaining milliseconds into the host's resendDelayMillis and shows the whole
 * seconds left. On finish the field goes back to 60000 and the countdown is hidden. The resend
 * click listeners wait for this by checking that countContainer is GONE.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.zenmefen.R;
import com.zenmefen.utils.helper.SessionStore;

import app.util2.AppUtils;

public final class ResendCountdownTimer extends CountDownTimer {
    // 0: CodeActivity, 1: CodeDialogFragment, otherwise VerifyCodeDialogFragment
    public final int type;
    public final Object host;

    /**
     * j is the total length in milliseconds, and ticks come every 1000 ms. host must be the class
     * the type code names, or the casts fail.
     */
    public ResendCountdownTimer(Object obj, long j, int i) {
        super(j, 1000L);
        this.type = i;
        this.host = obj;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        int i = this.type;
        Object obj = this.host;
        switch (i) {
            case 0:
                CodeActivity codeActivity = (CodeActivity) obj;
                // CodeEntryStateListener sets the same value of 60000 before starting a countdown.
                codeActivity.resendDelayMillis = 60000L;
                codeActivity.countContainer.setVisibility(View.GONE);
                // CodeActivity has no separate resend row to show. It turns its resend text orange
                // and makes it focusable and clickable instead.
                codeActivity.resend.setTextColor(ContextCompat.getColor(codeActivity, R.color.orange));
                codeActivity.resend.setFocusable(true);
                codeActivity.resend.setClickable(true);
                return;
            case 1:
                CodeDialogFragment codeDialogFragment = (CodeDialogFragment) obj;
                codeDialogFragment.resendDelayMillis = 60000L;
                codeDialogFragment.countContainer.setVisibility(View.GONE);
                codeDialogFragment.resendContainer.setVisibility(View.VISIBLE);
                return;
            default:
                VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) obj;
                verifyCodeDialogFragment.resendDelayMillis = 60000L;
                verifyCodeDialogFragment.countContainer.setVisibility(View.GONE);
                verifyCodeDialogFragment.resendContainer.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        int i = this.type;
        Object obj = this.host;
        switch (i) {
            case 0:
                CodeActivity codeActivity = (CodeActivity) obj;
                codeActivity.resendDelayMillis = j;
                // Seconds are truncated, so 59,400 ms left shows "59". The digits are localized
                // and put in place of "(x)" in the translated text.
                codeActivity.count.setText(SessionStore.getInstance().translateOrDefault("resend_seconds", "(x) seconds").replace("(x)", AppUtils.localizeDigits(String.valueOf(j / 1000))));
                return;
            case 1:
                CodeDialogFragment codeDialogFragment = (CodeDialogFragment) obj;
                codeDialogFragment.resendDelayMillis = j;
                codeDialogFragment.count.setText(SessionStore.getInstance().translateOrDefault("resend_seconds", "(x) seconds").replace("(x)", AppUtils.localizeDigits(String.valueOf(j / 1000))));
                return;
            default:
                VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) obj;
                verifyCodeDialogFragment.resendDelayMillis = j;
                verifyCodeDialogFragment.count.setText(SessionStore.getInstance().translateOrDefault("resend_seconds", "(x) seconds").replace("(x)", AppUtils.localizeDigits(String.valueOf(j / 1000))));
                return;
        }
    }
}
