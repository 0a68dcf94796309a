/*
 * Runs the change-password screen: fields for the current, new and confirmed password, each with a
 * label and an error text, plus a confirm button. onCreate binds the views and builds an
 * AccountPresenter on this activity, and each onResume asks it to populate the view and check for
 * a password. The overridden view callbacks carry results to the screen. showStreet, showType and
 * showMessage set or hide the error under the current, new and confirm fields; showEmptyState
 * reports success and leaves; showTitle shows an alert.
 */
package com.zenmefen.account.views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;
import com.zenmefen.account.AccountPresenter;
import com.zenmefen.account.LocationView;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;

import app.city.dialog.ClickDispatcher;
import app.util.GeneralUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity implements LocationView {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    MaterialButton back;
    @BindView(R.id.action)
    MaterialButton action;
    @BindView(R.id.cart)
    ConstraintLayout cart;
    @BindView(R.id.confirm)
    MaterialButton confirm;
    @BindView(R.id.current_password_label)
    TextView currentPasswordLabel;
    @BindView(R.id.new_password_label)
    TextView newPasswordLabel;
    @BindView(R.id.confirm_new_password_label)
    TextView confirmNewPasswordLabel;
    @BindView(R.id.confirm_new_password)

    EditText confirmNewPassword;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.current_password)
    EditText currentPassword;
    @BindView(R.id.current_password_error)
    TextView currentPasswordError;
    @BindView(R.id.new_password_error)
    TextView newPasswordError;
    @BindView(R.id.confirm_new_password_error)

    TextView confirmNewPasswordError;
    /**
     * Created in onCreate and replaced if setPresenter is called.
     */
    public AccountPresenter presenter;

    @Override
    public void setDefault(boolean isDefault) {}

    @Override
    public void showAddress(String region, String city, String neighborhood, String type, String street) {}

    @Override
    public void showStreet(String street) {
        try {
            // An empty message hides the current-password error, e.g. "" hides it. A non-empty one
            // such as "Wrong password" closes any open dialog first and shows the text. A null
            // message throws inside the try, is printed, and leaves the view as it was.
            if (street.isEmpty()) {
                currentPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                currentPasswordError.setText(street);
                currentPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showType(String type) {

        try {
            // Applies the same rule as showStreet to the new-password error.
            if (type.isEmpty()) {
                newPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                newPasswordError.setText(type);
                newPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    @Override 
    public void showDate(Date date, String dateString) {}

    @Override 
    public void showEmptyState() {
        dismissDialogs();
        try {
            // The toast shows the translation of "password_updated", or the default "Password
            // Updated".
            Toast.makeText(this, SessionStore.getInstance().translateOrDefault("password_updated", "Password Updated"), Toast.LENGTH_SHORT).show();
            // The inherited back handling runs before finish ends this screen.
            onBackPressed();
            finish();
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showMessage(String text) {
        // Dialogs close before the branch, so here even an empty message closes them, unlike in
        // showStreet and showType.
        dismissDialogs();
        try {
            if (text.isEmpty()) {
                confirmNewPasswordError.setVisibility(View.GONE);
            } else {
                dismissDialogs();
                confirmNewPasswordError.setText(text);
                confirmNewPasswordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    @Override 
    public void showDeleteConfirmation() {}
    @Override 
    public void dismiss() {}

    /** The request finished: the loading dialog closes. */
    @Override
    public void hideProgress() {
        dismissDialogs();
    }

    @Override public void setDeleteVisible(boolean visible) {}

    @Override 
    public void refresh() {

    }

    @Override 
    public void showTitle(String message) {
        // Any open dialog closes before the alert shows the message with an empty title.
        dismissDialogs();
        showAlertDialog("", message);
    }
    @Override public void showSubtitle(String subtitle) {}

    @Override 
    public void setEditable(boolean isEditable) {}
    @Override 
    public void showZipCode(String zip) {}

    @Override 
    public void logEvent(String eventPath, HashMap params, String key, double value) {
        // As on the account screen, only params is passed on and the event name is always
        // "MyAccountView".
        logEventAttributesMetric("MyAccountView", params, null, 0);
    }

    @Override 
    public void showLocations(ArrayList locations) {

    }

    @Override 
    public void setPresenter(Object presenter) {
        // Any object other than an AccountPresenter throws ClassCastException.
        this.presenter = (AccountPresenter) presenter;
    }

    @Override 
    public void showProgress() {

    }

    @Override 
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        GeneralUtils.setButtonTextKey("back", back);
        // The title uses translate with no default, unlike the labels below, and is uppercased.
        title.setText(SessionStore.getInstance().translate("change_password_caps").toUpperCase());

        // Each label falls back to its English default and is uppercased, so translations also
        // show in capitals.
        String confirmText = SessionStore.getInstance().translateOrDefault("confirm_update_caps", "CONFIRM UPDATE");
        confirm.setText(confirmText.toUpperCase());

        String confirmNewPasswordText = SessionStore.getInstance().translateOrDefault("confirm_new_password", "CONFIRM NEW PASSWORD");
        confirmNewPasswordLabel.setText(confirmNewPasswordText.toUpperCase());

        String newPasswordText = SessionStore.getInstance().translateOrDefault("new_password", "NEW PASSWORD");
        newPasswordLabel.setText(newPasswordText.toUpperCase());

        String currentPasswordText = SessionStore.getInstance().translateOrDefault("current_password", "CURRENT PASSWORD");
        currentPasswordLabel.setText(currentPasswordText.toUpperCase());
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_zenmefen);
        ButterKnife.bind(this);
        presenter = new AccountPresenter(this);
    }

    @Override 
    public void onResume() {
        super.onResume();
        // Unlike the account screen, no loading dialog opens before these calls.
        presenter.populateView();
        presenter.checkHasPassword();
    }

    @Override 
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        // The action button is hidden here; only back and confirm get click listeners.
        action.setVisibility(View.GONE);
        back.setOnClickListener(new ClickDispatcher(this, 6));
        confirm.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override public void showDistance(Double distance) {}
}
