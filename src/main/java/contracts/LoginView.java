package contracts;

import app.ui.components.ScreenContract;

/**
 * The guest sign-in screen (GuestActivity) as its sign-in flow sees it: a screen it sets up
 * (ScreenContract) and tells about warnings, errors and the outcome of a mobile or social sign-in.
 */
public interface LoginView extends ScreenContract {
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
}
