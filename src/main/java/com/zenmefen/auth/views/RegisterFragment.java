/*
 * Registration screen hosted inside a parent AuthFragment. It binds its form views, configures
 * them from the session's concept settings, and plays a one-time slide-in of the fields. A
 * DispatchingCallback presenter is created in onCreate with this fragment and is asked to init the
 * views in onViewCreated, after loginOption has been read from the concept. The LoginView methods
 * either write a message under one field, where an empty message hides that label, or forward the
 * call to the parent AuthFragment. Phone and password edits, clicks and the language switch go to
 * small listener objects that are handed this fragment.
 */
package com.zenmefen.auth.views;

import payment.ui.ClickRouter;

import app.network.DispatchingCallback;

import app.ui.components.BaseHostFragment;

import android.os.Bundle;
import com.zenmefen.utils.helper.SessionStore2;
import com.google.firebase.analytics.FirebaseAnalytics;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.daimajia.androidanimations.library.Techniques;
import com.zenmefen.R;
import com.zenmefen.R2;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.DynamicHolder;
import app.util.GeneralUtils;
import app.tracking.listeners.ItemSelectedDispatcher;
import app.auth.ui.CountryCodeAdapter;
import auth.LoginView;
import com.ixravel.solosdk.api.models.objects.AllowedCountries;
import com.ixravel.solosdk.api.models.objects.LoginOption;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterFragment extends BaseHostFragment implements LoginView {

    @BindView(R2.id.full_name)
    EditText firstName;
    @BindView(R2.id.phone_number)
    EditText phoneNumber;
    @BindView(R2.id.email_address)
    EditText emailAddress;
    @BindView(R2.id.password)
    EditText password;
    @BindView(R2.id.register)
    Button register;
    /**
     * Set from the concept in onViewCreated. EMAIL shows the email label and field in setupViews
     * and adds them to the entry animation in onResume; any other value hides them.
     */
    public LoginOption loginOption;
    @BindView(R2.id.full_name_label)
    TextView fullNameLabel;
    @BindView(R2.id.full_name_error)
    TextView fullNameError;
    @BindView(R2.id.phone_number_label)
    TextView phoneNumberLabel;
    @BindView(R2.id.phone_number_error)
    TextView phoneNumberError;
    @BindView(R2.id.email_address_label)
    TextView emailAddressLabel;
    @BindView(R2.id.email_address_error)
    TextView emailAddressError;
    @BindView(R2.id.password_label)
    TextView passwordLabel;
    @BindView(R2.id.password_error)
    TextView passwordError;
    @BindView(R2.id.or)
    TextView or;

    @BindView(R2.id.full_name_container)
    CardView fullNameContainer;
    @BindView(R2.id.phone_number_container)
    CardView phoneNumberContainer;
    @BindView(R2.id.email_address_container)
    CardView emailAddressContainer;
    @BindView(R2.id.password_container)
    CardView passwordContainer;
    @BindView(R2.id.google)
    CardView google;
    @BindView(R2.id.container)
    LinearLayout container;
    @BindView(R2.id.language_segmented)
    SegmentedButtonGroup languageSegmented;
    @BindView(R2.id.language_container)
    ConstraintLayout languageContainer;
    @BindView(R2.id.french)
    SegmentedButton french;
    @BindView(R2.id.arabic)
    SegmentedButton arabic;
    @BindView(R2.id.english)
    SegmentedButton english;
    @BindView(R2.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R2.id.iv_hide_password)
    ImageView ivHidePassword;

    @BindView(R2.id.tv_google)
    TextView tvGoogle;

    public boolean isFirstLoad = true;
    /**
     * Cleared on the first onResume, so the slide-in plays once for each fragment instance.
     * Because the instance is retained, the flag keeps its value when the activity is recreated.
     */
    public boolean isEntryAnimationPending = true;

    /**
     * Built in onCreate around this fragment. setPresenter can replace it, and casts whatever it
     * is given to DispatchingCallback.
     */
    public DispatchingCallback presenter;
    /**
     * One list for the fragment's whole life. setupViews clears and refills it, so repeated calls
     * do not duplicate countries, and the spinner adapter is given this same list.
     */
    public final ArrayList<AllowedCountries> countries = new ArrayList<>();
    /**
     * -1 means no country chosen yet. setupViews moves it to 0 once at least one allowed country
     * exists.
     */
    public int selectedCountryIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained fragment keeps its instance across activity recreation. onCreate does not run
        // again, so the presenter, countries, dialCode and the animation flag survive while the
        // views are inflated anew.
        setRetainInstance(true);

        presenter = new DispatchingCallback(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auth_register_fragment, container, false);

        // ButterKnife.bind finds RegisterFragment_ViewBinding by name and fills every @BindView
        // field from this view. All later view access depends on this step.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isEntryAnimationPending) {
            // Cleared before any animation starts, so an exception below does not cause a retry on
            // the next resume.
            isEntryAnimationPending = false;

            container.setVisibility(View.VISIBLE);

            try {

                // The cast is inside the try. A host that is not a BaseActivity throws
                // ClassCastException, which is caught and printed, so no field is animated.
                BaseActivity baseActivity = (BaseActivity) getActivity();

                if (baseActivity != null) {

                    // The number arguments rise in field order from 300 to 1000. The email pair's
                    // 500 and 550 keep the sequence ordered whether or not the email field is
                    // shown.
                    baseActivity.animateSpringView(Techniques.SlideInUp, 300, fullNameLabel, 8);
                    baseActivity.animateSpringView(Techniques.SlideInUp, 350, fullNameContainer, 8);
                    baseActivity.animateSpringView(Techniques.SlideInUp, 400, phoneNumberLabel, 8);
                    baseActivity.animateSpringView(Techniques.SlideInUp, 450, phoneNumberContainer, 8);

                    if (loginOption == LoginOption.EMAIL) {
                        baseActivity.animateSpringView(Techniques.SlideInUp, 500, emailAddressLabel, 8);
                        baseActivity.animateSpringView(Techniques.SlideInUp, 550, emailAddressContainer, 8);
                    }

                    baseActivity.animateSpringView(Techniques.SlideInUp, 600, passwordLabel, 8);
                    baseActivity.animateSpringView(Techniques.SlideInUp, 650, passwordContainer, 8);
                    baseActivity.animateSpringView(Techniques.SlideInUp, 750, register, 8);
                    baseActivity.animateSpringView(Techniques.SlideInUp, 900, languageContainer, 8);

                    // Read again here rather than taken from setupViews, so this branch decides
                    // the final visibility of the "or" label and the Google button.
                    String socialLogin = SessionStore.getInstance().getConcept().getSocialLoginOption();


                    // Null, empty or "apple" in any case hides both views. For example,
                    // "google,facebook" animates both. "Facebook" animates "or" but hides Google,
                    // because contains is case-sensitive.
                    if (socialLogin == null || socialLogin.isEmpty() || socialLogin.equalsIgnoreCase("apple")) {
                        or.setVisibility(View.GONE);
                        google.setVisibility(View.GONE);
                    } else {
                        baseActivity.animateSpringView(Techniques.SlideInUp, 950, or, 8);
                        if (socialLogin.contains("google")) {
                            baseActivity.animateSpringView(Techniques.SlideInUp, 1000, google, 8);
                        } else {
                            google.setVisibility(View.GONE);
                        }
                    }


                }

            } catch (Exception e) {
                // Any failure skips the remaining animations. The pending flag is already false,
                // so the skipped animations are not retried.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the presenter inits the views, since setupViews and onResume branch on
        // this value.
        loginOption = LoginOption.get(SessionStore.getInstance().getConcept().getLoginOption());

        presenter.initViews();
    }

    //LoginView

    @Override
    public void onSocialLoginSuccess(String email, String firstName, String lastName, String phoneNumber, boolean userExists) {
        ((AuthFragment) getParentFragment()).onSocialLoginSuccess(email, firstName, lastName, phoneNumber, userExists);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void navigateToHome(String message) {

    }

    /**
     * Writes to the same email error label as showEmailError. An empty message hides the label;
     * any other text is shown. A null message, or a call before binding, throws
     * NullPointerException, which is swallowed and leaves the label unchanged.
     */
    @Override
    public void showInfoMessage(String message) {
        try {
            if (message.isEmpty()) {
                emailAddressError.setVisibility(View.GONE);
            } else {
                emailAddressError.setText(message);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {

        }
    }

    public void showEmailError(String message) {
        try {
            if (message.isEmpty()) {
                emailAddressError.setVisibility(View.GONE);
            } else {
                emailAddressError.setText(message);
                emailAddressError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Same empty-hides, text-shows rule, applied to the password error label.
     */
    @Override
    public void showPasswordError(String message) {
        try {
            if (message.isEmpty()) {
                passwordError.setVisibility(View.GONE);
            } else {
                passwordError.setText(message);
                passwordError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Same rule for the label under the phone field. showOtpScreen routes here as well.
     */
    public void showPhoneNumberError(String message) {
        try {
            if (message.isEmpty()) {
                phoneNumberError.setVisibility(View.GONE);
            } else {
                phoneNumberError.setText(message);
                phoneNumberError.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Warnings go to the full-name error label, with the same empty-hides rule.
     */
    @Override
    public void showWarning(String message) {

        try {
            if (message.isEmpty()) {
                fullNameError.setVisibility(View.GONE);
            } else {
                fullNameError.setText(message);
                fullNameError.setVisibility(View.VISIBLE);
            }


        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Casts the parent to AuthFragment. A missing parent or a parent of another type throws
     * instead of delegating.
     */
    @Override
    public void hideLoading() {
        ((AuthFragment) getParentFragment()).hideLoading();
    }

    /**
     * Goes through the parent fragment's activity, so it needs an AuthFragment parent even though
     * the log call itself is made on BaseActivity.
     */
    @Override
    public void logEvent(String eventName, HashMap paramsHashMap, String conversionId, double totalValue) {
        FragmentActivity activity = ((AuthFragment) getParentFragment()).getActivity();
        if (activity != null) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // Whatever eventName, conversionId and totalValue are passed, the attributes are
            // logged under "Login" with an empty id and a value of 0.
            baseActivity.logEventAttributesMetric("Login", paramsHashMap, "", 0);
        }
    }

    /**
     * Delegates to the parent AuthFragment, with the same cast rule as hideLoading.
     */
    @Override
    public void onNewSocialCustomer(String email, String firstName, String lastName) {
        ((AuthFragment) getParentFragment()).onNewSocialCustomer(email, firstName, lastName);
    }


    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (DispatchingCallback) presenter;
    }

    @Override
    public void setupViews() {

        // Codes are matched case-insensitively against the concept's language list below. "EN-US"
        // matches English, but a bare "ar" does not match "ar-sa".
        String arabicLanguage = "ar-sa";
        String englishLanguage = "en-us";
        String frenchLanguage = "fr";

        String secondaryLanguage = SessionStore.getInstance().getConcept().getSecondaryLanguage();

        // INVISIBLE, unlike GONE, keeps the switcher's space in the layout.
        if (secondaryLanguage == null || secondaryLanguage.isEmpty()) {
            languageContainer.setVisibility(View.INVISIBLE);
        }

        String socialLogin = SessionStore.getInstance().getConcept().getSocialLoginOption();

        // Only turns the views on, and only for a lowercase "google". Hiding them otherwise is
        // left to the layout and to onResume.
        if (socialLogin.contains("google")) {
            or.setVisibility(View.VISIBLE);
            google.setVisibility(View.VISIBLE);
        }


        if (loginOption == LoginOption.EMAIL) {
            emailAddressContainer.setVisibility(View.VISIBLE);
            emailAddressLabel.setVisibility(View.VISIBLE);
        } else {
            emailAddressContainer.setVisibility(View.GONE);
            emailAddressLabel.setVisibility(View.GONE);
        }
        //Phone Number
        int countiesSize = SessionStore.getInstance().getConcept().getAllowedCountries().size();
        // With a single allowed country there is nothing to pick, so the prefix spinner is
        // disabled and drawn without its background.
        if (countiesSize == 1) {
            phoneNumberPrefix.setBackground(null);
            phoneNumberPrefix.setEnabled(false);

        }
        countries.clear();
        countries.addAll(SessionStore.getInstance().getConcept().getAllowedCountries());
        // Fills dialCode only while it is empty, taking the first allowed country's code. For
        // example, "+971" strips to "971", so the phone field's length filter allows 13 - 3 = 10
        // characters.
        if (dialCode.isEmpty() && !countries.isEmpty()) {
            dialCode = countries.get(0).getDialCode();
        }

        if (selectedCountryIndex == -1 && countries.size() > 0) {
            selectedCountryIndex = 0;
        }

        // The same dispatcher type is used elsewhere with a different second argument. Here 4
        // selects this spinner's handling.
        phoneNumberPrefix.setOnItemSelectedListener(new ItemSelectedDispatcher(this, 4));

        CountryCodeAdapter spinnerAdapter = new CountryCodeAdapter(
                requireContext(),
                countries
        );

        // The adapter is set after the countries list is refilled, so the spinner shows the
        // current allowed countries.
        phoneNumberPrefix.setAdapter(spinnerAdapter);

        // the local number may use whatever the 13 digits leave after the dial code
        phoneNumber.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(13 - dialCode.replace("+", "").length())
        });
        // One watcher class serves both fields. The second argument, 0 for phone and 1 for
        // password, tells them apart, just as 0 and 1 do for the two click listeners below.
        TextWatcher phoneNumberTextWatcher = new RegisterTextWatcher(this, 0);
        TextWatcher passwordTextWatcher = new RegisterTextWatcher(this, 1);
        phoneNumber.addTextChangedListener(phoneNumberTextWatcher);
        password.addTextChangedListener(passwordTextWatcher);
        ivHidePassword.setOnClickListener(new RegisterClickListener(this, 0));
        register.setOnClickListener(new RegisterClickListener(this, 1));
        google.setOnClickListener(new ClickRouter(this, 4));

        // Each supported code turns its segment visible. Segments for codes that are absent keep
        // their visibility from the layout, and unrecognised codes are skipped.
        ArrayList<String> supportedLanguages = new ArrayList<>(SessionStore.getInstance().getConcept().getLanguages());

        if (supportedLanguages.size() > 0) {

            for (String lang : supportedLanguages) {

                if (lang.equalsIgnoreCase(frenchLanguage)) {

                    french.setVisibility(View.VISIBLE);

                } else if (lang.equalsIgnoreCase(englishLanguage)) {
                    english.setVisibility(View.VISIBLE);
                } else if (lang.equalsIgnoreCase(arabicLanguage)) {
                    arabic.setVisibility(View.VISIBLE);
                }
            }

        }

        // The index is a position in the segmented group. Arabic wins over French if both checks
        // would pass, and any other language falls to position 2.
        int selectedIndex = 0;

        if (DynamicHolder.getInstance().isArabic()) {
            selectedIndex = 0;
        } else if (DynamicHolder.getInstance().isFrench()) {
            selectedIndex = 1;
        } else {
            selectedIndex = 2;
        }

        // The listener is attached only after this initial position is set.
        languageSegmented.setPosition(selectedIndex, true);

        LanguageSegmentListener listener = new LanguageSegmentListener(this);
        languageSegmented.setOnPositionChangedListener(listener);
    }

    @Override
    public void setupFonts() {

    }

    @Override
    public void setupTranslations() {

        // Each translateOrDefault call falls back to the English text shown when the key has no
        // translation.
        SessionStore store = SessionStore.getInstance();

        firstName.setHint(store.translateOrDefault("enter_your_firstname_and_lastname", "Enter your first name and last name"));
        GeneralUtils.setTextWithArgs("full_name", "FULL NAME", fullNameLabel);
        GeneralUtils.setTextTranslated(phoneNumberLabel, "phone_number");
        GeneralUtils.setTextTranslated(emailAddressLabel, "email_address");
        GeneralUtils.setTextTranslated(passwordLabel, "password");
        password.setHint(store.translateOrDefault("please_type_your_password_here", "Please type your password here"));
        register.setText(store.translateOrDefault("register", "REGISTER"));

        GeneralUtils.setTextTranslated(or, "or_label");
        GeneralUtils.setTextTranslated(tvGoogle, "sign_in_with_google");

    }

    @BindView(R2.id.phone_number_prefix)
    Spinner phoneNumberPrefix;

    /**
     * Empty until setupViews copies in the first allowed country's dial code. After that it is not
     * overwritten there, because the fill happens only while the string is empty.
     */
    public String dialCode = "";

    /** The sign-up's phone error (LoginView's name for it, as the sign-in page has it): shown under the phone field. */
    @Override
    public void showOtpScreen(String message) {
        showPhoneNumberError(message);
    }

    /** As the sign-in page: the sign-in is logged for analytics under the customer's id (the session's when none is given). */
    @Override
    public void onAuthenticated(String customerId) {
        String id = customerId == null || customerId.isEmpty() ? SessionStore2.getInstance().getUserId() : customerId;
        Bundle bundle = new Bundle();
        bundle.putString("customer_id", id);
        // requireContext throws IllegalStateException if this runs while the fragment is detached.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("sign_in", bundle);
    }
}
