/*
 * Turns the keyboard's Done action into a button press in one of two dialogs, chosen by mode. Mode
 * 0 presses CodeDialogFragment's main button, and any other mode presses
 * VerifyCodeDialogFragment's send button. After the press the soft keyboard is hidden, and
 * returning true marks the action as handled.
 */
package com.zenmefen.verification.views;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import app.ui.components.DialogHostFragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int mode;
    public final DialogHostFragment fragment;

    public EditorActionHandler(DialogHostFragment dialogHostFragment, int i) {
        this.mode = i;
        this.fragment = dialogHostFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.mode;
        DialogHostFragment dialogHostFragment = this.fragment;
        switch (i2) {
            case 0:
                CodeDialogFragment codeDialogFragment = (CodeDialogFragment) dialogHostFragment;
                // Other actions are left to the default handling.
                if (i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                // performClick runs the button's own click listener, so Done behaves exactly like
                // tapping the button.
                codeDialogFragment.sendConfirm.performClick();
                ((InputMethodManager) codeDialogFragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(codeDialogFragment.code.getWindowToken(), 0);
                return true;
            default:
                VerifyCodeDialogFragment verifyCodeDialogFragment = (VerifyCodeDialogFragment) dialogHostFragment;
                try {
                    Activity activity = verifyCodeDialogFragment.getActivity();
                    // 6 is the value of EditorInfo.IME_ACTION_DONE. A fragment whose activity is
                    // null declines the action instead of pressing the button.
                    if (activity != null && i == 6) {
                        verifyCodeDialogFragment.sendCode.performClick();
                        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(verifyCodeDialogFragment.phoneNumber.getWindowToken(), 0);
                        return true;
                    }
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
        }
    }
}
