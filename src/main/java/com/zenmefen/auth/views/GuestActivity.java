/*
 * Runs the guest sign-in screen: a name field, a phone field with a country dial-code spinner, a
 * guest button, and a Google button shown only when the concept's social login options include
 * google. Facebook login results are handled here too. onCreate binds the views, creates the
 * DispatchingCallback presenter and reads the navigation flags from the launching intent. onResume
 * starts the presenter and rebuilds the Facebook callback manager and the Google client. The
 * presenter reports back through the LoginView methods: authentication success opens a code dialog
 * that receives the flags, an SMS listener may fill in the code, and loginSuccess routes onward
 * from the same flags.
 */
package com.zenmefen.auth.views;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import androidx.core.os.BundleKt;
import app.callback2.MultiCallback;
import contracts.LoginView;
import androidx.activity.result.ActivityResultLauncher;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginManager;
import com.facebook.internal.CallbackManagerImpl;
import app.core3.CallbackDispatcher;
import app.core3.ReceiverCallback;
import app.tracking.listeners.ItemSelectedDispatcher;
import app.network.DispatchingCallback;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import social.FacebookProfileCallback;
import com.facebook.FacebookException;
import callbacks.TaskCallback;
import app.util.GeneralUtils;
import app.auth.ui.CountryCodeAdapter;
import app.auth.ui.GuestClickListener;
import app.auth.ui.GuestResultHandler;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.order.views.OrderTypeActivity;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.verification.views.CodeDialogFragment;
import com.zenmefen.verification.views.VerifyCodeDialogFragment;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuestActivity extends BaseActivity
    implements LoginView, FacebookCallback<LoginResult> {
  /**
   * Used as the Toast duration in loginSuccess; 0 is the value of Toast.LENGTH_SHORT.
   */
  public static final int ZERO_VALUE = 0;
  @BindView(R.id.guest_back)
  Button back;

  @BindView(R.id.guest_guest)
  Button guest;

  @BindView(R.id.guest_google)
  Button google;

  @BindView(R.id.guest_title)
  TextView title;

  @BindView(R.id.guest_first_name_label)
  TextView firstNameLabel;

  @BindView(R.id.first_name_error)
  TextView firstNameError;

  @BindView(R.id.phone_number_label)
  TextView phoneNumberLabel;

  @BindView(R.id.phone_number_prefix)
  Spinner phoneNumberPrefix;

  @BindView(R.id.phone_number_error)
  TextView phoneNumberError;

  @BindView(R.id.or)
  TextView or;

  @BindView(R.id.first_name_container)
  CardView firstNameContainer;

  @BindView(R.id.phone_number_container)
  CardView phoneNumberContainer;

  @BindView(R.id.guest_first_name)
  EditText firstName;

  @BindView(R.id.phone_number)
  EditText phoneNumber;

  /**
   * Filled from the concept's allowed countries in setupViews and handed to the spinner's adapter.
   * The first entry supplies the default dial code.
   */
  public final ArrayList<AllowedCountries> countries = new ArrayList<>();

  /**
   * Empty until setupViews copies in the first country's dial code. Its digit count sets the phone
   * field's length limit.
   */
  public String dialCode = "";

  /**
   * -1 means no country is picked yet; setupViews sets it to 0 once the list has at least one
   * entry.
   */
  public int selectedCountryIndex = -1;

  /**
   * The six flags start false and change in onCreate only when the launching intent carries the
   * matching key. All but elvetroFlag are copied into the code dialogs' arguments, and
   * loginSuccess routes on them; orderHistoryFlag is only passed on.
   */
  public boolean orderHistoryFlag = false;

  public boolean cartFlag = false;

  public boolean orderTypeFlag = false;

  public boolean favoriteHomeFlag = false;

  public boolean favoriteMenuItemFlag = false;

  public boolean elvetroFlag = false;

  /**
   * Listens for the SMS_RETRIEVED broadcast. Each success callback unregisters the previous
   * receiver before registering a new one, and onDestroy unregisters the current one.
   */
  public ReceiverCallback smsReceiver;

  public GoogleSignInClient googleClient;

  public DispatchingCallback presenter;

  /**
   * Rebuilt on every onResume and registered with LoginManager. onActivityResult passes it any
   * result not claimed by the SMS or Google branches.
   */
  public CallbackManagerImpl callbackManager;

  /**
   * Holds the dialog shown by mobileAuthenticationSuccess. onActivityResult writes the retrieved
   * SMS code into it, and the success callbacks and loginSuccess dismiss it.
   */
  public CodeDialogFragment codeDialog;

  public VerifyCodeDialogFragment verifyCodeDialog;
  /**
   * Kept so that setupViews can detach the previous watcher before adding a new one; otherwise
   * each call would stack another listener on the phone field.
   */
  private PhoneNumberWatcher phoneNumberWatcher;

  /**
   * Both launchers are registered in onCreate, because registerForActivityResult must be called
   * before the activity is started; onDestroy drops the references.
   */
  public ActivityResultLauncher<Intent> googleSignInLauncher;

  public ActivityResultLauncher<Intent> resolutionLauncher;

  @Override
  public void onError(FacebookException loginException) {
    dismissDialogs();
    showErrorMessage(loginException.getMessage());
  }

  @Override
  public void onSuccess(LoginResult loginResponse) {
    // Requests the signed-in user's profile with only the email field and runs the request
    // asynchronously. The response goes to FacebookProfileCallback, which gets the user id from
    // the same access token.
    FacebookProfileCallback graphCallback = new FacebookProfileCallback(loginResponse.getAccessToken().getUserId(), 4, this);
    String requestTag = GraphRequest.TAG;
    GraphRequest request = GraphRequest.newMeRequest(loginResponse.getAccessToken(), graphCallback);
    request.setParameters(BundleKt.bundleOf(new kotlin.Pair<>("fields", "email")));
    request.executeAsync();
  }

  @Override
  public void showErrorMessage(String message) {
    showAlertDialog("",message);
  }

  @Override
  public void showWarningMessage(String warning) {
    // warning must not be null. An empty string hides the first-name error; any other text shows
    // it and closes open dialogs.
    if (warning.isEmpty()) {
      firstNameError.setVisibility(View.GONE);
    } else {
      firstNameError.setText(warning);
      firstNameError.setVisibility(View.VISIBLE);
      dismissDialogs();
    }
  }

  @Override
  public void showPasswordWarning(String warning) {
    // Same rule for the phone-number error label: empty text hides it, any other text shows it and
    // dismisses dialogs, and null throws.
    if (warning.isEmpty()) {
      phoneNumberError.setVisibility(View.GONE);
    } else {
      phoneNumberError.setText(warning);
      phoneNumberError.setVisibility(View.VISIBLE);
      dismissDialogs();
    }
  }

  @Override
  public void socialAuthenticationSuccess(
      String accessToken,
      String accessTokenSecret,
      String provider,
      String referralCode,
      boolean isGuest) {
    dismissDialogs();
    // If the code dialog is already showing, it is only dismissed and no new SMS listener is
    // started. Otherwise any earlier receiver is unregistered first, so only one stays registered,
    // and a new one is registered for SMS_RETRIEVED broadcasts from senders holding the SEND
    // permission.
    if (codeDialog != null
        && codeDialog.getDialog() != null
        && codeDialog.getDialog().isShowing()) {
      codeDialog.dismiss();
    } else {
      if (smsReceiver != null) {
        this.unregisterReceiver(smsReceiver);
      }
      smsReceiver = new ReceiverCallback(13);
      smsReceiver.listener = new MultiCallback(this, 18);

      IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
      this.registerReceiver(smsReceiver,
          filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);

      // startSmsRetriever begins listening for the verification SMS; success and failure each get
      // their own TaskCallback.
      Task<Void> retrieverTask = SmsRetriever.getClient(this).startSmsRetriever();
      retrieverTask.addOnSuccessListener(new TaskCallback(10));
      retrieverTask.addOnFailureListener(new TaskCallback(12));
    }

    // The parameters go in under different keys: accessToken as customer_id, accessTokenSecret as
    // email, provider as password, and referralCode as phone_number.
    Bundle bundle = new Bundle();
    bundle.putBoolean("guest", isGuest);
    bundle.putBoolean("order_history", orderHistoryFlag);
    bundle.putBoolean("cart", cartFlag);
    bundle.putBoolean("order_type", orderTypeFlag);
    bundle.putBoolean("favorite_home", favoriteHomeFlag);
    bundle.putBoolean("favorite_menu_item", favoriteMenuItemFlag);
    bundle.putString("customer_id", accessToken);
    bundle.putString("email", accessTokenSecret);
    bundle.putString("password", provider);
    bundle.putString("phone_number", referralCode);

    verifyCodeDialog = new VerifyCodeDialogFragment();
    verifyCodeDialog.setArguments(bundle);
    verifyCodeDialog.show(getSupportFragmentManager(), "VerifyCodeDialogFragment");
    // presenter.secondary is cast to String, so it must hold a non-null String here; an empty
    // value skips the registration event.
    if (!((String) presenter.secondary).isEmpty()) {
      SignUpAppEvents.logCompletedRegistration(this, (String) presenter.secondary);
    }
  }

  @Override
  public void mobileAuthenticationSuccess(
      String accessToken,
      String accessTokenSecret,
      String provider) {
    // Unlike the social path, any existing code dialog is dismissed and the SMS listener is always
    // restarted before a fresh CodeDialogFragment is shown.
    dismissDialogs();
    if (codeDialog != null) {
      codeDialog.dismiss();
    }

    if (smsReceiver != null) {
      this.unregisterReceiver(smsReceiver);
    }
    smsReceiver = new ReceiverCallback(13);
    smsReceiver.listener = new CallbackDispatcher(this, 17);

    IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
    this.registerReceiver(smsReceiver,
        filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);

    Task<Void> retrieverTask = SmsRetriever.getClient(this).startSmsRetriever();
    retrieverTask.addOnSuccessListener(new TaskCallback(10));
    retrieverTask.addOnFailureListener(new TaskCallback(11));

    Bundle bundle = new Bundle();
    // guest is fixed to false and phone_number to empty; the other keys follow the same mapping as
    // in socialAuthenticationSuccess.
    bundle.putBoolean("guest", false);
    bundle.putBoolean("order_history", orderHistoryFlag);
    bundle.putBoolean("cart", cartFlag);
    bundle.putBoolean("order_type", orderTypeFlag);
    bundle.putBoolean("favorite_home", favoriteHomeFlag);
    bundle.putBoolean("favorite_menu_item", favoriteMenuItemFlag);
    bundle.putString("customer_id", accessToken);
    bundle.putString("email", accessTokenSecret);
    bundle.putString("password", provider);
    bundle.putString("phone_number", "");

    // onActivityResult fills this instance with the retrieved code, so it must be stored in
    // codeDialog.
    codeDialog = new CodeDialogFragment();
    codeDialog.setArguments(bundle);
    codeDialog.show(getSupportFragmentManager(), "CodeDialogFragment");
  }

  @Override
  public void loginSuccess() {
    if (codeDialog != null) {
      codeDialog.dismiss();
    }
    if (verifyCodeDialog != null) {
      verifyCodeDialog.dismiss();
    }
    dismissDialogs();
    Toast.makeText(this,
        SessionStore.getInstance().translate("signed_in"),
        ZERO_VALUE).show();
    Intent mainActivity = new Intent(this, MainActivity.class);

    // The flags are checked in this order: elvetro, order type, favorite home, favorite menu
    // item. The first one that is true picks the route.
    if (elvetroFlag) {
      // With elvetroFlag set, the caller gets RESULT_OK with an empty intent and no activity is
      // started.
      Intent return1 = new Intent();
      setResult(RESULT_OK, return1);
      finish();
      return;
    } else if (orderTypeFlag) {
      mainActivity = new Intent(this, OrderTypeActivity.class);
      mainActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    } else {
      // The cart extra goes on the default intent, but both favorite branches build new intents,
      // so it survives only on the home route. For example, cartFlag and favoriteHomeFlag both
      // true give an intent carrying just sign_in and REORDER_TO_FRONT.
      mainActivity.putExtra("cart", cartFlag);
      if (favoriteHomeFlag) {
        mainActivity = new Intent(this, MainActivity.class);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      } else if (favoriteMenuItemFlag) {
        mainActivity = new Intent(this, MainActivity.class);
        mainActivity.putExtra("menu", true);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      } else {
        mainActivity.putExtra("home", true);
        // setFlags replaces any earlier flags; the home route clears the activities above
        // MainActivity instead of reordering.
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }
    }

    mainActivity.putExtra("sign_in", true);
    startActivity(mainActivity);
    finish();
  }

  @Override
  public void onCancel() {
    dismissDialogs();
    showErrorMessage(SessionStore.getInstance().translate("facebook_error"));
  }

  @Override
  public void showToast(String message) {

  }

  @Override
  public void showInfoMessage(String response) {

  }

  @Override
  public void showCode(String code) {
  }

  @Override
  public void navigateToHome(String message) {

  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guest);
    // setContentView must come first, because ButterKnife.bind looks up the fields' views in the
    // content just set.
    ButterKnife.bind(this);
    presenter = new DispatchingCallback(this);

    Bundle extras = getIntent().getExtras();
    // Each flag changes only when its key is present, so a missing key keeps false, and no extras
    // at all leaves every flag false.
    if (extras != null) {
      if (extras.containsKey("elvetro")) {
        elvetroFlag = extras.getBoolean("elvetro");
      }
      if (extras.containsKey("order_history")) {
        orderHistoryFlag = extras.getBoolean("order_history");
      }
      if (extras.containsKey("cart")) {
        cartFlag = extras.getBoolean("cart");
      }
      if (extras.containsKey("order_type")) {
        orderTypeFlag = extras.getBoolean("order_type");
      }
      if (extras.containsKey("favorite_home")) {
        favoriteHomeFlag = extras.getBoolean("favorite_home");
      }
      if (extras.containsKey("favorite_menu_item")) {
        favoriteMenuItemFlag = extras.getBoolean("favorite_menu_item");
      }
    }

    googleSignInLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new GuestResultHandler(this, 0));

    resolutionLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new GuestResultHandler(this, 1));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (smsReceiver != null) {
      this.unregisterReceiver(smsReceiver);
    }

    if (googleSignInLauncher != null) {
      googleSignInLauncher = null;
    }

    if (resolutionLauncher != null) {
      resolutionLauncher = null;
    }
  }

  @Override
  public void setupFonts() {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A result with code 6 but not RESULT_OK falls to the final else and goes to the Facebook
    // callback manager. data must be non-null on this path.
    if (requestCode == 6 && resultCode == RESULT_OK) {
      String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
      String code = "";

      if (message != null) {
        // Keeps the last six-digit number found in the message
        String regex = "\\b\\d{6}\\b";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(message);

        while (matcher.find()) {
          code = matcher.group(0);
        }

        if (codeDialog != null) {
          codeDialog.setCodeText(code);
        }
      }
    } else if (requestCode == 1) {
      // A null account and the checked ApiException failure both end in the google_error alert.
      Task<GoogleSignInAccount> result = GoogleSignIn.getSignedInAccountFromIntent(data);
      try {
        @Nullable final GoogleSignInAccount account = result.getResult(ApiException.class);

        if (account != null) {
          // The ID token and email depend on the options set in onResume, requestIdToken and
          // requestEmail.
          String idToken = account.getIdToken();
          String email = account.getEmail();
          presenter.signInWithGoogle(idToken, email);
        } else {
          showAlertDialog("", SessionStore.getInstance().translate("google_error"));
        }
      } catch (ApiException e) {
        e.printStackTrace();
        e.getMessage();
        showAlertDialog("", SessionStore.getInstance().translate("google_error"));
      }
    } else {
      callbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void setPresenter(Object presenter) {
    // Any object that is not a DispatchingCallback throws ClassCastException here.
    this.presenter = (DispatchingCallback) presenter;
  }

  @Override
  public void setupViews() {
    // The Google button and its 'or' divider are shown only when the concept's social login
    // options contain google.
    if (SessionStore
        .getInstance()
        .getConcept()
        .getSocialLoginOption()
        .contains("google")) {
      or.setVisibility(View.VISIBLE);
      google.setVisibility(View.VISIBLE);
    } else {
      or.setVisibility(View.GONE);
      google.setVisibility(View.GONE);
    }

    Techniques animation = Techniques.SlideInUp;
    int duration = 300;

    // Entry animations are staggered: back and title at 300, then each later view 50 more, up to
    // 550 for the guest button.
    animateSpringView(animation, duration, back, View.GONE);

    duration = 300;
    animateSpringView(animation, duration, title, View.GONE);

    duration = 350;
    animateSpringView(animation, duration, firstNameLabel, View.GONE);

    duration = 400;
    animateSpringView(animation, duration, firstNameContainer, View.GONE);

    duration = 450;
    animateSpringView(animation, duration, phoneNumberLabel, View.GONE);

    duration = 500;
    animateSpringView(animation, duration, phoneNumberContainer, View.GONE);

    duration = 550;
    animateSpringView(animation, duration, guest, View.GONE);

    back.setOnClickListener(new GuestClickListener(this, 0));

    // addAll appends, so each call adds the concept's countries again. dialCode and
    // selectedCountryIndex keep any value already set and fall back to the first country only when
    // unset; an empty list leaves dialCode empty and the index at -1.
    countries.addAll(SessionStore.getInstance().getConcept().getAllowedCountries());

    if (dialCode.isEmpty() && !countries.isEmpty()) {
      AllowedCountries country = countries.get(0);
      dialCode = country.getDialCode();
    }

    if (selectedCountryIndex == -1 && countries.size() > 0) {
      selectedCountryIndex = 0;
    }

    phoneNumberPrefix.setOnItemSelectedListener(new ItemSelectedDispatcher(this, 2));

    CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(this, countries);
    phoneNumberPrefix.setAdapter(countryCodeAdapter);
    // Caps the local number so that dial-code digits plus number stay within 13: '+971' has 3
    // digits and allows 10 characters, and an empty dialCode allows 13. The cap uses dialCode as
    // it stands at this call.
    phoneNumber.setFilters(new InputFilter[] {
        new InputFilter.LengthFilter(13
            - dialCode.replace("+", "").length())
    });

    if (phoneNumberWatcher != null) {
      phoneNumber.removeTextChangedListener(phoneNumberWatcher);
    }
    phoneNumberWatcher = new PhoneNumberWatcher(this, 1);
    phoneNumber.addTextChangedListener(phoneNumberWatcher);
    phoneNumber.setOnEditorActionListener(new EditorActionListener(this, 2));

    guest.setOnClickListener(new ClickActionListener(this, 2));
    google.setOnClickListener(new GuestClickListener(this, 1));
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.start();
    // A new Facebook callback manager is created and registered on every resume, replacing the one
    // onActivityResult uses.
    callbackManager = new CallbackManagerImpl();
    LoginManager.getInstance().registerCallback(callbackManager, this);

    GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(
        GoogleSignInOptions.DEFAULT_SIGN_IN);
    builder.requestIdToken(AppHelper.INSTANCE.getGoogleSignInClientId(this));
    builder.requestEmail();
    googleClient = GoogleSignIn.getClient(this,
        builder.build());
  }

  @Override
  public void setupTranslations() {
    // The lookups are mixed: translateOrDefault gives an English fallback for the hint and the
    // guest button, while the other texts use translate or setTextTranslated with no fallback
    // given here.
    GeneralUtils.setTextTranslated(title,
        "log_in_as_guest_caps");

    back.setText(SessionStore
        .getInstance()
        .translate("back"));

    firstName.setHint(SessionStore
        .getInstance()
        .translateOrDefault("enter_your_firstname_and_lastname",
            "Enter your first name and last name"));

    GeneralUtils.setTextTranslated(firstNameLabel,
        "full_name");

    GeneralUtils.setTextTranslated(phoneNumberLabel,
        "phone_number");
    guest.setText(SessionStore
        .getInstance()
        .translateOrDefault("sign_in_as_guest",
            "SIGN IN AS GUEST"));

    GeneralUtils.setTextTranslated(or,
        "or_label");
    google.setText(SessionStore
        .getInstance()
        .translate("sign_in_with_google"));
  }

  @Override
  public void logEvent(
      String event,
      HashMap detail,
      String facebook, double google) {
    // Only detail is forwarded. The name is fixed to Login, event is ignored, and the facebook and
    // google arguments are replaced by an empty string and 0.0.
    logEventAttributesMetric("Login", detail,
        "", 0.0);
  }
}
