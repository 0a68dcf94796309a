/*
 * Key listener set on the amount field by the amount FieldTextWatcher. On the delete key it lowers
 * the shared decimalDigits count and swaps the field's filters for a 100-character limit, which
 * lifts the cap the watcher sets after two decimal places.
 */
package com.zenmefen.mukafaa_otp;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

public final class AmountKeyListener implements View.OnKeyListener {
  public final FieldTextWatcher watcher;

  public AmountKeyListener(FieldTextWatcher watcher) {
    this.watcher = watcher;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    MukafaaOTPActivity presenter = watcher.activity;
    // Delete: one decimal digit fewer, lift the length limit again
    if (keyCode == KeyEvent.KEYCODE_DEL) {
      presenter.decimalDigits -= 1;
      InputFilter[] filters = { new InputFilter.LengthFilter(100) };
      presenter.amount.setFilters(filters);
    }
    // Returning false leaves the event unconsumed, so the delete still removes text as usual.
    return false;
  }
}
