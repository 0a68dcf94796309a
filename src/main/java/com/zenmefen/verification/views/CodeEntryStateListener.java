/*
 * Switches CodeDialogFragment from phone entry to code entry when its transition ends. It records
 * that a number is held, relabels the title and main button, starts the resend countdown and shows
 * back. It also restyles the code field for a centered code of up to six characters.
 * PhoneEntryResetRunnable undoes these changes.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.view.Gravity;
import androidx.transition.Transition;

import android.text.InputFilter;

import app.util.GeneralUtils;
import com.zenmefen.utils.helper.SessionStore;

public final class CodeEntryStateListener implements Transition.TransitionListener {
    public final CodeDialogFragment fragment;

    public CodeEntryStateListener(CodeDialogFragment codeDialogFragment) {
        this.fragment = codeDialogFragment;
    }

    @Override // Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        CodeDialogFragment codeDialogFragment = this.fragment;
        codeDialogFragment.label.setVisibility(View.GONE);
        // With this flag set, CodeDialogClickListener's main button verifies the code instead of
        // sending one.
        codeDialogFragment.hasPhoneNumber = true;
        GeneralUtils.setTextWithArgs("verify_phone_number_caps", "VERIFY PHONE NUMBER", codeDialogFragment.title);
        codeDialogFragment.sendConfirm.setText(SessionStore.getInstance().translateOrDefault("confirm_caps", "CONFIRM"));
        codeDialogFragment.code.requestLayout();
        // The countdown is reset to a full 60 seconds just before the timer starts, the same value
        // ResendCountdownTimer restores in onFinish.
        codeDialogFragment.resendDelayMillis = 60000L;
        // Close is hidden and its listener removed, so the dialog can only
        // be left through back.
        codeDialogFragment.close.setVisibility(View.INVISIBLE);
        codeDialogFragment.close.setOnClickListener(null);
        codeDialogFragment.countMessage.setVisibility(View.VISIBLE);
        // The countdown row is shown and the resend row hidden. While countContainer is visible,
        // the resend click in CodeDialogClickListener does nothing.
        codeDialogFragment.countContainer.setVisibility(View.VISIBLE);
        codeDialogFragment.resendContainer.setVisibility(View.GONE);
        codeDialogFragment.resendTimer.start();
        codeDialogFragment.back.setVisibility(View.VISIBLE);
        codeDialogFragment.code.setHint(SessionStore.getInstance().translateOrDefault("enter_code_here", "Enter code here"));
        codeDialogFragment.code.setGravity(Gravity.CENTER);
        codeDialogFragment.phoneNumber.setVisibility(View.GONE);
        // PhoneEntryResetRunnable allows 15 characters for a phone number. Here the limit drops to
        // 6 for the code.
        codeDialogFragment.code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    @Override // Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }

    @Override // Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
    }
}
