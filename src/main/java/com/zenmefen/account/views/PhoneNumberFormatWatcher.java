/*
 * Rewrites the phone field's text through AppUtils.localizeDigits after every edit and keeps the
 * cursor at the end.
 */
package com.zenmefen.account.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util2.AppUtils;

public final class PhoneNumberFormatWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    public PhoneNumberFormatWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditProfileActivity activity = this.activity;
        // Detaching first matters because setText fires text watchers again, which would re-enter
        // this method endlessly; the watcher is attached again once the rewrite and cursor move
        // are done.
        activity.phoneNumber.removeTextChangedListener(this);
        EditText phoneNumber = activity.phoneNumber;
        phoneNumber.setText(AppUtils.localizeDigits(phoneNumber.getText().toString()));
        activity.phoneNumber.setSelection(editable.length());
        activity.phoneNumber.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
