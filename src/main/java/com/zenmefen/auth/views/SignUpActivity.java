/*
 * Runs the sign-up screen. onCreate inflates and binds the layout, creates a presenter that is
 * given this activity, and reads the navigation flags. setupViews wires the form: index 4 of
 * ClickActionListener and EditorActionListener sends the typed fields to presenter.signUp. Replies
 * come back through the LoginView methods, which either show a message under a field, open the
 * code or phone-number screen, or route on to the main or order-type screen from hideLoading.
 * Google results return on request code 1; all other results go to the Facebook callback manager,
 * whose success triggers a Graph request for the email.
 */
package com.zenmefen.auth.views;

import app.auth.ui.CountryCodeAdapter;
import app.tracking.listeners.ItemSelectedDispatcher;
import app.auth.ui.SignUpClickListener;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.FacebookException;
import com.facebook.FacebookCallback;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import social.FacebookProfileCallback;
import androidx.core.os.BundleKt;
import app.network.DispatchingCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import app.util.GeneralUtils;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import auth.LoginView;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.R2;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.order.views.OrderTypeActivity;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.verification.views.CodeActivity;
import com.zenmefen.verification.views.PhoneNumberActivity;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sign-up screen. LoginView receives the presenter's callbacks. FacebookCallback receives the results
 * of the LoginManager registration made in onResume.
 */
public class SignUpActivity extends BaseActivity implements LoginView, FacebookCallback<LoginResult> {

    @BindView(R2.id.sign_up_back)
    ImageButton back;
    @BindView(R2.id.sign_up_message)
    TextView message;
    @BindView(R2.id.sign_up_personal)
    TextView personalInfo;
    @BindView(R2.id.sign_up_first_name)
    TextInputEditText firstName;
    /**
     * Each error label is driven by one callback below: firstNameError by showWarning,
     * phoneNumberError by showPasswordError, emailError by navigateToHome and passwordError by
     * showOtpScreen. lastNameError and repeatPasswordError are not touched in this class.
     */
    @BindView(R2.id.sign_up_error_first_name)
    TextView firstNameError;
    @BindView(R2.id.sign_up_last_name)
    TextInputEditText lastName;
    @BindView(R2.id.sign_up_error_last_name)
    TextView lastNameError;
    @BindView(R2.id.sign_up_phone_number)
    TextInputEditText phoneNumber;
    @BindView(R2.id.sign_up_prefix)
    AppCompatSpinner phoneNumberPrefix;
    @BindView(R2.id.sign_up_error_phone)
    TextView phoneNumberError;
    @BindView(R2.id.sign_up_email)
    TextInputEditText email;
    @BindView(R2.id.sign_up_error_email)
    TextView emailError;
    @BindView(R2.id.sign_up_password)
    TextInputEditText password;
    @BindView(R2.id.sign_up_error_password)
    TextView passwordError;
    @BindView(R2.id.sign_up_repeat_password)
    TextInputEditText repeatPassword;
    @BindView(R2.id.sign_up_error_repeat_password)
    TextView repeatPasswordError;
    @BindView(R2.id.sign_up_password_label)
    TextView passwordLabel;
    @BindView(R2.id.sign_up_button)
    MaterialButton signUp;
    @BindView(R2.id.sign_up_guest)
    MaterialButton guest;

    @BindView(R2.id.sign_up_or_guest)
    TextView orGuest;
    @BindView(R2.id.sign_up_bottom)
    TextView orSocial;
    @BindView(R2.id.sign_up_social)
    TextView social;
    @BindView(R2.id.sign_up_facebook_label)
    TextView facebookLabel;
    @BindView(R2.id.sign_up_google_label)
    TextView googleLabel;
    @BindView(R2.id.sign_up_account)
    TextView account;
    @BindView(R2.id.sign_up_sign_in)
    TextView signIn;

    @BindView(R2.id.sign_up_facebook)
    ConstraintLayout facebook;
    @BindView(R2.id.sign_up_google)
    ConstraintLayout google;

