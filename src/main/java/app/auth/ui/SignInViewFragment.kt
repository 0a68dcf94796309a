/*
 * Shows the sign-in form and implements LoginView, so a DispatchingCallback presenter can push
 * errors, messages and results back into it. The presenter is created in onCreate. onViewCreated
 * reads the login mode from the session concept and then calls the presenter's initViews.
 * Callbacks either update error texts on the view binding or forward to the host found in
 * onAttach, which is cast to AuthFragment. onResume slides the form in once per instance, and
 * onPause stores the typed login id while no customer is stored.
 */
package app.auth.ui

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.daimajia.androidanimations.library.Techniques
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.R
import com.zenmefen.auth.views.AuthFragment
import com.zenmefen.auth.views.ForgotPasswordDialogFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.AllowedCountries
import com.ixravel.solosdk.api.models.objects.LoginOption

import app.network.DispatchingCallback
import app.util.GeneralUtils
import app.tasks.SegmentPositionListener
import app.tracking.listeners.ItemSelectedDispatcher
import app.feedback.listeners.FeedbackEditorActionListener
import app.city.dialog.TextChangeDispatcher
import app.ui.components.BaseHostFragment
import payment.ui.PhoneTextWatcher
import ui.binding.ScrollScreenBinding
import auth.LoginView

import java.util.HashMap
import java.util.Locale

/**
 * retainInstance is set in onCreate, so the same instance and its fields outlive configuration
 * changes, while the binding is rebuilt with each new view.
 */
class SignInViewFragment : BaseHostFragment(), LoginView {
    @JvmField
    var presenter: DispatchingCallback? = null
    var binding: ScrollScreenBinding? = null
    /**
     * Resolved in onAttach and cleared in onDestroy. Most callbacks cast it to AuthFragment, so
     * they depend on the host being that fragment.
     */
    @JvmField
    var listener: LoadingDialogHost? = null
    /**
     * Cleared on the first onResume, so the entrance animation runs once for this instance, even
     * when a retained instance gets a new view.
     */
    @JvmField
    var animateOnResume = true
    @JvmField
    var forgotPasswordDialog: ForgotPasswordDialogFragment? = null
    /**
     * Assigned in onViewCreated. onResume and setupTranslations read it, so they must not run
     * before the view is created.
     */
    lateinit var loginOption: LoginOption
    var pendingFocus = true

    val countries: ArrayList<AllowedCountries> = ArrayList()
    var dialCode = ""
    /**
     * A value of -1 means no country is chosen yet. setupViews moves it to 0 once the concept
     * supplies at least one country.
     */
    var selectedCountryIndex = -1
    var showCountryCodes = true
    var lastEventTime: Long = 0

    /**
     * Does nothing when no host was attached.
     */
    override fun hideLoading() {
        listener?.let {
            (it as AuthFragment).hideLoading()
        }
    }

    /**
     * An empty message hides the username error label. Any other text is shown in it. In both
     * cases the host's dialogs are dismissed.
     */
    override fun showInfoMessage(error: String) {
        binding?.apply {
            if (error.isEmpty()) {
                usernameErrorText.visibility = View.GONE
            } else {
                usernameErrorText.text = error
                usernameErrorText.visibility = View.VISIBLE
            }
        }
        listener?.dismissDialogs()
    }

    override fun onAuthenticated(customerId: String?) {
        // Falls back to the stored user id when the presenter passes null or an empty id, so the
        // event always carries the best id available.
        val customerIdFinal = if (customerId.isNullOrEmpty()) SessionStore2.getInstance().getUserId() else customerId
        val bundle = bundleOf("customer_id" to customerIdFinal)
        // Logs a "sign_in" analytics event whose bundle holds the resolved id under "customer_id".
        FirebaseAnalytics.getInstance(requireContext()).logEvent("sign_in", bundle)
    }

    override fun onSocialLoginSuccess(customerId: String, email: String, password: String, phoneNumber: String, isNewCustomer: Boolean) {
        listener?.let { (it as AuthFragment).onSocialLoginSuccess(customerId, email, password, phoneNumber, isNewCustomer) }
    }

    override fun showError(error: String) {
        // Clears any error still shown in the forgot-password dialog before the host displays the
        // new error.
        forgotPasswordDialog?.showError("")
        listener?.let {
            (it as AuthFragment).showError(error)
        }
    }

    override fun onNewSocialCustomer(customerId: String, email: String, password: String) {
        listener?.let { (it as AuthFragment).onNewSocialCustomer(customerId, email, password) }
    }

