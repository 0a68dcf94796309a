/*
 * Screen contract the login callbacks report to: loading state, error and info messages, snackbars
 * and a success call that takes a token.
 */
package app.login;

import app.ui.components.ScreenContract;

public interface LoginView extends ScreenContract {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showMessage(String message);

    void onLoginSuccess(String token);

    void showSnackbar(String content);

}
