/*
 * Runs the guest sign-in screen: it collects a full name and a phone number prefixed with a chosen
 * country dial code, and passes them to LoginPresenter.guestLogin. The presenter answers through
 * the LoginView callbacks. onSocialLoginSuccess and onNewSocialCustomer each show a verification
 * dialog and may register an SMS receiver whose consent intent is launched through
 * consentLauncher, and hideLoading closes the dialogs and leaves the screen. The presenter is
 * created in onCreate and used from onViewCreated, where the Google sign-in client is also built.
 * The SMS receiver and both launchers are released in onDestroy.
 */
package com.zenmefen.auth.views

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.LoginView
import com.daimajia.androidanimations.library.Techniques
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.zenmefen.base.BaseActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.verification.views.CodeDialogFragment
import com.zenmefen.verification.views.VerifyCodeDialogFragment
import com.ixravel.solosdk.api.models.objects.AllowedCountries
import databinding.CartBinding
import app.auth.ui.CountryCodeAdapter
import app.auth.ui.GuestFragmentArgs
import login.LoginPresenter
import app.core3.ReceiverCallback
import intents.IntentResultListener
import app.ui.components.BaseHostFragment
import app.util.GeneralUtils

class GuestFragment : BaseHostFragment(), LoginView {

    lateinit var binding: CartBinding

    val args: GuestFragmentArgs by navArgs()
    lateinit var authPresenter: LoginPresenter
    var googleSignInClient: GoogleSignInClient? = null
    var codeDialog: CodeDialogFragment? = null
    var verifyCodeDialog: VerifyCodeDialogFragment? = null
    var smsReceiver: ReceiverCallback? = null
    /**
     * Refilled from the concept's allowed countries each time setupViews runs. The spinner adapter
     * is given this same list, so spinner positions index straight into it.
     */
    val countries = ArrayList<AllowedCountries>()
    /**
     * Digits placed in front of the phone number. setupViews seeds it from the first country only
     * when it is empty, so a chosen value survives view recreation. Spinner selections store it
     * without the "+".
     */
    var dialCode: String = ""
    /**
     * -1 means no country has been chosen yet; setupViews moves it to 0 when at least one country
     * exists.
     */
    var selectedCountryIndex = -1
    /**
     * Both launchers are registered as field initializers because registerForActivityResult has to
     * be called before the fragment is created.
     */
    var signInLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    var consentLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Ends a successful sign-in. It dismisses both code dialogs and the host's dialogs and shows
     * the translated "signed_in" toast. In MainActivity or NavigationActivity it then hands the
     * checkout flag back and navigates up, while in AuthActivity it finishes the activity.
     */
    override fun hideLoading() {
        codeDialog?.dismiss()
        verifyCodeDialog?.dismiss()
        activity?.let {
            (it as BaseActivity).dismissDialogs()
            Toast.makeText(it, SessionStore.getInstance().translate("signed_in"), Toast.LENGTH_SHORT).show()
        }
        (activity as? MainActivity)?.let {
            returnToCheckout(this)
        }
        (activity as? NavigationActivity)?.let {
            returnToCheckout(this)
        }
        (activity as? AuthActivity)?.finish()
    }

    override fun onAuthenticated(error: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authPresenter = LoginPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver was registered on the activity, so it is unregistered there; otherwise it
        // would outlive this fragment.
        smsReceiver?.let {
            activity?.unregisterReceiver(it)
        }
        signInLauncher = null
        consentLauncher = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authPresenter.initViews()
        activity?.let {
            val builderGso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            // The !! throws a NullPointerException if AppHelper returns no client id, so a missing
            // id fails here rather than when the Google card is tapped.
            builderGso.requestIdToken(AppHelper.getGoogleSignInClientId(it)!!)
            builderGso.requestEmail()
            googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(it, builderGso.build())
        }
    }