    /**
     * Closes the forgot-password dialog and any host dialogs first. Then the host shows the
     * message as the second argument of showAlertDialog.
     */
    override fun showToast(success: String) {
        forgotPasswordDialog?.dismiss()
        listener?.dismissDialogs()
        listener?.let { (it as AuthFragment).showAlertDialog("", success) }
    }

    override fun showWarning(error: String) {

    }

    /**
     * Reuses the phone error label. An empty string hides it, and other text is shown.
     */
    override fun showOtpScreen(error: String) {
        binding?.apply {
            if (error.isEmpty()) {
                phoneErrorText.visibility = View.GONE
            } else {
                phoneErrorText.text = error
                phoneErrorText.visibility = View.VISIBLE
            }
            listener?.dismissDialogs()
        }
    }

    override fun navigateToHome(error: String) {

    }

    /**
     * Only the extras are forwarded. The activity records them under the fixed name "Login", with
     * an empty string and 0.0 as the last arguments. Nothing is logged when there is no host or
     * the host fragment has no activity.
     */
    override fun logEvent(event: String?, extras: HashMap<*, *>?, contentType: String?, value: Double) {
        listener?.let {
            val activity = (it as AuthFragment).activity
            if (activity != null) {
                (activity as BaseActivity).logEventAttributesMetric("Login", extras as HashMap<String, String>?, "", 0.0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the layout and keeps its binding. onDestroyView releases it, so every
        // binding?.apply block is skipped while no view exists.
        var inflate = inflater.inflate(R.layout.fragment_sign_in, container, false)
        binding = ScrollScreenBinding.bind(inflate)
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is preferred when it implements LoadingDialogHost, then the parent
        // fragment. Otherwise listener stays null and host calls are skipped.
        listener = if (context is LoadingDialogHost) {
            context
        } else if (parentFragment is LoadingDialogHost) {
            parentFragment as LoadingDialogHost
        } else {
            null
        }
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment instance across configuration changes, so onCreate does not run again
        // for it and the presenter is kept.
        retainInstance = true
        presenter = DispatchingCallback(this)
    }

    override fun onPause() {
        super.onPause()
        // The login id is saved only while no customer is stored. The saved value comes from
        // whichever card is visible: the username field in email mode, the phone field otherwise.
        if (!SessionStore2.getInstance().hasCustomer()) {
            if (binding?.usernameCard?.visibility == View.VISIBLE) {
                SessionStore.getInstance().setSigninUsername(binding?.usernameInput?.text.toString())
            } else {
                SessionStore.getInstance().setSigninUsername(binding?.phoneInput?.text.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The form is animated in only on the first resume
        if (animateOnResume) {
            animateOnResume = false
            // Sets the final card visibility before animating, so the card that matches the login
            // mode is the one that slides in.
            binding?.apply {
                loginIdLabel.visibility = View.VISIBLE
                if (loginOption != LoginOption.EMAIL) {
                    phoneCard.visibility = View.VISIBLE
                    usernameCard.visibility = View.GONE
                } else {
                    usernameCard.visibility = View.VISIBLE
                    phoneCard.visibility = View.GONE
                }
            }
            listener?.let {
                binding?.apply {
                    // Every animateView call passes View.GONE as the last argument. The second
                    // argument grows down the form (300 for the label up to 550 for the
                    // forgot-password text, 800 for the language switcher), so the views enter
                    // from top to bottom.
                    val visibilityMode = View.GONE
                    (listener as AuthFragment).animateView(Techniques.SlideInUp, 300, loginIdLabel, visibilityMode)
                    if (loginOption != LoginOption.EMAIL) {
                        (listener as AuthFragment).animateView(Techniques.SlideInUp, 350, phoneCard, visibilityMode)
                    } else {
                        (listener as AuthFragment).animateView(Techniques.SlideInUp, 350, usernameCard, visibilityMode)
                    }
                    (listener as AuthFragment).animateView(Techniques.SlideInUp, 400, passwordLabel, visibilityMode)
                    (listener as AuthFragment).animateView(Techniques.SlideInUp, 450, passwordCard, visibilityMode)
                    (listener as AuthFragment).animateView(Techniques.SlideInUp, 500, signInButton, visibilityMode)
                    (listener as AuthFragment).animateView(Techniques.SlideInUp, 550, forgotPasswordText, visibilityMode)
                    (listener as AuthFragment).animateView(Techniques.SlideInUp, 800, languageSwitcher.rootLayout, visibilityMode)
                    // The social login option is a single string tested by substring. For example,
                    // "google,solo-guest" animates both buttons, while exactly "apple" or an empty
                    // value hides the or-label, the guest button and the Google card.
                    val loginArray = SessionStore.getInstance().concept.socialLoginOption
                    if (loginArray.isNotEmpty() && loginArray != "apple") {
                        (listener as AuthFragment).animateView(Techniques.SlideInUp, 600, orLabel, visibilityMode)
                        if (loginArray.contains("solo-guest")) {
                            (listener as AuthFragment).animateView(Techniques.SlideInUp, 650, guestSignInButton, visibilityMode)
                        } else {
                            guestSignInButton.visibility = View.GONE
                        }
                        if (loginArray.contains("google")) {
                            (listener as AuthFragment).animateView(Techniques.SlideInUp, 700, googleSignInCard, visibilityMode)
                        } else {
                            googleSignInCard.visibility = View.GONE
                        }
                    } else {
                        orLabel.visibility = View.GONE
                        googleSignInCard.visibility = View.GONE
                        guestSignInButton.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initViews, since the presenter's work and later lifecycle calls read
        // loginOption.
        loginOption = LoginOption.get(SessionStore.getInstance().concept.loginOption)
        presenter?.initViews()
    }

    override fun showPasswordError(error: String) {
        binding?.apply {
            if (error.isEmpty()) {
                passwordErrorText.visibility = View.GONE
            } else {
                passwordErrorText.text = error
                passwordErrorText.visibility = View.VISIBLE
            }
        }

    }

    /**
     * The presenter passed in must be a DispatchingCallback. The cast throws for any other type.
     */
    override fun setPresenter(presenter: Any?) {
        this.presenter = presenter as DispatchingCallback
    }

    override fun setupFonts() {

    }

    override fun setupTranslations() {
        binding?.apply {
            // The login id label reads "phone number" for every mode except EMAIL, matching the
            // card chosen in setupViews.
            if (loginOption != LoginOption.EMAIL) {
                GeneralUtils.setTextWithArgs("phone_number", "PHONE NUMBER", loginIdLabel)
            } else {
                GeneralUtils.setTextWithArgs("username_caps", "USERNAME", loginIdLabel)
            }
            // Each hint comes from the translated text with the given fallback, then is lowercased
            // in the device locale and trimmed.
            phoneInput.hint = GeneralUtils.getTranslatedChecked("enter_phone_number_caps", "ENTER PHONE NUMBER", "getTranslations(...)")!!.lowercase(Locale.getDefault()).trim()
            usernameInput.hint = GeneralUtils.getTranslatedChecked("enter_mobile_or_email_address", "enter_mobile_or_email_address", "getTranslations(...)")!!.lowercase(Locale.getDefault()).trim()
            GeneralUtils.setTextTranslated(phoneLabel, "phone_number")
            GeneralUtils.setTextTranslated(passwordLabel, "password")
            passwordInput.hint = GeneralUtils.getTranslatedChecked("please_type_your_password_here", "Please type your password here", "getTranslations(...)")!!.lowercase(Locale.getDefault()).trim()
            GeneralUtils.setButtonTextKey("sign_in", signInButton)
            GeneralUtils.setTextTranslated(forgotPasswordText, "forgot_password")
            GeneralUtils.setTextTranslated(orLabel, "or_label")
            GeneralUtils.setButtonText("sign_in_as_guest", "SIGN IN AS GUEST", guestSignInButton)
            GeneralUtils.setTextWithArgs("sign_in_with_google", "Sign in with Google", googleSignInText)
        }

    }

    override fun setupViews() {
        val concept = SessionStore.getInstance().concept
        val loginOptions = concept.socialLoginOption
        binding?.apply {
            // With no social login option, the or-label and both social buttons are hidden.
            // Otherwise the guest button and the Google card are only made visible here, never
            // hidden.
            if (loginOptions.isEmpty()) {
                orLabel.visibility = View.GONE
                googleSignInCard.visibility = View.GONE
                guestSignInButton.visibility = View.GONE
            } else {
                // The or-label is hidden when "apple" is the only option and shown for any other
                // non-empty value.
                if (loginOptions == "apple") {
                    orLabel.visibility = View.GONE
                } else {
                    orLabel.visibility = View.VISIBLE
                }
                if (loginOptions.contains("solo-guest")) {
                    guestSignInButton.visibility = View.VISIBLE
                }
                if (loginOptions.contains("google")) {
                    googleSignInCard.visibility = View.VISIBLE
                }
            }
            if (loginOption != LoginOption.EMAIL) {
                phoneCard.visibility = View.VISIBLE
                usernameCard.visibility = View.GONE
                // Pre-fills the visible field from the "SigninUsername" preference, with an empty
                // default.
                phoneInput.setText(SessionStore.getInstance().preferences.getString("SigninUsername", ""))
            } else {
                usernameCard.visibility = View.VISIBLE
                phoneCard.visibility = View.GONE
                usernameInput.setText(SessionStore.getInstance().preferences.getString("SigninUsername", ""))
            }
            // With exactly one allowed country there is nothing to pick, so the spinner loses its
            // background and is disabled.
            if (SessionStore.getInstance().concept.allowedCountries.size == 1) {
                countrySpinner.background = null
                countrySpinner.isEnabled = false
            }
            // The list is refilled on every call. The adapter below is built on this same list.
            countries.clear()
            countries.addAll(SessionStore.getInstance().concept.allowedCountries)
            // dialCode is only filled when it is still empty, so on a retained instance an earlier
            // value survives the view being rebuilt.
            if (dialCode.isEmpty() && countries.isNotEmpty()) {
                dialCode = countries[0].dialCode
            }
            if (selectedCountryIndex == -1 && countries.size > 0) {
                selectedCountryIndex = 0
            }
            countrySpinner.onItemSelectedListener = ItemSelectedDispatcher(this@SignInViewFragment, 5)
            countrySpinner.adapter = CountryCodeAdapter(requireContext(), countries)
            // The phone number together with its dial code may not exceed 13 digits
            val maxLengthOfNumber = 13
            // Leaves room for the dial code's digits, with the plus sign removed. For example,
            // "+966" has 3 digits, so the field accepts 13 − 3 = 10 characters. With an empty dial
            // code the limit stays 13.
            val maxLengthOfInput = maxLengthOfNumber - dialCode.replace("+", "").length
            // The filter is set once, from the dial code known when setupViews runs.
            phoneInput.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    maxLengthOfInput
                )
            )
            val phoneTextWatcher = PhoneTextWatcher(this@SignInViewFragment, 4)
            // binding!! is reached inside binding?.apply, so the binding is non-null at this
            // point.
            val textChange = TextChangeDispatcher(4, binding!!, this@SignInViewFragment)
            phoneInput.addTextChangedListener(phoneTextWatcher)
            passwordInput.addTextChangedListener(textChange)
            passwordInput.setOnEditorActionListener(FeedbackEditorActionListener(this@SignInViewFragment, 2))
            // The same click listener class serves the visibility toggle and the sign-in button.
            // It is told apart by its integer argument.
            binding?.passwordVisibilityToggle?.setOnClickListener(LoginClickListener(this@SignInViewFragment, binding!!, 0))
            binding?.signInButton?.setOnClickListener(LoginClickListener(this@SignInViewFragment, binding!!, 1))
            // Forgot password, guest sign-in and Google sign-in share AuthClickListener, each with
            // its own integer argument.
            forgotPasswordText.setOnClickListener(AuthClickListener(this@SignInViewFragment, 0))
            guestSignInButton.setOnClickListener(AuthClickListener(this@SignInViewFragment, 1))
            googleSignInCard.setOnClickListener(AuthClickListener(this@SignInViewFragment, 2))
            val activeLanguages = SessionStore.getInstance().concept.languages.toList()
            binding?.languageSwitcher?.apply {
                // Each language button is visible only when the concept's languages contain its
                // code, ignoring case. For example, "FR" still shows the French button.
                frenchButton.visibility = if (activeLanguages.find { it.equals("fr", true) }.isNullOrEmpty()) View.GONE else View.VISIBLE
                englishButton.visibility = if (activeLanguages.find { it.equals("en-us", true) }.isNullOrEmpty()) View.GONE else View.VISIBLE
                arabicButton.visibility = if (activeLanguages.find { it.equals("ar-sa", true) }.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            binding?.languageSwitcher?.languageGroup?.apply {

                // Select the segment matching the current app language
                val position = if (!DynamicHolder.getInstance().isArabic) {
                    if (DynamicHolder.getInstance().isFrench) {
                        1
                    } else {
                        2
                    }
                } else {
                    0
                }
                // The segment is positioned before the change listener is attached.
                setPosition(position, true)
                setOnPositionChangedListener(
                    SegmentPositionListener(
                        this@SignInViewFragment,
                        this@apply, binding!!, 3
                    )
                )
            }
            usernameInput.requestFocus()
        }
    }

}
