/*
 * Handles three click actions on a sign-in screen, chosen by the variant number. Variant 0 opens a
 * forgot-password dialog that shares the screen's presenter, variant 1 navigates to sign-up, and
 * any other variant starts Google sign-in. Variants other than 0 act only when the fragment's
 * listener is set, and they cast that listener to AuthFragment. Navigation to sign-up happens only
 * if every lookup in the chain succeeds; a null or missing step at any point ends the click
 * without feedback.
 */
package app.auth.ui;

import navigation.NavigationHelper;
import app.checkout.DispatchFunction2;
import app.network.DispatchingCallback;
import app.util3.AppUtils;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.zenmefen.R;
import com.zenmefen.auth.views.AuthFragment;
import com.zenmefen.auth.views.ForgotPasswordDialogFragment;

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
                // The dialog gets the same presenter as the sign-in screen, and the screen keeps a
                // reference to the dialog it shows.
                forgotPasswordDialogFragment.presenter = dispatchingCallback;
                signInViewFragment.forgotPasswordDialog = forgotPasswordDialogFragment;
                // The tag passed to show identifies the dialog in the child fragment manager.
                forgotPasswordDialogFragment.show(signInViewFragment.getChildFragmentManager(), "ForgotPasswordDialogFragment");
                return;
            case 1:
                SignInViewFragment signInViewFragment2 = this.fragment;
                // The flag is set before the listener check, so it changes even when no navigation
                // follows.
                signInViewFragment2.animateOnResume = true;
                LoadingDialogHost loadingDialogHost = signInViewFragment2.listener;
                if (loadingDialogHost != null) {
                    AuthFragment authFragment = (AuthFragment) loadingDialogHost;
                    // The result listener for the key fragmentResult is registered before
                    // navigation is tried, and it stays registered even if navigation does not
                    // happen.
                    AppUtils.setFragmentResultListener(authFragment, "fragmentResult", new DispatchFunction2(authFragment, 13));
                    NavController navController = NavigationHelper.findNavControllerOrNull(authFragment);
                    // The checkout flag from the view model is passed to sign-up in the bundle,
                    // under the key checkout.
                    boolean checkout = authFragment.getViewModel().checkout;
                    if (navController != null) {
                        NavDestination currentDestination = navController.getCurrentDestination();
                        if (currentDestination != null) {
                            NavAction action = currentDestination.getAction(R.id.action_signInFragment_to_signUpFragment);
                            if (action != null) {
                                int destinationId = action.getDestinationId();
                                // If the current destination is itself a graph, it is searched
                                // directly; otherwise its parent graph is searched for the
                                // action's target.
                                NavGraph navGraph = currentDestination instanceof NavGraph ? (NavGraph) currentDestination : currentDestination.getParent();
                                // A destination id of 0, or a target the graph cannot find, skips
                                // navigation; NavController.navigate throws for a destination it
                                // cannot resolve.
                                if (destinationId != 0 && navGraph != null && navGraph.findNode(destinationId) != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("checkout", checkout);
                                    // Passing null NavOptions keeps the options defined on the
                                    // action.
                                    navController.navigate(R.id.action_signInFragment_to_signUpFragment, bundle, null);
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
                // Google sign-in is started on the host AuthFragment, not on this fragment.
                LoadingDialogHost loadingDialogHost2 = this.fragment.listener;
                if (loadingDialogHost2 != null) {
                    ((AuthFragment) loadingDialogHost2).startGoogleSignIn();
                    return;
                }
                return;
        }
    }
}
