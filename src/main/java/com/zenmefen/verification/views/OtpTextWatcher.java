/*
 * Reacts to each edit of one code cell. It rewrites the text in localized digits and stores it in
 * VerifyCodeDialogFragment's digit list. It presses confirm once no entry is empty, then moves
 * focus right after an entry or left after a clear. position is fixed at bind time by OtpAdapter,
 * which swaps watchers when cells are rebound.
 */
package com.zenmefen.verification.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import java.util.ArrayList;

import app.util2.AppUtils;

public final class OtpTextWatcher implements TextWatcher {
    public final OtpAdapter adapter;
    public final VerifyCodeAdapter$ViewHolderData holder;
    public final int position;

    public OtpTextWatcher(int i, VerifyCodeAdapter$ViewHolderData verifyCodeAdapter$ViewHolderData, OtpAdapter otpAdapter) {
        this.adapter = otpAdapter;
        this.holder = verifyCodeAdapter$ViewHolderData;
        this.position = i;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        VerifyCodeAdapter$ViewHolderData verifyCodeAdapter$ViewHolderData = this.holder;
        // The watcher detaches itself before setText, because rewriting the text would otherwise
        // call afterTextChanged again and loop. It is attached again on the way out.
        verifyCodeAdapter$ViewHolderData.otp.removeTextChangedListener(this);
        EditText editText = verifyCodeAdapter$ViewHolderData.otp;
        editText.setText(AppUtils.localizeDigits(editText.getText().toString()));
        verifyCodeAdapter$ViewHolderData.otp.setSelection(editable.length());
        OtpAdapter otpAdapter = this.adapter;
        ArrayList digits = otpAdapter.digits;
        VerifyCodeDialogFragment verifyCodeDialogFragment = otpAdapter.fragment;
        int position = this.position;
        // The value goes into the fragment's list, which the all-filled check below reads, rather
        // than into the adapter's list.
        verifyCodeDialogFragment.digits.set(position, verifyCodeAdapter$ViewHolderData.otp.getText().toString());
        // Confirm once every digit has been entered
        int i = 0;
        while (true) {
            // Reaching the end means no entry was empty. ["1","2","3","4"] presses confirm,
            // ["1","","3","4"] stops at index 1, and an empty list presses confirm at once.
            if (i >= verifyCodeDialogFragment.digits.size()) {
                verifyCodeDialogFragment.confirm.performClick();
                break;
            }
            if (((String) verifyCodeDialogFragment.digits.get(i)).isEmpty()) {
                break;
            }
            i++;
        }
        // Bounds come from adapter.digits. A filled cell that is not the last moves focus right.
        if (position < digits.size() - 1 && !verifyCodeAdapter$ViewHolderData.otp.getText().toString().isEmpty()) {
            try {
                ((TextView) verifyCodeAdapter$ViewHolderData.otp.focusSearch(View.FOCUS_RIGHT)).requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (position <= digits.size() - 1 && position != 0 && verifyCodeAdapter$ViewHolderData.otp.getText().toString().isEmpty()) {
            ((TextView) verifyCodeAdapter$ViewHolderData.otp.focusSearch(View.FOCUS_LEFT)).requestFocus();
        }
        // Re-attaching only after the focus move keeps the rewrite and focus change from being
        // seen as a new edit.
        verifyCodeAdapter$ViewHolderData.otp.addTextChangedListener(this);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        charSequence.length();
        this.adapter.getClass();
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
