/*
 * Full-screen phone verification: the user types a six-digit code or gets it from an SMS, and a
 * VerifyPresenter checks it. onCreate binds the views, creates the presenter, registers an SMS
 * broadcast receiver, starts the Play services SMS retriever and copies the launch extras into
 * fields. onResume then runs view, font and translation setup through the presenter's view. The
 * presenter reports back through the LoginView callbacks: showLoading announces that a code was
 * sent, and hideLoading moves on to VerifiedActivity. The resend countdown in countDownTimer is
 * rebuilt on each resume and cancelled on pause.
 */
package com.zenmefen.verification.views;

import payment.ui.ClickRouter;

import com.google.android.gms.tasks.Task;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import callbacks.TaskCallback;
import app.login.LoginView;
import app.util2.AppUtils;
import presenters.VerifyPresenter;
import app.core3.ReceiverCallback;
import app.ui.components.ScreenContract;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import app.util.GeneralUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.account.ResultDispatcher;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.mukesh.OtpView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeActivity extends BaseActivity implements LoginView {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Navigation flags read from the launch extras. hideLoading forwards all but guest.
     */
    public boolean orderHistory = false;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public boolean guest = false;

    /**
     * Account details from the launch extras; each one stays "" when its key is absent.
     */
    public String customerId = "";
    public String email = "";
    public String password = "";
    public String rawPhoneNumber = "";

    @BindView(R.id.back)
    ImageButton back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.enter)
    TextView enter;

    @BindView(R.id.sent)
    TextView sent;

    @BindView(R.id.phone_number)
    TextView phoneNumber;

    @BindView(R.id.count_message)
    TextView countMessage;

    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.resend_message)
    TextView resendMessage;

    @BindView(R.id.resend)
    TextView resend;

    @BindView(R.id.code)
    OtpView code;

    @BindView(R.id.count_container)
    LinearLayout countContainer;

    @BindView(R.id.verify)
    MaterialButton verify;

    /**
     * Length of the resend countdown in milliseconds. 60000 matches the "60" that
     * setupTranslations shows.
     */
    public long resendDelayMillis = 60000L;
    public CountDownTimer countDownTimer;
    public VerifyPresenter presenter;
    public ReceiverCallback smsReceiver;
    /**
     * Kept so setupViews can detach the previous watcher before it adds a new one on the next
     * resume.
     */
    private SanitizingTextWatcher sanitizingTextWatcher;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent for later getIntent calls. The extras are read only in
        // onCreate, so the fields are not refreshed here.
        setIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                // The SMS retriever puts the full message text in this extra.
                String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                if (message != null) {
                    Pattern pattern = Pattern.compile("\\b\\d{6}\\b");
                    Matcher matcher = pattern.matcher(message);
                    String value = "";
                    // Keeps the last standalone six-digit run: "Code 123456, ref 654321" yields
                    // "654321". With no match, the field is cleared to "".
                    while (matcher.find()) {
                        value = matcher.group(0);
                    }
                    code.setText(value);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_activity);
        // The views must be bound before anything touches them, and the presenter is built right
        // after so onResume can reach it.
        ButterKnife.bind(this);
        presenter = new VerifyPresenter(this);

        smsReceiver = new ReceiverCallback(13);
        smsReceiver.listener = new ResultDispatcher(this, 16);
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // The broadcast permission argument limits delivery to senders that hold that permission.
        registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);

        // Success and failure listeners go on the retriever task; the message itself arrives
        // through the receiver registered above.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new TaskCallback(23));
        task.addOnFailureListener(new TaskCallback(24));

        Bundle extras = getIntent().getExtras();
        // A missing key keeps its field default, so a launch without extras gives false flags and
        // empty strings.
        if (extras != null) {

            if (extras.containsKey("order_history")) {
                orderHistory = extras.getBoolean("order_history");
            }

            if (extras.containsKey("cart")) {
                cart = extras.getBoolean("cart");
            }

            if (extras.containsKey("order_type")) {
                orderType = extras.getBoolean("order_type");
            }

            if (extras.containsKey("favorite_home")) {
                favoriteHome = extras.getBoolean("favorite_home");
            }

            if (extras.containsKey("favorite_menu_item")) {
                favoriteMenuItem = extras.getBoolean("favorite_menu_item");
            }

            if (extras.containsKey("guest")) {
                guest = extras.getBoolean("guest");
            }

            if (extras.containsKey("customer_id")) {
                customerId = extras.getString("customer_id");
            }

            if (extras.containsKey("email")) {
                email = extras.getString("email");
            }

            if (extras.containsKey("password")) {
                password = extras.getString("password");
            }

            if (extras.containsKey("phone_number")) {
                rawPhoneNumber = extras.getString("phone_number");
            }
        }
    }

    @Override
    public void onResume() {
        // Setup runs on every resume, not just once, so setupViews must cope with being called
        // repeatedly.
        super.onResume();
        ((ScreenContract) presenter.view).setupViews();
        ((ScreenContract) presenter.view).setupFonts();
        ((ScreenContract) presenter.view).setupTranslations();
    }

    @Override
    public void onPause() {
        super.onPause();
        // setupViews builds and starts a new timer on each resume, so cancelling here makes the
        // countdown restart from the full delay.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object other than a VerifyPresenter makes this cast throw ClassCastException.
        this.presenter = (VerifyPresenter) presenter;
    }

    @Override
    public void setupViews() {
        back.setOnClickListener(new ClickRouter(this, 24));

        // Shows the number from the launch extras with its digits converted by
        // AppUtils.localizeDigits.
        phoneNumber.setText(AppUtils.localizeDigits(rawPhoneNumber));

        // Removing the old watcher first keeps only one watcher on the code field across resumes.
        if (sanitizingTextWatcher != null) {
            code.removeTextChangedListener(sanitizingTextWatcher);
        }
        sanitizingTextWatcher = new SanitizingTextWatcher(this, DEFAULT_FLAG);
        code.addTextChangedListener(sanitizingTextWatcher);

        // A fresh countdown of resendDelayMillis starts each time the views are set up, and its
        // container is made visible.
        countDownTimer = new ResendCountdownTimer(this, resendDelayMillis,  DEFAULT_FLAG).start();
        countContainer.setVisibility(View.VISIBLE);

        verify.setOnClickListener(new CodeActivityClickListener(this, DEFAULT_FLAG));
        // One listener class serves both buttons; they differ only in the second constructor
        // argument.
        resend.setOnClickListener(new CodeActivityClickListener(this, 1));

        // Resend starts out neither focusable nor clickable.
        resend.setFocusable(false);
        resend.setClickable(false);
    }

    @Override
    public void setupFonts() {
        phoneNumber.setTypeface(AppFonts.instance.boldTypeface);
        code.setTypeface(AppFonts.instance.boldTypeface);
        countMessage.setTypeface(AppFonts.instance.boldTypeface);
        count.setTypeface(AppFonts.instance.mediumTypeface);
        resendMessage.setTypeface(AppFonts.instance.boldTypeface);
        resend.setTypeface(AppFonts.instance.mediumTypeface);
    }

    @Override
    public void setupTranslations() {
        GeneralUtils.setTextTranslated(title, "phone_verification");
        GeneralUtils.setTextTranslated(enter, "enter_verification_code");
        GeneralUtils.setTextWithArgs("verification_code_sent", "A verification code is sent to your number", sent);
        GeneralUtils.setButtonTextKey("verify_number", verify);
        GeneralUtils.setTextWithArgs("you_can_resend_the_code", "You can resend the code in", countMessage);
        // The seconds label always shows 60, matching resendDelayMillis, with (x) replaced by the
        // localised digits.
        count.setText(SessionStore.getInstance().translateOrDefault("resend_seconds", "(x) seconds").replace("(x)", AppUtils.localizeDigits("60")));
        GeneralUtils.setTextWithArgs("resend_verification_code", "Didn't get the code?", resendMessage);
        GeneralUtils.setTextWithArgs("resend", "Resend", resend);
    }

    @Override
    public void showSnackbar(String messages) {

    }

    @Override
    public void showError(String message) {
        // Errors appear in an alert dialog with an empty title.
        showAlertDialog("", message);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        // Open dialogs are closed first, then a toast confirms that a code was sent.
        dismissDialogs();
        Toast.makeText(this, SessionStore.getInstance().translateOrDefault("verification_code_sent", "A verification code is sent to your number"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        // Forwards the five navigation flags to VerifiedActivity; guest and the account fields are
        // not passed. finish removes this screen, so Back does not return to it.
        Intent intent = new Intent(CodeActivity.this, VerifiedActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        startActivity(intent);
        finish();
    }

    @Override
    public void logEvent(String eventName, HashMap eventAttributes, String eventScope, double value) {
        // Only the name and attributes are forwarded; the scope and value are replaced by null and
        // 0.
        logEventAttributesMetric(eventName, eventAttributes, null, 0);
   }

    @Override
    public void onLoginSuccess(String name) {

    }
}