    /**
     * Created in onCreate and replaceable through setPresenter; ClickActionListener reads this
     * field directly to call signUp.
     */
    public DispatchingCallback presenter;
    /**
     * Replaced by a new instance on every onResume; onActivityResult forwards non-Google results
     * to whichever instance is current.
     */
    public CallbackManagerImpl callbackManager;
    public GoogleSignInClient googleSignInClient;
    /**
     * Kept so that setupViews can remove the previous watcher before adding a new one.
     */
    private TextWatcher phoneNumberChangedListener;

    /**
     * False unless the starting intent sets them; hideLoading reads every flag but orderHistory,
     * and the two social callbacks forward all five.
     */
    public boolean orderHistory = false;
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;

    /**
     * Final list that setupViews empties and refills, so repeated calls never pile up duplicate
     * countries.
     */
    public final ArrayList<AllowedCountries> allowedCountries = new ArrayList<>();
    /**
     * Set by setupViews to the first allowed country's code while empty; stays empty when no
     * country is allowed.
     */
    public String dialCode = "";
    /**
     * -1 means no prefix chosen; setupViews sets it to 0 only when countries exist, so -1 reaches
     * presenter.signUp when the list is empty.
     */
    public int selectedPrefixPosition = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        presenter = new DispatchingCallback(this);

        callbackManager = new CallbackManagerImpl();
        // onResume always runs after onCreate and replaces this manager with a newly registered
        // one.
        LoginManager.getInstance().registerCallback(callbackManager, this);

