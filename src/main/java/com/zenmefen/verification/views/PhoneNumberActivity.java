/*
 * Phone-number entry screen. onCreate reads navigation flags, a customer id, email, password and a
 * prefilled number from the launching intent's extras. onResume rebuilds the views, fonts and
 * translated texts through the presenter's view field each time the screen comes back, which also
 * re-attaches the back and verify listeners. showLoading forwards every stored extra, plus the
 * trimmed text now in the number field, to CodeActivity. onLoginSuccess instead shows or hides an
 * inline error under the field.
 */
package com.zenmefen.verification.views;

import android.view.View;
import payment.ui.ClickRouter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.base.BaseActivity;

import java.util.HashMap;

import app.login.LoginView;
import app.ui.components.ScreenContract;
import app.util.GeneralUtils;
import app.util2.AppUtils;
import presenters.VerifyPresenter;

public class PhoneNumberActivity extends BaseActivity implements LoginView {
    /**
     * These flags and strings keep their defaults, false or empty, unless onCreate finds the
     * matching key in the intent extras.
     */
    public boolean orderHistory = false;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public String customerId = "";
    public String savedPhoneNumber = "";
    public String email = "";
    public String password = "";
    public VerifyPresenter presenter;
    /**
     * Kept so that setupViews can detach the previous watcher before attaching a new one.
     */
    private SanitizingTextWatcher sanitizingTextWatcher;
    @BindView(2131362042)
    ImageButton back;
    @BindView(2131363993)
    EditText phoneNumber;
    @BindView(2131362839)
    TextView enter;
    @BindView(2131363995)
    TextView phoneNumberError;
    @BindView(2131365006)
    MaterialButton verify;
    @BindView(2131364370)
    TextView send;
    @BindView(2131364660)
    TextView title;

    @Override
    public final void setupFonts() {
        phoneNumber.setTypeface(AppFonts.instance.regularTypeface);
    }

    @Override
    public final void setupViews() {
        back.setOnClickListener(new ClickRouter(this, 25));
        // Clearing and then appending resets the field to the localized saved number on every
        // resume, so any text typed before the screen was left is replaced.
        phoneNumber.setText("");
        phoneNumber.append(AppUtils.localizeDigits(savedPhoneNumber));
        // On the first call no watcher exists yet. On later calls the old watcher is still
        // attached while the text is reset above, and it is removed only here, so repeated resumes
        // never stack watchers.
        if (sanitizingTextWatcher != null) {
            phoneNumber.removeTextChangedListener(sanitizingTextWatcher);
        }
        sanitizingTextWatcher = new SanitizingTextWatcher(this, 2);
        phoneNumber.addTextChangedListener(sanitizingTextWatcher);
        verify.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public final void setupTranslations() {
        GeneralUtils.setTextTranslated(title, "phone_verification");
        GeneralUtils.setTextTranslated(enter, "enter_phone_number_caps");
        GeneralUtils.setTextTranslated(send, "send_code_to_number");
        GeneralUtils.setButtonTextKey("send_verification_code", verify);
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void logEvent(String event, HashMap params, String PaymentMethod, double TotalPrice) {
        // Only the event name and params are forwarded; the payment method and total price
        // arguments are replaced by null and 0.0.
        logEventAttributesMetric(event, params, null, 0.0);
    }

    @Override
    public final void onLoginSuccess(String informationMessage) {
        // An empty message hides the error line and returns without dismissing dialogs. Any other
        // text is shown under the field, and open dialogs are then dismissed.
        if (informationMessage.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
            return;
        }
        phoneNumberError.setText(informationMessage);
        phoneNumberError.setVisibility(View.VISIBLE);
        dismissDialogs();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls see the newest extras; onCreate
        // does not run again, so the fields keep their earlier values.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // presenter is assigned in onCreate, which runs before onResume. The three setup calls run
        // in this order on every resume.
        Object view = presenter.view;
        ((ScreenContract) view).setupViews();
        ((ScreenContract) view).setupFonts();
        ((ScreenContract) view).setupTranslations();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558474);
        ButterKnife.bind(this);
        presenter = new VerifyPresenter(this);
        Bundle bundle = getIntent().getExtras();
        // Each key is applied only if present, so a missing key leaves its default. With no extras
        // at all, every field keeps its default.
        if (bundle != null) {
            if (bundle.containsKey("order_history")) {
                orderHistory = bundle.getBoolean("order_history");
            }
            if (bundle.containsKey("cart")) {
                cart = bundle.getBoolean("cart");
            }
            if (bundle.containsKey("order_type")) {
                orderType = bundle.getBoolean("order_type");
            }
            if (bundle.containsKey("favorite_home")) {
                favoriteHome = bundle.getBoolean("favorite_home");
            }
            if (bundle.containsKey("favorite_menu_item")) {
                favoriteMenuItem = bundle.getBoolean("favorite_menu_item");
            }
            if (bundle.containsKey("customer_id")) {
                customerId = bundle.getString("customer_id");
            }
            if (bundle.containsKey("phone_number")) {
                savedPhoneNumber = bundle.getString("phone_number");
            }
            if (bundle.containsKey("email")) {
                email = bundle.getString("email");
            }
            if (bundle.containsKey("password")) {
                password = bundle.getString("password");
            }
        }
    }

    @Override
    public final void showError(String error) {
        showAlertDialog("", error);
    }

    @Override
    public final void showLoading() {
        Intent intent = new Intent(this, CodeActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        // The number sent is the field's current text with surrounding whitespace trimmed, not
        // savedPhoneNumber; for example, " 555 " is sent as "555".
        intent.putExtra("phone_number", phoneNumber.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    public final void showMessage(String message) {
    }

    @Override
    public final void showSnackbar(String message) {
    }

    @Override
    public final void setPresenter(Object presenter) {
        // A presenter of any other class throws ClassCastException here.
        this.presenter = (VerifyPresenter) presenter;
    }
}
