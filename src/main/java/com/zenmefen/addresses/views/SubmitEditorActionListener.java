/*
 * Treats the keyboard's Done action on a field as a tap on the add-address dialog's submit button,
 * and then hides the soft keyboard.
 */
package com.zenmefen.addresses.views;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    public final AddAddressDialogFragment fragment;

    public SubmitEditorActionListener(AddAddressDialogFragment addAddressDialogFragment) {
        this.fragment = addAddressDialogFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Other actions return false so the system handles them.
        if (i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        AddAddressDialogFragment addAddressDialogFragment = this.fragment;
        // performClick runs the submit button's listener at once, so submission happens before the
        // keyboard is hidden.
        addAddressDialogFragment.submit.performClick();
        ((InputMethodManager) addAddressDialogFragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(addAddressDialogFragment.note.getWindowToken(), 0);
        // Returning true consumes Done, so the keyboard takes no default action of its own.
        return true;
    }
}
