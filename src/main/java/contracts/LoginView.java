package contracts;

import app.ui.components.ScreenContract;

/**
 * The guest sign-in screen (GuestActivity) as its sign-in flow sees it: a screen it sets up
 * (ScreenContract) and tells about warnings, errors and the outcome of a mobile or social sign-in.
 * Its presenter and replies (app.network.DispatchingCallback, auth.SocialLoginCallback) address it
 * as the sign-in screens' auth.LoginView; the defaults below are that view's calls in this
 * screen's names.
 */
public interface LoginView extends ScreenContract, auth.LoginView {
    void showErrorMessage(String message);

    void showWarningMessage(String warning);

    void showPasswordWarning(String warning);

    void socialAuthenticationSuccess(String accessToken, String accessTokenSecret, String provider,
                                     String referralCode, boolean isGuest);

    void mobileAuthenticationSuccess(String accessToken, String accessTokenSecret, String provider);

    void loginSuccess();

    void showToast(String message);

    void showInfoMessage(String message);

    void showCode(String code);

    void navigateToHome(String message);

    void showMessage(String message);

    /** A guest (isGuest) or an unverified social customer with a number: the code dialog for that number. */
    @Override
    default void onSocialLoginSuccess(String customerId, String name, String email, String provider, boolean newCustomer) {
        socialAuthenticationSuccess(customerId, name, email, provider, newCustomer);
    }

    /** A social customer without a valid number: the code dialog that asks for one. */
    @Override
    default void onNewSocialCustomer(String token, String name, String email) {
        mobileAuthenticationSuccess(token, name, email);
    }

    @Override
    default void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    default void showWarning(String message) {
        showWarningMessage(message);
    }

    @Override
    default void showPasswordError(String message) {
        showPasswordWarning(message);
    }

    /** The screen has no password field. */
    @Override
    default void showOtpScreen(String phone) {
    }

    /** The customer is signed in: the screen routes on. */
    @Override
    default void hideLoading() {
        loginSuccess();
    }

    /** Nothing to do before the signed-in customer is fetched (as on the sign-up screen). */
    @Override
    default void onAuthenticated(String customerId) {
    }
}
