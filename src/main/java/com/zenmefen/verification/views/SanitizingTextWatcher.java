/*
 * Rewrites the text of one watched input field through AppUtils.localizeDigits after each edit,
 * for one of three screens chosen by a mode number. All the work happens in afterTextChanged, and
 * the before and on callbacks do nothing. Each rewrite detaches the watcher, sets the new text,
 * moves the cursor and then reattaches the watcher, so that the setText call does not call back
 * into this watcher.
 */
package com.zenmefen.verification.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util2.AppUtils;
import com.mukesh.OtpView;

public final class SanitizingTextWatcher implements TextWatcher {
    /**
     * Picks the screen: 0 is CodeActivity, 1 is CodeDialogFragment, and any other value is
     * PhoneNumberActivity.
     */
    public final int mode;
    /**
     * The screen whose field is rewritten; its class must match mode, or the cast in
     * afterTextChanged throws ClassCastException.
     */
    public final Object target;

    public SanitizingTextWatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    private final void beforeCodeActivityTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onCodeActivityTextChanged(int start, int before, int count, CharSequence text) {}

    private final void beforeCodeDialogTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onCodeDialogTextChanged(int start, int before, int count, CharSequence text) {}

    private final void beforePhoneNumberTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onPhoneNumberTextChanged(int start, int before, int count, CharSequence text) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                CodeActivity codeActivity = (CodeActivity) obj;
                // Removed first because setText fires the field's watchers again, and this method
                // would otherwise re-enter itself without end.
                codeActivity.code.removeTextChangedListener(this);
                OtpView otpView = codeActivity.code;
                otpView.setText(AppUtils.localizeDigits(otpView.getText().toString()));
                // Puts the cursor at the length of the edited text, which is its end, because
                // setText does not keep the old cursor position.
                codeActivity.code.setSelection(editable.length());
                codeActivity.code.addTextChangedListener(this);
                return;
            case 1:
                CodeDialogFragment codeDialogFragment = (CodeDialogFragment) obj;
                codeDialogFragment.code.removeTextChangedListener(this);
                EditText editText = codeDialogFragment.code;
                editText.setText(AppUtils.localizeDigits(editText.getText().toString()));
                codeDialogFragment.code.setSelection(editable.length());
                codeDialogFragment.code.addTextChangedListener(this);
                return;
            default:
                // Every mode other than 0 and 1 lands here.
                PhoneNumberActivity phoneNumberActivity = (PhoneNumberActivity) obj;
                phoneNumberActivity.phoneNumber.removeTextChangedListener(this);
                EditText editText2 = phoneNumberActivity.phoneNumber;
                editText2.setText(AppUtils.localizeDigits(editText2.getText().toString()));
                phoneNumberActivity.phoneNumber.setSelection(editable.length());
                phoneNumberActivity.phoneNumber.addTextChangedListener(this);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // No mode does anything before or during a change; only afterTextChanged acts.
        switch (this.mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
        }
    }
}