    override fun setupViews() {
        activity?.let {
            val act = it as BaseActivity
            act.animateSpringView(Techniques.SlideInUp, 300, binding.backButton, 8)
            act.animateSpringView(Techniques.SlideInUp, 300, binding.titleText, 8)
            act.animateSpringView(Techniques.SlideInUp, 350, binding.fullNameLabel, 8)
            act.animateSpringView(Techniques.SlideInUp, 400, binding.nameCard, 8)
            act.animateSpringView(Techniques.SlideInUp, 450, binding.phoneLabel, 8)
            act.animateSpringView(Techniques.SlideInUp, 500, binding.phoneCard, 8)
            act.animateSpringView(Techniques.SlideInUp, 550, binding.signInButton, 8)

            // Example: "google" shows both the "or" label and the Google card. "apple" or an empty
            // option hides both. Any other non-empty value shows the label but hides the card.
            val option = SessionStore.getInstance().concept.socialLoginOption
            if (option.isNotEmpty() && option != "apple") {
                act.animateSpringView(Techniques.SlideInUp, 600, binding.orLabel, 8)
                if (option.contains("google")) {
                    act.animateSpringView(Techniques.SlideInUp, 650, binding.googleCard, 8)
                } else {
                    binding.googleCard.visibility = View.GONE
                }
            } else {
                binding.orLabel.visibility = View.GONE
                binding.googleCard.visibility = View.GONE
            }
        }
        binding.backButton.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        val allowedC = SessionStore.getInstance().concept.allowedCountries
        countries.clear()
        countries.addAll(allowedC)
        // dialCode is only seeded when still empty, so returning to this screen keeps the
        // previously selected code.
        if (dialCode.isEmpty() && countries.isNotEmpty()) {
            dialCode = countries[0].dialCode
        }
        if (selectedCountryIndex == -1) {
            if (countries.size > 0) selectedCountryIndex = 0
        }
        binding.countrySpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedCountryIndex = position
                // Example: a country code of "+44" is stored as "44", which is then prefixed
                // directly to the typed number.
                dialCode = countries[position].dialCode.replace("+", "")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        val ccAdapter = CountryCodeAdapter(requireContext(), countries)
        binding.countrySpinner.adapter = ccAdapter
        // Caps the typed number so that dial code digits plus local digits stay within 13. With a
        // dial code of "+44", the filter allows 11 characters. The value is computed from dialCode
        // as it stands when setupViews runs.
        var maxLength = 13
        maxLength -= dialCode.replace("+", "").length
        binding.phoneInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        val phoneWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit to the number clears the phone error shown through showPasswordError.
                showPasswordError("")
            }
        }
        binding.phoneInput.addTextChangedListener(phoneWatcher)

        // Pressing Done on the keyboard runs the same validation and login as tapping the sign-in
        // button.
        binding.phoneInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.signInButton.performClick()
                true
            } else {
                false
            }
        }

        // Checks run in order: an empty name shows a warning in errorText, and an empty phone
        // shows the phone error. Otherwise the number is normalised and sent to the presenter
        // together with the checkout navigation argument.
        binding.signInButton.setOnClickListener {
            val name = binding.fullNameInput.text.toString().trim()
            if (name.isEmpty()) {
                showWarning(SessionStore.getInstance().translate("full_name_empty"))
            } else if (binding.phoneInput.text.toString().trim().isEmpty()) {
                showPasswordError(SessionStore.getInstance().translate("phone_empty"))
            } else {
                var finalPhone = binding.phoneInput.text.toString().trim()
                // A leading "00" prefix is dropped and written back into the field. With dial code
                // "44" and input "00123", the presenter receives "44123".
                if (binding.phoneInput.text.toString().startsWith("00")) {
                    finalPhone = finalPhone.substring(2)
                    binding.phoneInput.setText(finalPhone)
                }
                val phone = dialCode + finalPhone
                authPresenter.guestLogin(name, phone, args.checkout)
            }
        }
        binding.googleCard.setOnClickListener {
            if (googleSignInClient == null) {
                showError("Google Sign In is not supported")
            } else {
                var signInIntent: Intent = googleSignInClient!!.signInIntent
                signInLauncher?.launch(signInIntent)
            }
        }
    }

    /**
     * Here it carries phone-number errors. An empty string hides the message, which is how the
     * text watcher clears it. A non-empty message also dismisses the host's dialogs.
     */
    override fun showPasswordError(error: String) {
        if (error.isEmpty()) {
            binding.passwordError.visibility = View.GONE
        } else {
            binding.passwordError.text = error
            binding.passwordError.visibility = View.VISIBLE
            activity?.let {
                (it as BaseActivity).dismissDialogs()
            }
        }
    }

    override fun setupFonts() {}

    override fun setupTranslations() {
        GeneralUtils.setTextTranslated(binding.titleText, "log_in_as_guest_caps")
        GeneralUtils.setButtonTextKey("back", binding.backButton)
        binding.fullNameInput.hint = SessionStore.getInstance().translateOrDefault("enter_your_firstname_and_lastname", "Enter your first name and last name")
        GeneralUtils.setTextTranslated(binding.fullNameLabel, "full_name")
        GeneralUtils.setTextTranslated(binding.phoneLabel, "phone_number")
        GeneralUtils.setButtonText("sign_in_as_guest", "SIGN IN AS GUEST", binding.signInButton)
        GeneralUtils.setTextTranslated(binding.orLabel, "or_label")
        GeneralUtils.setTextTranslated(binding.googleLabel, "sign_in_with_google")
    }

    override fun showInfoMessage(info: String?) {}

    /**
     * Shows name warnings in errorText. An empty string hides the text, and a non-empty one also
     * dismisses the host's dialogs.
     */
    override fun showWarning(warning: String) {
        if (warning.isEmpty()) {
            binding.errorText.visibility = View.GONE
        } else {
            binding.errorText.text = warning
            binding.errorText.visibility = View.VISIBLE
            activity?.let {
                (it as BaseActivity).dismissDialogs()
            }
        }
    }

    /**
     * Errors appear in the host's alert dialog with an empty title. Any host that is not a
     * BaseActivity fails the cast.
     */
    override fun showError(error: String) {
        activity?.let {
            (it as BaseActivity).showAlertDialog("", error)
        }
    }

    fun showMessage(message: String?) {
        activity?.let {
            (it as BaseActivity).dismissDialogs()
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showToast(success: String) {
    }

    /**
     * The cast throws ClassCastException for anything other than a LoginPresenter.
     */
    override fun setPresenter(presenter: Any?) {
        this.authPresenter = presenter as LoginPresenter
    }

    /**
     * If the code dialog is showing, it is only dismissed and no SMS receiver is set up. Otherwise
     * a receiver is registered and SMS user consent is started. In both cases
     * VerifyCodeDialogFragment is then shown with the customer's credentials and the checkout
     * flag.
     */
    override fun onSocialLoginSuccess(customerId: String, email: String, password: String, phoneNumber: String, checkout: Boolean) {
        activity?.let {
            (it as BaseActivity).dismissDialogs()
        }
        val dialog: Dialog?
        dialog = codeDialog?.dialog

        if (codeDialog != null && dialog != null && dialog.isShowing) {
            codeDialog?.dismiss()
        } else {
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Any earlier receiver is unregistered before a new one is created. This keeps at most
            // one registered, so onDestroy has a single receiver to release.
            smsReceiver?.let { activity?.unregisterReceiver(it) }
            smsReceiver = ReceiverCallback(13)
            smsReceiver?.listener = IntentResultListener { intent ->
                intent?.let { consentLauncher?.launch(it) }
            }
            activity?.let {
                // Passing SmsRetriever.SEND_PERMISSION limits the broadcasts delivered to senders
                // holding that permission. The listener forwards any consent intent it receives to
                // consentLauncher.
                it.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
                val client = SmsRetriever.getClient(it)
                // A null sender lets the consent prompt cover a message from any number.
                val task: Task<Void> = client.startSmsUserConsent(null)
                task.addOnSuccessListener {
                }.addOnFailureListener {
                }
            }

        }
        var bundle = GeneralUtils.createBooleanArgs("guest", "order_history", checkout, false)!!
        bundle.putBoolean("cart", false)
        bundle.putBoolean("order_type", false)
        bundle.putBoolean("favorite_home", false)
        bundle.putBoolean("favorite_menu_item", false)
        bundle.putString("customer_id", customerId)
        bundle.putString("email", email)
        bundle.putString("password", password)
        bundle.putString("phone_number", phoneNumber)
        verifyCodeDialog = VerifyCodeDialogFragment().apply {
            arguments = bundle
        }
        verifyCodeDialog?.show(childFragmentManager, "VerifyCodeDialogFragment")

        // The completed-registration event is logged only when the presenter holds a non-empty
        // imageUrl.
        if (authPresenter.imageUrl.isNotEmpty()) {
            SignUpAppEvents.logCompletedRegistration(requireContext(), authPresenter.imageUrl)
        }
    }

    /**
     * Follows onSocialLoginSuccess, but it always dismisses the code dialog and sets up SMS
     * consent. It then shows CodeDialogFragment with checkout false and an empty phone number.
     */
    override fun onNewSocialCustomer(customerId: String, email: String, password: String) {
        activity?.let {
            (it as BaseActivity).dismissDialogs()
        }
        codeDialog?.dismiss()
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsReceiver?.let { activity?.unregisterReceiver(it) }
        smsReceiver = ReceiverCallback(13)
        smsReceiver?.listener = IntentResultListener { intent ->
            intent?.let { consentLauncher?.launch(it) }
        }
        activity?.let {
            it.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
            val client = SmsRetriever.getClient(it)
            val task: Task<Void> = client.startSmsUserConsent(null)
            task.addOnSuccessListener {
            }.addOnFailureListener {
            }
        }
        var bundle = GeneralUtils.createBooleanArgs("guest", "order_history", false, false)!!
        bundle.putBoolean("cart", false)
        bundle.putBoolean("order_type", false)
        bundle.putBoolean("favorite_home", false)
        bundle.putBoolean("favorite_menu_item", false)
        bundle.putString("customer_id", customerId)
        bundle.putString("email", email)
        bundle.putString("password", password)
        bundle.putString("phone_number", "")
        codeDialog = CodeDialogFragment().apply {
            arguments = bundle
        }
        codeDialog?.show(childFragmentManager, "CodeDialogFragment")

    }

    override fun showOtpScreen(error: String) {
    }

    override fun navigateToHome(error: String) {
    }

    /**
     * The event, metricName and metricValue arguments are ignored. The host always logs "Login"
     * with the given map, whose cast to a String-keyed map is unchecked.
     */
    override fun logEvent(event: String?, map: HashMap<*, *>?, metricName: String?, metricValue: Double) {
        activity?.let {
            (it as BaseActivity).logEventAttributesMetric("Login", map as HashMap<String, String>?, "", 0.0)
        }
    }

    companion object {
        /**
         * Publishes the checkout flag under the result key "fragmentResult" for the previous
         * destination, then pops this screen off the navigation stack.
         */
        fun returnToCheckout(frag: GuestFragment) {
            frag.setFragmentResult("fragmentResult", bundleOf("checkout" to frag.args.checkout))
            frag.findNavController().navigateUp()
        }
    }
}
