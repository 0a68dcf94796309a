/*
 * Closes the forgot-password dialog on a click by calling the fragment's onDismiss with its
 * current dialog. Every variant takes this same path, and the clicked view is ignored.
 */
package app.auth.ui;

import android.view.View;

import com.zenmefen.auth.views.ForgotPasswordDialogFragment;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int variant;
    public final ForgotPasswordDialogFragment fragment;

    public ForgotPasswordClickListener(ForgotPasswordDialogFragment forgotPasswordDialogFragment, int i) {
        this.variant = i;
        this.fragment = forgotPasswordDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ForgotPasswordDialogFragment forgotPasswordDialogFragment = this.fragment;
                // onDismiss is called directly with the dialog from getDialog, so the fragment's
                // dismissal handling runs without going through the dialog's own dismiss.
                forgotPasswordDialogFragment.onDismiss(forgotPasswordDialogFragment.getDialog());
                return;
            default:
                ForgotPasswordDialogFragment forgotPasswordDialogFragment2 = this.fragment;
                forgotPasswordDialogFragment2.onDismiss(forgotPasswordDialogFragment2.getDialog());
                return;
        }
    }
}
