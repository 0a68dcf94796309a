/*
 * Contract for screens that show a loading dialog and can dismiss their dialogs.
 */
package app.auth.ui;

public interface LoadingDialogHost {
    void dismissDialogs();

    void showLoadingDialog();
}
