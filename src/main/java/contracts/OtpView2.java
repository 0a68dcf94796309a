package contracts;

import app.ui.components.ScreenContract;

/**
 * The Mukafaa points-redemption screen as its presenter (ActionDispatcher kind 28) sees it: a screen
 * it sets up (ScreenContract) and whose loading dialog it shows while a request runs.
 */
public interface OtpView2 extends ScreenContract {
    void showLoadingDialog();
}