        // Read the navigation flags passed by the caller
        final Bundle extras = getIntent().getExtras();
        // A missing key leaves that flag at false.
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
        }
    }

    // Set up the social sign-in clients
    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, not only the first.
        presenter.start();

        // Callback registration
        callbackManager = new CallbackManagerImpl();
        LoginManager.getInstance().registerCallback(callbackManager, this);

        GoogleSignInOptions.Builder googleSignInClientBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The ID token is requested for the client id from AppHelper, and email is added;
        // onActivityResult passes both to signInWithGoogle.
        googleSignInClientBuilder.requestIdToken(AppHelper.getGoogleSignInClientId(this));
        googleSignInClientBuilder.requestEmail();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInClientBuilder.build());
    }

    @Override
    public final void setPresenter(Object dispatchingCallback) {

        // The argument must be a DispatchingCallback, or the cast throws ClassCastException.
        this.presenter = (DispatchingCallback) dispatchingCallback;
    }

    /**
     * Completes a successful sign-in: it dismisses dialogs, shows the translated "signed_in"
     * toast, starts the next screen and finishes this one, so back does not return here.
     */
    @Override
    public final void hideLoading() {
        dismissDialogs();

        Toast.makeText(this, SessionStore.getInstance().translate("signed_in"), Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this, MainActivity.class);

        // Check what route needs to be initiated
        if (!orderType) {
            // Only the last branch keeps this cart extra, because the two favorite branches build
            // new intents. For example, cart true with both favorite flags false gives
            // MainActivity with cart, home and menu true plus FLAG_ACTIVITY_CLEAR_TOP.
            intent.putExtra("cart", cart);

            // Select the proper tab (home, favorites, etc)
            if (favoriteHome) {
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else if (favoriteMenuItem) {
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            } else {
                intent.putExtra("home", true);
                intent.putExtra("menu", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            // orderType overrides every other flag and opens OrderTypeActivity, reordered to the
            // front.
            intent = new Intent(this, OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }

        // Every route carries sign_in true.
        intent.putExtra("sign_in", true);
        startActivity(intent);
        finish();
    }

    @Override
    public final void showWarning(String message) {

        // message must be non-null. An empty message hides the label without dismissing dialogs;
        // text shows it and dismisses the loading dialog so the field can be corrected. The next
        // three methods repeat this pattern for their own labels.
        if (message.isEmpty()) {
            firstNameError.setVisibility(View.GONE);
        } else {
            firstNameError.setText(message);
            firstNameError.setVisibility(View.VISIBLE);

            dismissDialogs();
        }
    }

    @Override
    public final void showOtpScreen(String message) {

        if (message.isEmpty()) {
            passwordError.setVisibility(View.GONE);
        } else {
            passwordError.setText(message);
            passwordError.setVisibility(View.VISIBLE);

            dismissDialogs();
        }
    }

    @Override
    public final void navigateToHome(String message) {

        if (message.isEmpty()) {
            emailError.setVisibility(View.GONE);
        } else {
            emailError.setText(message);
            emailError.setVisibility(View.VISIBLE);

            dismissDialogs();
        }
    }

    @Override
    public final void showPasswordError(String message) {

        if (message.isEmpty()) {
            phoneNumberError.setVisibility(View.GONE);
        } else {
            phoneNumberError.setText(message);
            phoneNumberError.setVisibility(View.VISIBLE);

            dismissDialogs();
        }
    }

    /**
     * showToast, showInfoMessage and onAuthenticated have empty bodies, so messages sent through
     * them are not displayed on this screen.
     */
    @Override
    public final void showToast(String message) {

    }

    @Override
    public final void showInfoMessage(String message) {

    }

    @Override
    public final void setupFonts() {

        // The medium typeface is set only on the headings and the two social labels.
        message.setTypeface(AppFonts.instance.mediumTypeface);
        personalInfo.setTypeface(AppFonts.instance.mediumTypeface);
        passwordLabel.setTypeface(AppFonts.instance.mediumTypeface);

        facebookLabel.setTypeface(AppFonts.instance.mediumTypeface);
        googleLabel.setTypeface(AppFonts.instance.mediumTypeface);
    }

    @Override
    public final void setupTranslations() {

        // Labels go through GeneralUtils with translation keys, while hints are set directly from
        // SessionStore.translate.
        GeneralUtils.setTextTranslated(message, "sign_up_now");
        GeneralUtils.setTextTranslated(personalInfo, "personal_info");
        GeneralUtils.setTextTranslated(passwordLabel, "password");

        GeneralUtils.setTextTranslated(orGuest, "or_label");
        GeneralUtils.setTextTranslated(orSocial, "or_label");
        GeneralUtils.setTextTranslated(social, "sign_up_social_account");

        firstName.setHint(SessionStore.getInstance().translate("enter_first_name"));
        lastName.setHint(SessionStore.getInstance().translate("enter_last_name"));
        phoneNumber.setHint(SessionStore.getInstance().translate("enter_phone_number_caps"));
        email.setHint(SessionStore.getInstance().translate("enter_email"));
        password.setHint(SessionStore.getInstance().translate("enter_password"));
        repeatPassword.setHint(SessionStore.getInstance().translate("repeat_password"));

        GeneralUtils.setButtonTextKey("sign_up", signUp);
        // Only the guest button call also passes a literal English text with its key.
        GeneralUtils.setButtonText("continue_guest", "Continue as Guest", guest);

        GeneralUtils.setTextTranslated(account, "already_have_account");
        GeneralUtils.setTextTranslated(signIn, "sign_in");
    }

    @Override
    public final void setupViews() {

        // SignUpClickListener indexes 0 to 4 are given, in turn, to back, guest, Facebook, Google
        // and sign-in; the sign-up button uses ClickActionListener instead.
        back.setOnClickListener(new SignUpClickListener(this, 0));

        allowedCountries.clear();
        allowedCountries.addAll(SessionStore.getInstance().getConcept().getAllowedCountries());

        // Both defaults apply only while unset, so a prefix chosen earlier survives another
        // setupViews call.
        if (dialCode.isEmpty() && !allowedCountries.isEmpty()) {
            dialCode = allowedCountries.get(0).getDialCode();
        }

        if(selectedPrefixPosition == -1 && allowedCountries.size() > 0){
            selectedPrefixPosition = 0;
        }

        phoneNumberPrefix.setOnItemSelectedListener(new ItemSelectedDispatcher(this, 6));

        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(this, allowedCountries);
        phoneNumberPrefix.setAdapter(countryCodeAdapter);

        // Removing the old watcher stops each setupViews call from stacking another one on the
        // field.
        if (phoneNumberChangedListener != null) {
            phoneNumber.removeTextChangedListener(phoneNumberChangedListener);
        }
        phoneNumberChangedListener = new PhoneNumberWatcher(this, 2);
        phoneNumber.addTextChangedListener(phoneNumberChangedListener);
        repeatPassword.setOnEditorActionListener(new EditorActionListener(this, 4));

        // Index 4 falls to ClickActionListener's default branch, which casts the target to
        // SignUpActivity and calls presenter.signUp.
        final View.OnClickListener signUpClickListener = new ClickActionListener(this, 4);
        signUp.setOnClickListener(signUpClickListener);

        final View.OnClickListener guestClickListener = new SignUpClickListener(this, 1);
        guest.setOnClickListener(guestClickListener);

        final View.OnClickListener facebookClickListener = new SignUpClickListener(this, 2);
        facebook.setOnClickListener(facebookClickListener);

        final View.OnClickListener googleClickListener = new SignUpClickListener(this, 3);
        google.setOnClickListener(googleClickListener);

        final View.OnClickListener signInClickListener = new SignUpClickListener(this, 4);
        signIn.setOnClickListener(signInClickListener);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 carries the Google sign-in result
        if (requestCode == 1) {
            final Task<GoogleSignInAccount> result = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                final GoogleSignInAccount account = result.getResult(com.google.android.gms.common.api.ApiException.class);
                // A null account and an ApiException both end in the same translated google_error
                // alert.
                if (account != null) {
                    presenter.signInWithGoogle(account.getIdToken(), account.getEmail());
                } else {
                    showAlertDialog("", SessionStore.getInstance().translate("google_error"));
                }
            } catch (com.google.android.gms.common.api.ApiException e) {
                e.printStackTrace();
                showAlertDialog("", SessionStore.getInstance().translate("google_error"));
            }
        } else {
            // Every other request code, Facebook's included, goes to the manager from the latest
            // onResume, which then calls onSuccess, onCancel or onError.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void logEvent(String eventName, HashMap attributes, String valueLog, double value) {
        // eventName, valueLog and value are ignored: every event is logged as "Login" with an
        // empty value log and 0.0, keeping only the attributes map.
        logEventAttributesMetric("Login", attributes, "", 0.0);
    }

    @Override
    public final void onError(FacebookException e) {
        // Dialogs are dismissed before the alert so a loading dialog does not stay behind it.
        dismissDialogs();
        showError(e.getMessage());
    }

    /**
     * Starts an asynchronous request for the customer's "email" field. The reply goes to a
     * FacebookProfileCallback with kind 5, bound to the user id.
     */
    @Override
    public final void onSuccess(LoginResult loginResponse) {
        AccessToken cd = loginResponse.getAccessToken();
        FacebookProfileCallback callback = new FacebookProfileCallback(cd.getUserId(), 5, this);
        GraphRequest request = GraphRequest.newMeRequest(cd, callback);
        request.setParameters(BundleKt.bundleOf(new kotlin.Pair<>("fields", "email")));
        request.executeAsync();
    }

    @Override
    public final void onAuthenticated(String s) {

    }

    @Override
    public final void onCancel() {
        dismissDialogs();
        // A cancel shows the translated facebook_error text, not a library message.
        showError(SessionStore.getInstance().translate("facebook_error"));
    }

    @Override
    public final void showError(String message) {
        // Every error becomes an alert with an empty first argument and the message as the second.
        showAlertDialog("", message);
    }

    @Override
    public final void onSocialLoginSuccess(String customerId, String email, String password, String phoneNumber, boolean otp) {
        // Opens CodeActivity without finishing, so back returns here. The five flags are forwarded
        // unchanged, and otp travels under the "guest" key.
        dismissDialogs();

        final Intent intent = new Intent(this, CodeActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        intent.putExtra("guest", otp);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("email", email);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("password", password);
        startActivity(intent);
    }

    @Override
    public final void onNewSocialCustomer(String customerId, String email, String password) {
        // Sends the same flags and credentials as onSocialLoginSuccess, without the phone number
        // and guest extras, to PhoneNumberActivity; this screen also stays on the back stack.
        dismissDialogs();

        final Intent intent = new Intent(this, PhoneNumberActivity.class);
        intent.putExtra("order_history", orderHistory);
        intent.putExtra("cart", cart);
        intent.putExtra("order_type", orderType);
        intent.putExtra("favorite_home", favoriteHome);
        intent.putExtra("favorite_menu_item", favoriteMenuItem);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        startActivity(intent);
    }
}
