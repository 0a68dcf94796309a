/*
 * Responds to an expired session at most once per activity. It signs out of Facebook and Google
 * login, clears the SoloSession token, and empties the stored customer, loyalty, consumer, order
 * and cart data. It then shows a login dialog. When the activity is finishing or destroyed, it
 * instead clears the SessionExpiryState handling flag and releases that state.
 */
package com.zenmefen.main;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.CartPreferences;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.helper.SessionStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.appcompat.app.AlertDialog;

import com.facebook.login.LoginManager;
import session.SessionExpiryState;
import app.solo.SoloSession;

/**
 * Kind 0 handles an expired session on the main activity. Any other kind only returns a new
 * CartPreferences (MainActivity's lazyScope).
 */
public final class SessionExpiredAction implements Function0<Object> {

    public final int kind;
    public final MainActivity activity;

    public SessionExpiredAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // No dialog is shown for a finishing or destroyed activity; the shared expiry
                // state is reset instead.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    SessionExpiryState.handling.set(false);
                    SessionExpiryState.release();
                    return Unit.INSTANCE;
                }

                // pendingLoyaltyOpen lets this block run once per activity, so a second call
                // neither signs out again nor stacks another dialog. Nothing in this file resets
                // the flag, and this path leaves SessionExpiryState unchanged.
                if (!activity.pendingLoyaltyOpen) {
                    activity.pendingLoyaltyOpen = true;
                    LoginManager.getInstance().logOut();
                    GoogleSignInOptions.Builder googleSignInClientBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                    googleSignInClientBuilder.requestIdToken(AppHelper.getGoogleSignInClientId(activity));
                    googleSignInClientBuilder.requestEmail();
                    // signOut returns a Task that is not awaited, so the local data below is
                    // cleared straight away.
                    GoogleSignIn.getClient(activity, googleSignInClientBuilder.build()).signOut();
                    SoloSession.getInstance().clearToken();
                    SessionStore2.getInstance().setCustomer(null);
                    SessionStore2.getInstance().setLoyalty(null);
                    SessionStore2.getInstance().setLoyaltyTier(null);
                    SessionStore.getInstance().setConsumerData(null);
                    SessionStore.getInstance().setLoyaltyIframeToken(null);
                    SessionStore.getInstance().setCurrentOrderId(null);
                    SessionStore.getInstance().clearCart();
                    // Each text falls back to the English default given here when no translation
                    // exists.
                    String error_caps = SessionStore.getInstance().translateOrDefault("error_caps", "ERROR");
                    String login_session_expired = SessionStore.getInstance().translateOrDefault("login_session_expired", "Your session has expired. Please login again.");
                    String login_register = SessionStore.getInstance().translateOrDefault("login_register", "Login");

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // Not cancellable, so back presses and outside taps cannot dismiss it; only
                    // the login button, handled by MainDialogClickListener kind 1, closes it.
                    builder.setCancelable(false);
                    builder.setTitle(error_caps)
                            .setMessage(login_session_expired)
                            .setPositiveButton(login_register, new MainDialogClickListener(activity, 1))
                            .create()
                            .show();
                }

                return Unit.INSTANCE;
            }
            default:
                // A new CartPreferences is built on each call; nothing is cached here.
                return new CartPreferences(activity);
        }
    }
}
