/*
 * Returns CodeDialogFragment from code entry to phone entry, reversing CodeEntryStateListener. It
 * stops the countdown and clears hasPhoneNumber so the main button sends a code again. It restores
 * the phone-entry title, hint and button text, hides the countdown and resend rows, and brings
 * back the close button. Guest dialogs are left in code entry.
 */
package com.zenmefen.verification.views;

import android.view.View;
import android.view.Gravity;
import android.os.CountDownTimer;
import android.text.InputFilter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenmefen.R;
import app.util.GeneralUtils;
import com.zenmefen.utils.helper.SessionStore;
import company.tap.gosellapi.internal.activities.ClickActionListener;

import androidx.constraintlayout.widget.ConstraintSet;

public final class PhoneEntryResetRunnable implements Runnable {
    public final CodeDialogFragment fragment;

    public PhoneEntryResetRunnable(CodeDialogFragment codeDialogFragment) {
        this.fragment = codeDialogFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        CodeDialogFragment codeDialogFragment = this.fragment;
        // For guests none of the changes below apply.
        if (codeDialogFragment.guest) {
            return;
        }
        // Cancelling first keeps a later onFinish from showing the resend row again after it is
        // hidden below. The null check covers a timer that was never created.
        CountDownTimer countDownTimer = codeDialogFragment.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        codeDialogFragment.hasPhoneNumber = false;
        GeneralUtils.setTextTranslated(codeDialogFragment.title, "enter_phone_number_caps");
        codeDialogFragment.label.setVisibility(View.VISIBLE);
        codeDialogFragment.sendConfirm.setText(SessionStore.getInstance().translateOrDefault("send_code_caps", "SEND CODE"));
        codeDialogFragment.back.setVisibility(View.GONE);
        codeDialogFragment.close.setVisibility(View.VISIBLE);
        // Runs against the fragment's view, which has to exist when this runnable executes.
        ConstraintLayout constraintLayout = codeDialogFragment.getView().findViewById(R.id.phone_container);
        // Re-anchor the arrow to the container's start and end sides
        ConstraintSet constraintEditor = new ConstraintSet();
        constraintEditor.clone(constraintLayout);
        constraintEditor.connect(R.id.arrow, 6, ConstraintSet.PARENT_ID, 6);
        constraintEditor.connect(R.id.arrow, 7, ConstraintSet.PARENT_ID, 7);
        constraintEditor.applyTo(constraintLayout);
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
        codeDialogFragment.code.setHint(SessionStore.getInstance().translateOrDefault("enter_number_here", "Enter number here"));
        // This gravity is the layout for a phone number.
        codeDialogFragment.code.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        codeDialogFragment.countMessage.setVisibility(View.GONE);
        codeDialogFragment.phoneNumber.setVisibility(View.VISIBLE);
        // The code field holds a phone number again, so its limit widens from the 6 characters
        // used for a code to 15.
        codeDialogFragment.code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        codeDialogFragment.countContainer.setVisibility(View.GONE);
        codeDialogFragment.resendContainer.setVisibility(View.GONE);
        // This reattaches the close listener that CodeEntryStateListener removed when entering
        // code entry.
        codeDialogFragment.close.setOnClickListener(new ClickActionListener(codeDialogFragment, 15));
    }
}
