/*
 * Localizes the digits in one of RegisterFragment's two fields after each edit: type 0 handles
 * phoneNumber, and any other type handles password. Each pass detaches the watcher, rewrites the
 * text through AppUtils.localizeDigits, moves the cursor to the end and reattaches, so the rewrite
 * does not trigger the watcher again. For the password watcher, onTextChanged also shows or hides
 * linearLayout2 and ivHidePassword. beforeTextChanged does nothing for either type.
 */
package com.zenmefen.auth.views;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util2.AppUtils;

public final class RegisterTextWatcher implements TextWatcher {
    public final int type;
    public final RegisterFragment fragment;

    public RegisterTextWatcher(RegisterFragment registerFragment, int i2) {
        this.type = i2;
        this.fragment = registerFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i2 = this.type;
        RegisterFragment registerFragment = this.fragment;
        switch (i2) {
            case 0:
                registerFragment.phoneNumber.removeTextChangedListener(this);
                EditText editText = registerFragment.phoneNumber;
                editText.setText(AppUtils.localizeDigits(editText.getText().toString()));
                registerFragment.phoneNumber.setSelection(editable.length());
                registerFragment.phoneNumber.addTextChangedListener(this);
                return;
            default:
                // Because the watcher is detached while setText runs, onTextChanged does not fire
                // for this rewrite, and the visibility it set for the user's own edit stays as it
                // is.
                registerFragment.password.removeTextChangedListener(this);
                EditText editText2 = registerFragment.password;
                editText2.setText(AppUtils.localizeDigits(editText2.getText().toString()));
                registerFragment.password.setSelection(editable.length());
                registerFragment.password.addTextChangedListener(this);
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
            case 0:
                // The phone watcher does no per-keystroke work; all of its handling is in
                // afterTextChanged.
                return;
            default:
                // An empty password hides the layout and
                // the hide toggle without reserving space.
                if (charSequence.toString().isEmpty()) {
                    this.fragment.linearLayout2.setVisibility(View.GONE);
                    this.fragment.ivHidePassword.setVisibility(View.GONE);
                    return;
                } else {
                    this.fragment.linearLayout2.setVisibility(View.VISIBLE);
                    this.fragment.ivHidePassword.setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
