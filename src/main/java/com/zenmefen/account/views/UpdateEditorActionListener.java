/*
 * Lets the keyboard's Done action on the confirm-password field submit the form: it clicks the
 * update button, then hides the soft keyboard.
 */
package com.zenmefen.account.views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class UpdateEditorActionListener implements TextView.OnEditorActionListener {
    public final EditProfileActivity activity;

    public UpdateEditorActionListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.update.performClick();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.confirmPassword.getWindowToken(), 0);
            // Returning true marks the action as handled; any other action id returns false, so
            // the editor deals with it as usual.
            return true;
        }
        return false;
    }
}
