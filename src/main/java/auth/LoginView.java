package auth;

import app.ui.components.ScreenContract;

public interface LoginView extends ScreenContract, InfoMessageView {
    void showPasswordError(String message);
    void showOtpScreen(String phone);
    void onNewSocialCustomer(String token, String name, String email);
    void showError(String message);
    void showWarning(String message);

    void showInfoMessage(String message);
    void hideLoading();
    /**
     * SocialLoginCallback always passes true for newCustomer here, with empty name and email.
     */
    void onSocialLoginSuccess(String customerId, String name, String email,String provider,boolean newCustomer);

    void showToast(String message);
    void onAuthenticated(String customerId);

    void navigateToHome(String mode);

    /**
     * A signed-in customer who is not verified and has no valid mobile (ActionDispatcher's sign-in
     * answer): the screen opens the code dialog without a number, as for a new social customer, so
     * the customer enters one. source and method (how the customer signed in) are not needed there.
     */
    default void showVerification(String customerId, String source, String method) {
        onNewSocialCustomer(customerId, "", "");
    }
}
