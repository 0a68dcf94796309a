/*
 * Lets the keyboard's Done key submit a form. For each screen index it clicks that screen's submit
 * button, so the same click listener runs as for a tap, and then it hides the soft keyboard. The
 * indexes match ClickActionListener: 0 is the forgot-password activity, 1 its dialog fragment, 2
 * the guest screen, 3 sign-in and anything else sign-up. SignUpActivity attaches this listener to
 * repeatPassword with index 4.
 */
package com.zenmefen.auth.views;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

// Submits the screen's form and hides the keyboard when the "done" action is pressed
public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Picks the branch and the cast of target; a wrong type for the index throws
     * ClassCastException on the first editor action.
     */
    public final int caseIndex;
    public final Object target;

    public EditorActionListener(Object delegate, int callerId) {
        this.caseIndex = callerId;
        this.target = delegate;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // event is never read, so a null KeyEvent from the soft keyboard needs no check.
        switch (caseIndex) {
            case 0: {
                ForgotPasswordActivity activity = (ForgotPasswordActivity) target;
                boolean handled = false;
                // Only IME_ACTION_DONE is handled; any other action id returns false, so the
                // framework applies its default handling, such as Next moving focus.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The click runs before the keyboard is hidden; any field's window token works
                    // here because every view in the activity's window shares one.
                    activity.submit.performClick();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(activity.email.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
            case 1: {
                ForgotPasswordDialogFragment fragment = (ForgotPasswordDialogFragment) target;
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.submit.performClick();
                    ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(fragment.phoneNumber.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
            case 2: {
                GuestActivity activity = (GuestActivity) target;
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.guest.performClick();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(activity.phoneNumber.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
            case 3: {
                SignInActivity activity = (SignInActivity) target;
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.signIn.performClick();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(activity.password.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
            default: {
                SignUpActivity activity = (SignUpActivity) target;
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // signUp carries ClickActionListener index 4, so Done sends the same sign-up
                    // request as a tap.
                    activity.signUp.performClick();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(activity.repeatPassword.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        }
    }
}
