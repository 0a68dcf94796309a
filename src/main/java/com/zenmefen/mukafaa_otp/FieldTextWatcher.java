/*
 * One TextWatcher class serves both input fields of MukafaaOTPActivity, chosen by fieldIndex: 0
 * means the amount field and any other value means the OTP field. After each change it rewrites
 * the field's text through AppUtils.localizeDigits, detaching itself around that setText so the
 * rewrite does not call it again. For the amount it also counts the digits after the decimal point
 * in the activity's decimalDigits, a value shared with AmountKeyListener, and freezes the field
 * length once two have been typed. beforeTextChanged and onTextChanged only route to empty
 * helpers.
 */
package com.zenmefen.mukafaa_otp;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util2.AppUtils;

public final class FieldTextWatcher implements TextWatcher {
  public final int fieldIndex;

  /**
   * The four helpers below do nothing; the two earlier callbacks in TextWatcher's order reach them
   * by fieldIndex.
   */
  private void ignoreChangeFirst(int start, int start0, int count, CharSequence s) {
  }

  private void ignoreChangeFourth(int start, int start0, int count, CharSequence s) {
  }

  private void ignoreChangeSecond(int start, int start0, int count, CharSequence s) {
  }

  private void ignoreChangeThird(int start, int start0, int count, CharSequence s) {
  }

  public final MukafaaOTPActivity activity;

  public FieldTextWatcher(MukafaaOTPActivity activity, int fieldIndex) {
    this.fieldIndex = fieldIndex;
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    switch(fieldIndex){
      case 0:
        {
          if (s.length() > 0) {
            String amount = activity.amount.getText().toString();
            // Every non-empty change installs a fresh AmountKeyListener, which replaces the one
            // set before it.
            activity.amount.setOnKeyListener(new AmountKeyListener(this));
            // Reads the character at the index of the last position in the text, which is the
            // newest character only when the user is typing at the end.
            int pos = amount.charAt(s.length() - 1);
            // Count digits after the decimal point and stop input after two
            if (pos == '.') {
              activity.decimalDigits = 0;
            }
            // Trace from -1: typing "12" leaves it at -1, "12." sets 0 then 1, and "12.5" makes it
            // 2. On "12.50" it is 2, so the length is fixed at 5 and the count becomes 3, which
            // blocks a third decimal digit.
            if (activity.decimalDigits >= 0) {
              if (activity.decimalDigits == 2) {
                int pos1 = s.length();
                InputFilter[] filters = { new InputFilter.LengthFilter(pos1) };
                activity.amount.setFilters(filters);
              }
              activity.decimalDigits += 1;
            }
          }
          // Without removing the watcher first, the setText below would fire afterTextChanged
          // again and repeat the rewrite.
          activity.amount.removeTextChangedListener(this);
          try {
            EditText editText = activity.amount;
            String amount = editText.getText().toString();
            editText.setText(AppUtils.localizeDigits(amount));
            activity.amount.setSelection(s.length());
          } catch (Exception e) {
          }
          activity.amount.addTextChangedListener(this);
          break;
        }
      default:
        {
          // OTP branch: the same localize-and-restore cycle, with no decimal tracking.
          activity.otp.removeTextChangedListener(this);
          try {
            EditText editText = activity.otp;
            String otp = editText.getText().toString();
            editText.setText(AppUtils.localizeDigits(otp));
            activity.otp.setSelection(s.length());
          } catch (Exception e) {
          }
          activity.otp.addTextChangedListener(this);
        }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int start0, int start1) {
    switch(fieldIndex){
      case 0:
        ignoreChangeFirst(start, start0, start1, s);
        break;
      default:
        ignoreChangeSecond(start, start0, start1, s);

    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int start0, int start1) {
    switch(fieldIndex){
      case 0:
        ignoreChangeThird(start, start0, start1, s);
        break;
      default:
        ignoreChangeFourth(start, start0, start1, s);
    }
  }
}
