/*
 * An activity that asks for a password reset by email and acts as a LoginView for a
 * DispatchingCallback presenter. onCreate inflates the layout, binds the views and creates the
 * presenter with this activity as its view. onResume asks the presenter to initialise the views.
 * setupViews wires the back button, the keyboard action on the email field and the submit button.
 * setupTranslations fills in the translated message, hint and button text. Most LoginView
 * callbacks are empty here. navigateToHome is used to show or hide the email error, and errors and
 * confirmations both open an alert dialog.
 */
package com.zenmefen.auth.views;

import android.view.View;
import com.zenmefen.R;
import app.network.DispatchingCallback;

import payment.ui.ClickRouter;

import app.auth.ui.ForgotPasswordBackListener;

import auth.LoginView;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;

import app.util.GeneralUtils;

import java.util.HashMap;

public class ForgotPasswordActivity extends BaseActivity implements LoginView {
    @BindView(R.id.back)
    ImageButton back;
    /**
     * Created in onCreate and replaceable through setPresenter, which casts whatever object it is
     * given.
     */
    public DispatchingCallback presenter;
    @BindView(R.id.email)
    TextInputEditText email;
    @BindView(R.id.email_error)
    TextView emailError;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.submit)
    MaterialButton submit;

    @Override
    public final void setupFonts() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void showInfoMessage(String str) {
    }

    @Override
    public final void onAuthenticated(String str) {
    }

    @Override
    public final void onNewSocialCustomer(String str, String str2, String str3) {
    }

    @Override
    public final void onSocialLoginSuccess(String str, String str2, String str3, String str4, boolean z) {
    }

    @Override
    public final void showOtpScreen(String str) {
    }

    @Override
    public final void showPasswordError(String str) {
    }

    @Override
    public final void showWarning(String str) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558449);
        ButterKnife.bind(this);
        // The presenter is created after ButterKnife.bind, so the bound views exist before any
        // presenter callback can touch them.
        this.presenter = new DispatchingCallback(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // initViews runs on every resume, not just once after creation.
        this.presenter.initViews();
    }

    @Override
    public final void setupViews() {
        this.back.setOnClickListener(new ClickRouter(this, 3));
        this.email.setOnEditorActionListener(new EditorActionListener(this, 0));
        this.submit.setOnClickListener(new ClickActionListener(this, 0));
    }

    @Override
    public final void setupTranslations() {
        GeneralUtils.setTextTranslated(this.message, "forgot_password_message");
        this.email.setHint(SessionStore.getInstance().translate("enter_email"));
        GeneralUtils.setButtonTextKey("submit", this.submit);
    }

    @Override
    public final void setPresenter(Object obj) {
        this.presenter = (DispatchingCallback) obj;
    }

    @Override
    public final void showError(String str) {
        // Errors open an alert with no title and a translated OK button, handled by
        // ForgotPasswordBackListener in mode 0.
        showAlertDialog("", str, SessionStore.getInstance().translate("ok"), new ForgotPasswordBackListener(this, 0));
    }

    @Override
    public final void showToast(String str) {
        // Unlike showError, dialogs already open are dismissed first, and the alert's button uses
        // mode 1.
        dismissDialogs();
        showAlertDialog("", str, SessionStore.getInstance().translate("ok"), new ForgotPasswordBackListener(this, 1));
    }

    @Override
    public final void navigateToHome(String str) {
        // An empty string only hides the email error and leaves open dialogs alone. Non-empty text
        // is shown under the field and open dialogs are dismissed.
        if (str.isEmpty()) {
            this.emailError.setVisibility(View.GONE);
            return;
        }
        this.emailError.setText(str);
        this.emailError.setVisibility(View.VISIBLE);
        dismissDialogs();
    }

    @Override
    public final void logEvent(String str, HashMap hashMap, String str2, double d) {
        // The arguments except hashMap are ignored: every call logs a "Login" event with an empty
        // string and a value of 0.0.
        logEventAttributesMetric("Login", hashMap, "", 0.0d);
    }
}
