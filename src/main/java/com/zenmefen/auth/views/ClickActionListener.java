/*
 * Sends a submit tap to the matching screen's presenter. The index given to the constructor picks
 * the screen type that the target is cast to. onClick then reads and trims that screen's fields,
 * shows its loading dialog and calls the reset, guest, sign-in or sign-up request. Indexes 0 to 3
 * cover the forgot-password activity, its dialog fragment, the guest screen and the sign-in
 * screen; any other index treats the target as SignUpActivity, which installs this listener with
 * index 4. On the sign-up screen, EditorActionListener reaches the same code by clicking the
 * signUp button.
 */
package com.zenmefen.auth.views;

import app.auth.ui.LoadingDialogHost;
import app.auth.ui.SignInViewFragment;
import app.network.DispatchingCallback;
import app.util2.AppUtils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Submit button handler shared by the authentication screens
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and so the type that target is cast to; a target of another
     * type throws ClassCastException on the first click.
     */
    public final int caseIndex;
    public final Object target;

    /**
     * Takes the screen object first and its index second; both stay fixed for the life of the
     * listener.
     */
    public ClickActionListener(Object delegate, int callerId) {
        this.caseIndex = callerId;
        this.target = delegate;
    }

    @Override
    public final void onClick(View v) {

        switch (this.caseIndex) {
            case 0: {
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.target;
                activity.showLoadingDialog();
                // Passes -1 as the position argument, where the fragment branch passes its
                // selected position.
                activity.presenter.resetPassword(-1, activity.email.getText().toString().trim());
                return;
            }
            case 1: {
                ForgotPasswordDialogFragment fragment = (ForgotPasswordDialogFragment) this.target;
                // The field is disabled and the keyboard hidden before the request; getActivity()
                // must be non-null, so the fragment has to be attached.
                fragment.phoneNumber.setEnabled(false);
                ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(fragment.phoneNumber.getWindowToken(), 0);
                // Any "+" is removed from the dial code before the digits are appended: dialCode
                // "+44" and typed " 7700900123 " give "447700900123". The result is trimmed and
                // stripped of "+" again before localizePhoneDigits.
                String fullNumber = fragment.dialCode.replace("+", "") + fragment.phoneNumber.getText().toString().trim();
                // The fragment must be a child of SignInViewFragment: a null parent throws when
                // its listener is read, and any other parent type fails this cast.
                SignInViewFragment parentFragment = (SignInViewFragment) fragment.getParentFragment();
                String formattedNumber = AppUtils.localizePhoneDigits(fullNumber.trim().replace("+", ""));
                int position = fragment.selectedPosition;
                LoadingDialogHost loadingHost = parentFragment.listener;
                // The loading host and the presenter are null-checked separately, so if one is
                // absent the other step still runs.
                if (loadingHost != null) {
                    loadingHost.showLoadingDialog();
                }
                DispatchingCallback presenter = parentFragment.presenter;
                if (presenter != null) {
                    presenter.resetPassword(position, formattedNumber);
                }
                return;
            }
            case 2: {
                GuestActivity activity = (GuestActivity) this.target;
                activity.showLoadingDialog();
                DispatchingCallback presenter = activity.presenter;
                String name = activity.firstName.getText().toString().trim();
                // Unlike the fragment branch, the dial code is prepended as it is, so any "+" it
                // holds reaches localizePhoneDigits.
                String formattedNumber = AppUtils.localizePhoneDigits(activity.dialCode + activity.phoneNumber.getText().toString().trim());
                presenter.signInAsGuest(activity.selectedCountryIndex, name, formattedNumber);
                return;
            }
            case 3: {
                SignInActivity activity = (SignInActivity) this.target;
                activity.showLoadingDialog();
                activity.getAuthPresenter().signIn(-1, activity.email.getText().toString().trim(), activity.password.getText().toString().trim());
                return;
            }
            default: {
                SignUpActivity activity = (SignUpActivity) this.target;
                activity.showLoadingDialog();
                DispatchingCallback presenter = activity.presenter;
                String name = activity.firstName.getText().toString().trim();
                // Only the typed digits are sent, and the country goes separately as
                // selectedPrefixPosition; lastName and repeatPassword are not read.
                String formattedNumber = AppUtils.localizePhoneDigits(activity.phoneNumber.getText().toString().trim());
                String email = activity.email.getText().toString().trim();
                String password = activity.password.getText().toString().trim();
                presenter.signUp(name, formattedNumber, activity.selectedPrefixPosition, email, password);
            }
        }
    }
}
