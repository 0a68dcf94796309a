/*
 * Keeps the mobile and CIC fields of the OTP sheet mutually exclusive and normalised; mode 0
 * watches the CIC field and any other mode watches the mobile field. When the watched field
 * changes while the other holds text, the other field is cleared. The watched text is then
 * rewritten through AppHelper.normalizeNumber, and the cursor is moved to the end.
 */
package com.zenmefen.checkout

import android.text.Editable
import android.text.TextWatcher
import com.zenmefen.utils.helper.AppHelper
import app.checkout.binding.AmountViewHolder

class PhoneNumberWatcher(val binding: AmountViewHolder, val mode: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {
                // Android: CIC Watcher
                val cic = binding.etCicNumber
                val mobile = binding.etMobileNumber
                try {
                    if (mobile.text.isNotEmpty() && cic.text.isNotEmpty()) {
                        mobile.setText("")
                    }
                    // The watcher is detached while rewriting because setText would call
                    // afterTextChanged again and loop. It is re-added after the catch, so it stays
                    // attached even when a step throws.
                    cic.removeTextChangedListener(this)
                    cic.setText(AppHelper.normalizeNumber(cic.text.toString()))
                    cic.setSelection(s.length)
                } catch (e: Exception) {
                }
                cic.addTextChangedListener(this)
            }
            else -> {
                // Android: Mobile Watcher
                val mobile = binding.etMobileNumber
                val cic = binding.etCicNumber
                // Same re-entry guard as the CIC branch, removed before the try here. Clearing the
                // CIC field fires the CIC watcher, which sees its own field empty and leaves this
                // one alone.
                mobile.removeTextChangedListener(this)
                try {
                    if (cic.text.isNotEmpty() && mobile.text.isNotEmpty()) {
                        cic.setText("")
                    }
                    mobile.setText(AppHelper.normalizeNumber(mobile.text.toString()))
                    mobile.setSelection(s.length)
                } catch (e: Exception) {
                }
                mobile.addTextChangedListener(this)
            }
        }
    }
}
