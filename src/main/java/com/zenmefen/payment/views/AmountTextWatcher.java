/*
 * Rewrites the dialog's amount field after every edit with AppUtils.localizeDigits applied,
 * keeping the cursor at the end.
 */
package com.zenmefen.payment.views;

import android.text.Editable;
import android.text.TextWatcher;

import app.util2.AppUtils;

public final class AmountTextWatcher implements TextWatcher {
    public final PaymentDialogFragment fragment;

    public AmountTextWatcher(PaymentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        PaymentDialogFragment fragment = this.fragment;
        // Detaching first stops the setText below from calling afterTextChanged again in a loop.
        // The watcher is reattached once the text and cursor are set.
        fragment.amount.removeTextChangedListener(this);
        String localizedValue = AppUtils.localizeDigits(fragment.amount.getText().toString());
        fragment.amount.setText(localizedValue);
        fragment.amount.setSelection(editable.length());
        fragment.amount.addTextChangedListener(this);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
}
