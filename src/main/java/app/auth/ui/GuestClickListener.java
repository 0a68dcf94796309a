/*
 * Handles two clicks on the guest screen: variant 0 goes back, and any other variant restarts
 * Google sign-in.
 */
package app.auth.ui;

import android.content.Intent;
import android.view.View;

import com.zenmefen.auth.views.GuestActivity;

public final class GuestClickListener implements View.OnClickListener {
    public final int variant;
    public final GuestActivity activity;

    public GuestClickListener(GuestActivity guestActivity, int i) {
        this.variant = i;
        this.activity = guestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                GuestActivity guestActivity = this.activity;
                // The client signs out before the sign-in intent is built, so the earlier account
                // is not reused. The loading dialog is shown before launch, and the result comes
                // back through googleSignInLauncher.
                guestActivity.googleClient.signOut();
                guestActivity.showLoadingDialog();
                Intent signInIntent = guestActivity.googleClient.getSignInIntent();
                guestActivity.googleSignInLauncher.launch(signInIntent);
                return;
        }
    }
}
