package app.auth.ui;

import app.analytics.AnalyticsItemMapper;
import app.checkout.DispatchFunction2;
import app.network.DispatchingCallback;
import app.util3.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.J_2;
import androidx.navigation.N_2;
import androidx.navigation.i_2;
import androidx.navigation.y_2;

import com.zenmefen.R;
import com.zenmefen.auth.views.AuthFragment;
import com.zenmefen.auth.views.ForgotPasswordDialogFragment;

/**
 * Variant 0 opens the forgot-password dialog, variant 1 goes to sign-up, and any other value
 * starts Google sign-in. Variants 1 and default require the fragment's listener to be an
 * AuthFragment.
 */
public final class AuthClickListener implements View.OnClickListener {
    public final int variant;
    public final SignInViewFragment fragment;

    public AuthClickListener(SignInViewFragment signInViewFragment, int i) {
        this.variant = i;
        this.fragment = signInViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SignInViewFragment signInViewFragment = this.fragment;
                DispatchingCallback dispatchingCallback = signInViewFragment.presenter;
                ForgotPasswordDialogFragment forgotPasswordDialogFragment = new ForgotPasswordDialogFragment();
                // The presenter is set before show() so the dialog has it when it is created. The
                // field keeps a reference for later use.
                forgotPasswordDialogFragment.presenter = dispatchingCallback;
                signInViewFragment.forgotPasswordDialog = forgotPasswordDialogFragment;
                forgotPasswordDialogFragment.show(signInViewFragment.getChildFragmentManager(), "ForgotPasswordDialogFragment");
                return;
            case 1:
                SignInViewFragment signInViewFragment2 = this.fragment;
                // Set even if the navigation below is skipped.
                signInViewFragment2.animateOnResume = true;
                LoadingDialogHost loadingDialogHost = signInViewFragment2.listener;
                if (loadingDialogHost != null) {
                    AuthFragment authFragment = (AuthFragment) loadingDialogHost;
                    // The result listener is registered before navigating, so a result sent back
                    // from sign-up under "fragmentResult" is received.
                    AppUtils.setFragmentResultListener(authFragment, "fragmentResult", new DispatchFunction2(authFragment, 13));
                    y_2 navController = AnalyticsItemMapper.findNavController(authFragment);
                    boolean checkout = authFragment.getViewModel().checkout;
                    if (navController != null) {
                        J_2 currentDestination = navController.g();
                        if (currentDestination != null) {
                            i_2 action = currentDestination.o(R.id.action_signInFragment_to_signUpFragment);
                            if (action != null) {
                                int destinationId = action.a;
                                // A destination that is itself a graph is used directly. Otherwise
                                // the graph in b is used.
                                N_2 navGraph = currentDestination instanceof N_2 ? (N_2) currentDestination : currentDestination.b;
                                // Navigates only when the action has a nonzero target that the
                                // graph resolves. Every other case returns without any feedback.
                                if (destinationId != 0 && navGraph != null && navGraph.D(destinationId, navGraph, null, false) != null) {
                                    Bundle bundle = new Bundle();
                                    // Forwards the checkout flag so sign-up continues in the same
                                    // mode.
                                    bundle.putBoolean("checkout", checkout);
                                    navController.m(R.id.action_signInFragment_to_signUpFragment, bundle, null);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                LoadingDialogHost loadingDialogHost2 = this.fragment.listener;
                if (loadingDialogHost2 != null) {
                    ((AuthFragment) loadingDialogHost2).startGoogleSignIn();
                    return;
                }
                return;
        }
    }
}
