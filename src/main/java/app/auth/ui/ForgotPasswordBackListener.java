/*
 * Reacts to a dialog button press by running the activity's back handling and then finishing the
 * activity. Variant 0 and all other variants run the same two calls, and the button index is
 * ignored.
 */
package app.auth.ui;

import android.content.DialogInterface;

import com.zenmefen.auth.views.ForgotPasswordActivity;

public final class ForgotPasswordBackListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordBackListener(ForgotPasswordActivity forgotPasswordActivity, int i) {
        this.variant = i;
        this.activity = forgotPasswordActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                ForgotPasswordActivity forgotPasswordActivity = this.activity;
                // onBackPressed runs first, so any back handling the activity defines still
                // happens; finish then closes the activity whether or not that handling already
                // did.
                forgotPasswordActivity.onBackPressed();
                forgotPasswordActivity.finish();
                return;
            default:
                ForgotPasswordActivity forgotPasswordActivity2 = this.activity;
                forgotPasswordActivity2.onBackPressed();
                forgotPasswordActivity2.finish();
                return;
        }
    }
}
