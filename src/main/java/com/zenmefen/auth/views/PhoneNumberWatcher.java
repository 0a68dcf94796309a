/*
 * Rewrites the digits of a phone-number field after every edit, for one of three screens chosen by
 * type: 0 for ForgotPasswordDialogFragment, 1 for GuestActivity, any other value for
 * SignUpActivity. The target is cast to the class that type selects, so a mismatched pair throws
 * ClassCastException on the first edit. Only type 0 also validates the number and enables or
 * disables the dialog's submit button; the other two just localize digits. beforeTextChanged and
 * onTextChanged do nothing for any type.
 */
package com.zenmefen.auth.views;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.zenmefen.utils.helper.SessionStore;

import app.util2.AppUtils;

public final class PhoneNumberWatcher implements TextWatcher {
    public final int type;
    public final Object target;

    public PhoneNumberWatcher(Object obj, int i2) {
        this.type = i2;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i2 = this.type;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ForgotPasswordDialogFragment dialogFragment = (ForgotPasswordDialogFragment) obj;
                // Detaching before setText keeps this watcher from firing on its own change and
                // recursing without end; it is reattached once the text is rewritten.
                dialogFragment.phoneNumber.removeTextChangedListener(this);
                EditText editText = dialogFragment.phoneNumber;
                editText.setText(AppUtils.localizeDigits(editText.getText().toString()));
                // setText moves the cursor, so it is put back at the end using the length of the
                // text as the user left it.
                dialogFragment.phoneNumber.setSelection(editable.length());
                dialogFragment.phoneNumber.addTextChangedListener(this);
                // Plus signs are dropped from both the input and the dial code before they are
                // joined; for example, dial code "+33" and input "612345678" give "33612345678"
                // before localizePhoneDigits.
                String replace = dialogFragment.phoneNumber.getText().toString().trim().replace("+", "");
                // An empty field skips the country check and takes the invalid branch, so clearing
                // the field shows the error and disables submit.
                if (!replace.isEmpty() && AppUtils.isValidPhoneForCountry(dialogFragment.selectedPosition, AppUtils.localizePhoneDigits(dialogFragment.dialCode.replace("+", "") + replace.trim()))) {
                    dialogFragment.submit.setBackgroundColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
                    dialogFragment.phoneNumber.setError(null);
                    dialogFragment.submit.setEnabled(true);
                    return;
                }
                dialogFragment.phoneNumber.setError(SessionStore.getInstance().translateOrDefault("phone_number_invalid", "The phone number you entered is invalid"));
                dialogFragment.submit.setBackgroundColor(Color.parseColor("#C2C2C2"));
                dialogFragment.submit.setEnabled(false);
                return;
            case 1:
                GuestActivity guestActivity = (GuestActivity) obj;
                guestActivity.phoneNumber.removeTextChangedListener(this);
                EditText editText2 = guestActivity.phoneNumber;
                editText2.setText(AppUtils.localizeDigits(editText2.getText().toString()));
                guestActivity.phoneNumber.setSelection(editable.length());
                guestActivity.phoneNumber.addTextChangedListener(this);
                return;
            default:
                SignUpActivity signUpActivity = (SignUpActivity) obj;
                signUpActivity.phoneNumber.removeTextChangedListener(this);
                TextInputEditText textInputEditText = signUpActivity.phoneNumber;
                textInputEditText.setText(AppUtils.localizeDigits(textInputEditText.getText().toString()));
                signUpActivity.phoneNumber.setSelection(editable.length());
                signUpActivity.phoneNumber.addTextChangedListener(this);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        switch (this.type) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        switch (this.type) {
        }
    }
}
