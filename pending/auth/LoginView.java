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
}
