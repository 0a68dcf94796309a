/*
 * Rewrites the phone field after each edit by passing its text through localizeDigits, then moves
 * the cursor to the end.
 */
package com.zenmefen.order.views;

import android.text.Editable;
import android.text.TextWatcher;

import app.util2.AppUtils;

public final class PhoneTextWatcher implements TextWatcher {
    public final UpdateAddAddressDialogFragment view;

    public PhoneTextWatcher(UpdateAddAddressDialogFragment view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Detach while rewriting the text so this watcher is not triggered again
        view.phoneNumber.removeTextChangedListener(this);

        view.phoneNumber.setText(AppUtils.localizeDigits(view.phoneNumber.getText().toString()));
        // setText moves the cursor back to the start, so it is placed again at the length of s.
        view.phoneNumber.setSelection(s.length());

        view.phoneNumber.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
