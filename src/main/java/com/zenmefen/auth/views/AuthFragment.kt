/*
 * Hosts the sign-in and register pages in a tabbed pager and carries Google, Facebook and
 * presenter-driven authentication through to the screen that opened it. The presenter reports
 * through the view callbacks here. Those callbacks pass field errors and messages to whichever
 * pager page is current, then hide the host activity's dialogs. When a social sign-in needs a
 * code, a verification dialog is shown and an SMS consent receiver is registered; the receiver is
 * held in smsReceiver and unregistered in onDestroy. On completion, hideLoading may sign the
 * customer into the analytics user manager, then finishAuthFlow either returns a fragment result
 * and navigates up, or finishes the standalone activity.
 */
package com.zenmefen.auth.views

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.api.SoloApi as ApiClient
import auth.AuthPagerAdapter
import auth.InfoMessageView
import app.auth.ui.AuthFragmentResultCallback as AuthActivityResultCallback
import app.auth.ui.AuthFragmentArgs
import authflow.AuthPageChangeListener
import auth.LoginView
import app.auth.ui.SignInViewFragment as LoginFragment
import app.callback.MultiTaskDispatcher as MultiTaskCallback
import com.daimajia.androidanimations.library.Techniques
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.base.BaseApplication
import app.ui.components.BaseHostFragment as BaseFragment
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DataManager
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.verification.views.VerifyCodeDialogFragment
import databinding.LayoutAuthBinding
import com.zenmefen.splash.RequestCallback
import app.callback.MultiTaskDispatcher
import app.solo.SoloSession
import eventreport.ReportUtils
import presenter.AuthPresenter
import app.core3.ReceiverCallback
import social.FacebookProfileCallback
import encryption.EncryptionUtils
import app.analytics2.UserAttribute as UpdateType
import binding.ViewFinder
import java.util.Locale
import java.util.UUID

class AuthFragment : BaseFragment(), InfoMessageView, FacebookCallback<LoginResult>, LoginView, app.auth.ui.LoadingDialogHost {

    /**
     * Assigned only in onCreateView; every later callback reads it, so none may run before the
     * view exists.
     */
    lateinit var binding: LayoutAuthBinding
    /**
     * Replaced by a fresh AuthPresenter in each onCreate, so a presenter handed to setPresenter
     * before onCreate does not survive.
     */
    lateinit var authPresenter: AuthPresenter

    /**
     * Set in setupViews. Until then most page-routing callbacks return early, because the safe
     * call yields null.
     */
    var pagerAdapter: AuthPagerAdapter? = null

    /**
     * Built in onViewCreated only when an activity is attached. While it is null,
     * startGoogleSignIn shows the translated google_error toast instead of launching.
     */
    var googleClient: GoogleSignInClient? = null

    /**
     * Holds the latest dialog opened by onSocialLoginSuccess or onNewSocialCustomer; hideLoading
     * dismisses it when authentication ends.
     */
    var verifyCodeDialog: VerifyCodeDialogFragment? = null
    /**
     * At most one receiver is kept: each registration first unregisters the one stored here, and
     * onDestroy unregisters whatever remains.
     */
    var smsReceiver: ReceiverCallback? = null

    /**
     * Navigation arguments: signIn chooses the first tab, and history, account, elvetro and
     * checkout are echoed back in the fragment result.
     */
    val viewModel: AuthFragmentArgs by navArgs()

    /**
     * Read once by setupViews: true opens page 0 (LoginFragment), false opens page 1
     * (RegisterFragment). It is then set to false, so a second setupViews call would open page 1.
     */
    var startOnRegister = true

    /**
     * Passed to LoginManager in onViewCreated so that Facebook login results reach onSuccess,
     * onCancel and onError here.
     */
    val eventListener = CallbackManagerImpl()

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; the result callback receives this fragment and 0.
     */
    var googleSignInLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AuthActivityResultCallback(this, 0))

    /**
     * Registered the same way, but its result callback receives 1; intentLauncher returns this
     * launcher.
     */
    var facebookSignInLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AuthActivityResultCallback(this, 1))

    /** The SMS consent screen's launcher (the SMS receiver's listeners start it; its result callback reads the message). */
    val intentLauncher: ActivityResultLauncher<Intent>?
        get() = facebookSignInLauncher


    /**
     * Throws ClassCastException for anything that is not an AuthPresenter.
     */
    override fun setPresenter(presenter: Any) {
        this.authPresenter = presenter as AuthPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        authPresenter = AuthPresenter(this)
        // Example: signIn = true leaves startOnRegister true, so setupViews selects page 0.
        startOnRegister = viewModel.signIn
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds by hand: id is updated before each lookup, so the exception names the first
        // required view that is missing.
        val view = inflater.inflate(R.layout.layout_auth, container, false)

        // find all of the views
        var id = R.id.iv_back
        val ivBack = ViewFinder.findChildViewById(id, view) as AppCompatImageButton?
        if (ivBack != null) {
            // The root of layout_auth must be a ConstraintLayout, or this cast throws.
            val clMain = view as ConstraintLayout
            id = R.id.tab_layout
            val tabLayout = ViewFinder.findChildViewById(id, view) as TabLayout?
            if (tabLayout != null) {
                id = R.id.vp
                val vp = ViewFinder.findChildViewById(id, view) as ViewPager?
                if (vp != null) {
                    binding = LayoutAuthBinding(clMain, ivBack, tabLayout, vp)
                    return clMain
                }
            }
        }
        // Example: if vp is absent, id already holds R.id.vp, so the message names that resource.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun onDestroy() {
        super.onDestroy()

        // The receiver was registered on the activity, so it is unregistered there; nothing
        // happens when no activity is attached.
        smsReceiver?.let { receiver ->
            activity?.unregisterReceiver(receiver)
        }

        // With both launchers cleared, a later startGoogleSignIn takes its error branch instead of
        // launching.
        googleSignInLauncher = null
        facebookSignInLauncher = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears any loading dialog left over from a previous step before the presenter starts.
        dismissDialogs()
        binding.tabLayout.setBackgroundResource(R.color.store_color)

        authPresenter.subscribe()
        // Routes Facebook results through eventListener to this fragment's FacebookCallback
        // methods.
        LoginManager.getInstance().registerCallback(eventListener, this)

        // The !! throws if no Google client id is configured; the id token request depends on that
        // id.
        activity?.let { act ->
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppHelper.getGoogleSignInClientId(act)!!)
                .requestEmail()
                .run {
                    googleClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(act, build())
                }
        }
    }

    /**
     * The Graph "me" request asks only for the email field and runs asynchronously.
     * FacebookProfileCallback receives 5, this fragment and the Facebook user id.
     */
    override fun onSuccess(loginResult: LoginResult) {
        // Facebook login result handling
        val request: GraphRequest = GraphRequest.newMeRequest(
            loginResult.accessToken,
            FacebookProfileCallback(5, this, loginResult.accessToken.userId)
        )
        val parameters = bundleOf("fields" to "email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * A cancelled Facebook login is reported with the same translated facebook_error text as an
     * error that has no message.
     */
    override fun onCancel() {
        // Facebook cancel handling
        dismissDialogs()
        val mError: String = SessionStore.getInstance().translate("facebook_error")
        showToast2(mError)
    }

    override fun onError(error: FacebookException) {
        // Facebook error handling
        dismissDialogs()
        // Uses the exception's own message when there is one, otherwise the translated
        // facebook_error text.
        var fb_error = error.message
        if (fb_error == null) {
            fb_error = SessionStore.getInstance().translate("facebook_error")
        }
        showToast2(fb_error!!)
    }

    companion object {
        @JvmStatic
        fun sendResultAndNavigateUp(fragment: AuthFragment) {
            // The result is set before navigateUp, under the key "fragmentResult", and carries the
            // four navigation arguments back unchanged.
            fragment.setFragmentResult(
                requestKey = "fragmentResult",
                result = bundleOf(
                    "history" to fragment.viewModel.history,
                    "account" to fragment.viewModel.account,
                    "elvetro" to fragment.viewModel.elvetro,
                    "checkout" to fragment.viewModel.checkout
                )
            )
            fragment.findNavController().navigateUp()
        }
    }

    override fun setupTranslations() {
    }

    override fun setupFonts() {
    }

    override fun setupViews() {
        // Slides the tab bar in over 250 ms.
        animateView(
            Techniques.SlideInUp,
            250L,
            binding.tabLayout,
            8
        )

        // Page order is fixed: index 0 is LoginFragment and index 1 is RegisterFragment. The
        // routing callbacks below find the current page by its type.
        val adapter = AuthPagerAdapter(childFragmentManager)
        adapter.fragments = ArrayList<Fragment>().also { list ->
            list.add(LoginFragment())
            list.add(RegisterFragment())
        }
        pagerAdapter = adapter

        binding.vp.adapter = adapter
        // Links the tabs to the pager so that selecting a tab and swiping stay in step.
        binding.tabLayout.setupWithViewPager(binding.vp)
        binding.vp.setCurrentItem(if (!startOnRegister) 1 else 0)
        startOnRegister = false

        binding.vp.addOnPageChangeListener(AuthPageChangeListener(this, 0))

        // The back button returns the same fragment result as a completed flow, then navigates up.
        binding.ivBack.setOnClickListener { view: View? ->
           sendResultAndNavigateUp(this)
        }

    }

    /**
     * Hides dialogs before the toast; shows nothing when no activity is attached.
     */
    fun showToast2(message: String) {
        dismissDialogs()
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Success text and error text both appear in the host activity's alert dialog with an empty
     * title.
     */
    override fun showToast(success: String) {
        showAlertDialog("", success)
    }

    override fun showError(error: String) {
        showAlertDialog("", error)
    }

    /**
     * Only the register page shows warnings. The dialogs are hidden only for a non-empty message,
     * so an empty string leaves a loading dialog visible.
     */
    override fun showWarning(error: String) {
        var frg =
            pagerAdapter?.getItem(binding.vp.currentItem) as? BaseFragment
                ?: return

        if (frg is RegisterFragment)
            frg.showWarning(error)

        if (error.length > 0)
            dismissDialogs()
    }

    /**
     * Both page types show password errors; as elsewhere, an empty message keeps the dialogs open.
     */
    override fun showPasswordError(error: String) {
        var frg =
            pagerAdapter?.getItem(binding.vp.currentItem) as? BaseFragment
                ?: return

        if (frg is RegisterFragment)
            frg.showPasswordError(error)
        else if (frg is LoginFragment)
            frg.showPasswordError(error)
        if (error.length > 0)
            dismissDialogs()
    }

    /**
     * Any current page that implements InfoMessageView receives the message; the dialogs are
     * hidden only when the message is non-empty.
     */
    override fun showInfoMessage(error: String) {
        var frg =
            pagerAdapter?.getItem(binding.vp.currentItem) as? InfoMessageView
                ?: return
        frg.showInfoMessage(error)
        if (error.length == 0)
            return
        dismissDialogs()
    }

    /**
     * Both page types receive the OTP request; the dialogs are hidden only when the message is
     * non-empty.
     */
    override fun showOtpScreen(error: String) {
        var frg =
            pagerAdapter?.getItem(binding.vp.currentItem) as BaseFragment

        if (frg is LoginFragment)
            frg.showOtpScreen(error)
        else if (frg is RegisterFragment)
            frg.showOtpScreen(error)

        if (error.length == 0)
            return
        dismissDialogs()
    }

    /**
     * Example: navigateToHome("") on the register page forwards the call but keeps the loading
     * dialog; a non-empty message also hides it.
     */
    override fun navigateToHome(error: String) {
        var frg =
            pagerAdapter?.getItem(binding.vp.currentItem) as? BaseFragment
                ?: return

        // only the register page handles this
        if (frg is RegisterFragment)
            frg.navigateToHome(error)

        if (error.length == 0)
            return
        dismissDialogs()
    }

    /**
     * Skips logging once the parent manager has saved its state. Otherwise logs sign_in with the
     * email, or with the stored user id when the email is null or empty.
     */
    override fun onAuthenticated(email: String?) {
        if (parentFragmentManager.isStateSaved)
            return

        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("sign_in", bundleOf("customer_id" to if (email.isNullOrEmpty()) SessionStore2.getInstance().getUserId() else email))
    }

    /**
     * Both paths dismiss the verify dialog, clear the stored verification code, hide the dialogs
     * and call finishAuthFlow. The first path also signs the customer into the analytics user
     * manager.
     */
    override fun hideLoading() {
        val uid = EncryptionUtils.getHydraUserManager(requireContext())
        // Takes the first path only when a user manager exists and the application is a
        // BaseApplication with analytics enabled.
        if (uid != null && (requireContext().applicationContext as? BaseApplication)?.isAnalyticsEnabled() == true) {
            var customer = SessionStore2.getInstance().getCustomer()
            var phoneNumber = customer?.attributes?.mobile

            // The mobile number is the identifier, so a customer without a non-blank mobile number
            // takes the plain path.
            if ((customer?.attributes != null) && (phoneNumber != null) && !(phoneNumber.isBlank())) {
                val id = phoneNumber
                try {
                    val firstName = customer.attributes?.firstName ?: ""
                    val lastName = customer.attributes?.lastName ?: ""
                    val customerEmail = customer.attributes?.email ?: ""
                    val phone = customer.attributes?.mobile
                    uid.signIn(id, firstName, lastName, customerEmail, phone, emptyMap())
                    // The notification permission decides the stored opt-in: granted stores "true"
                    // under both push keys, and otherwise both get "false". updateUser is then
                    // called the same way in either case.
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        ReportUtils.saveString("PROM_PUSH_OPTED", true.toString())
                        ReportUtils.saveString("TRANS_PUSH_OPTED", true.toString())
                        uid.updateUser(id, null, null, null,
                            null, UpdateType.PREFERENCES)
                    } else {
                        ReportUtils.saveString("PROM_PUSH_OPTED", false.toString())
                        ReportUtils.saveString("TRANS_PUSH_OPTED", false.toString())
                        uid.updateUser(id, null, null, null,
                            null, UpdateType.PREFERENCES)
                    }

                } catch (e: Exception) {
                    e.message
                }
                verifyCodeDialog?.dismiss()
                DataManager.getInstance().setVerificationCode("")
                dismissDialogs()

                finishAuthFlow()
                return
            }
        }

        verifyCodeDialog?.dismiss()
        DataManager.getInstance().setVerificationCode("")
        dismissDialogs()
        finishAuthFlow()
    }

    /**
     * MainActivity and NavigationActivity hosts get the fragment result and navigate up. An
     * AuthActivity host returns RESULT_OK and finishes. Any other host does nothing.
     */
    fun finishAuthFlow() {
        if (activity is MainActivity)
            sendResultAndNavigateUp(this)

        if (activity is NavigationActivity)
            sendResultAndNavigateUp(this)

        if (activity is AuthActivity)
            (activity as AuthActivity).apply {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }

    }

    /**
     * Opens the verification dialog for an existing social customer, passing the login data and
     * phone number, with every origin flag false.
     */
    override fun onSocialLoginSuccess(
        customerId: String,
        email: String,
        password: String,
        phoneNumber: String,
        guest: Boolean
    ) {
        // Show verify code dialog
        dismissDialogs()
        // Registers the SMS receiver before the dialog opens, so a consent message can arrive
        // while the code is being entered.
        registerSmsReceiver()

        val args = Bundle().apply {
            putBoolean("guest", guest)
            putBoolean("order_history", false)
            putBoolean("cart", false)
            putBoolean("order_type", false)
            putBoolean("favorite_home", false)
            putBoolean("favorite_menu_item", false)
            putString("customer_id", customerId)
            putString("email", email)
            putString("password", password)
            putString("phone_number", phoneNumber)
        }
        verifyCodeDialog = VerifyCodeDialogFragment().apply {
            arguments = args
        }
        // Shown on the child manager with a fixed tag, so the dialog belongs to this fragment.
        verifyCodeDialog?.show(childFragmentManager, "VerifyCodeDialogFragment")

        // secondary must be a String. The registration event is logged only when it is non-empty.
        if ((authPresenter.secondary as String).isNotEmpty()){
            SignUpAppEvents.logCompletedRegistration(requireContext(), authPresenter.secondary as String)
        }
    }

    /**
     * Same sequence as onSocialLoginSuccess, but guest is false, the phone number is empty, and
     * the receiver's dispatcher gets 17 instead of 16.
     */
    override fun onNewSocialCustomer(customerId: String, email: String, password: String) {
        // Show verify code dialog
        dismissDialogs()
        // Unregisters and replaces any receiver stored earlier. Only the one held in smsReceiver is
        // unregistered in onDestroy.
        smsReceiver?.let { receiver -> activity?.unregisterReceiver(receiver) }
        smsReceiver = ReceiverCallback(13).apply {
            listener = MultiTaskCallback(this@AuthFragment, 17)
        }
        activity?.let {
            // Registering with SmsRetriever.SEND_PERMISSION limits the broadcasts this receiver
            // accepts to senders that hold that permission.
            it.registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
            // A null sender lets the consent prompt match a message from any sender; the empty
            // listeners ignore both outcomes.
            SmsRetriever.getClient(it).startSmsUserConsent(null).run {
                addOnSuccessListener { }
                addOnFailureListener { }
            }
        }
        // Starts from the guest and order_history flags, then adds the other flags and the
        // customer data.
        val args = bundleOf("guest" to false, "order_history" to false).apply {
            putBoolean("cart", false)
            putBoolean("order_type", false)
            putBoolean("favorite_home", false)
            putBoolean("favorite_menu_item", false)
            putString("customer_id", customerId)
            putString("email", email)
            putString("password", password)
            putString("phone_number", "")
        }
        verifyCodeDialog = VerifyCodeDialogFragment().apply {
            arguments = args
        }
        verifyCodeDialog?.show(childFragmentManager, "VerifyCodeDialogFragment")

        if ((authPresenter.secondary as String).isNotEmpty()){
            SignUpAppEvents.logCompletedRegistration(requireContext(), authPresenter.secondary as String)
        }
    }

    /**
     * These dialog helpers require the host to be a BaseActivity, and do nothing without an
     * activity.
     */
    override fun showLoadingDialog() {
        activity?.let { (it as BaseActivity).showLoadingDialog() }
    }

    override fun dismissDialogs() {
        activity?.let { (it as BaseActivity).dismissDialogs() }
    }

    fun showAlertDialog(title: String?, success: String) {
        activity?.let { (it as BaseActivity).showAlertDialog("", success) }
    }

    fun animateView(
        technique: Techniques,
        duration: Long,
        view: View,
        springPropVelocity: Int,
    ) {
        activity?.let { (it as BaseActivity).animateSpringView(technique, duration, view, 8) }
    }

    /**
     * A null event name becomes "Login" and a null message becomes an empty string; the attributes
     * are passed on as a String map.
     */
    override fun logEvent(
        eventName: String?,
        attributes: HashMap<*, *>?,
        message: String?,
        value: Double
    ) {
        activity?.let { (it as BaseActivity).logEventAttributesMetric(eventName ?: "Login", attributes as HashMap<String, String>?, message ?: "", value) }
    }

    /**
     * Applies the new language locally, tells the backend, then restarts the auth screen in a new
     * AuthActivity.
     */
    fun changeLanguage(lang: String) {

        showLoadingDialog()
        val attr = HashMap<String, String>()
        DynamicHolder.getInstance().setLanguage(lang)
        // Logged as upper case, e.g. "en" becomes "EN".
        attr.put("ChangeLanguage", lang.uppercase(Locale.getDefault()))
        activity?.let { (it as BaseActivity).logEventAttributesMetric("ChangeLanguage", attr, "", 0.0) }
        DynamicHolder.getInstance().applyLocale(context)

        val configuration = Configuration()
        configuration.locale = Locale(lang)
        // Updates this fragment's resources with a configuration that contains only the new
        // locale.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        SoloSession.getInstance()!!
            .setLanguage(DynamicHolder.getInstance().localeTag)

        if (authPresenter == null)
            return

        // Takes the first matching branch: with a customer and a non-empty device id, only the
        // language is updated; otherwise, with a stored Firebase value, the device is registered.
        if (SessionStore2.getInstance().hasCustomer() && !SessionStore2.getInstance().getDeviceId().isEmpty()) {
            ApiClient.getInstance()
                .updateLanguage(SessionStore2.getInstance().getDeviceId(),
                    DynamicHolder.getInstance().languageTag,
                    RequestCallback(3))
        } else if (!SessionStore2.getInstance().getFirebase().isEmpty()) {
            // Generated once and saved, so later registrations reuse the same id.
            var uuid = SessionStore2.getInstance().getUniqueId()
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString()
                SessionStore2.getInstance().setUniqueId(uuid)
            }
            var secret: String? = null
            var phone: String? = null
            // The stored Firebase value is passed as the first registerDevice argument.
            var firstName = SessionStore2.getInstance().getFirebase()

            if (SessionStore2.getInstance().hasCustomer()) {
                secret = SessionStore2.getInstance().getUserId()
                phone = SessionStore2.getInstance().getCustomer().attributes.mobile
                // For that one application key, the first character of the mobile number is
                // replaced by the concept's dialing code, e.g. "0123" with dialing code "+99"
                // becomes "+99123".
                phone = if (AppHelper.getApplicationKey().equals("SeBwUS2G9SEnkwty", ignoreCase = true) && !phone.isNullOrEmpty())
                    SessionStore.getInstance().getConcept().dialingCode + phone!!.substring(1)
                else
                    phone
            }

            ApiClient.getInstance()
                .registerDevice(firstName,
                    uuid,
                    phone,
                    secret,
                    RequestCallback(5))
        }
        // Starts a fresh AuthActivity and finishes the current activity, so the screens are
        // rebuilt in the new language.
        activity?.apply {
            this@AuthFragment.startActivity(Intent(this, AuthActivity::class.java))
            finish()
        }
    }

    /**
     * The register page's Google button (ClickRouter 4): the same Google flow as the sign-in page's card, which
     * makes the account when the customer is new (onNewSocialCustomer). A reading: the code has no separate
     * Google sign-up.
     */
    fun startRegister() = startGoogleSignIn()

    /**
     * Hides the loading dialog and shows google_error when either the client or the launcher is
     * missing.
     */
    fun startGoogleSignIn() {
        showLoadingDialog()
        if (googleClient != null && googleSignInLauncher != null) {
            // Signs out first so that Google does not silently reuse the last account chosen.
            googleClient?.signOut()
            showLoadingDialog()
            val signInIntent = googleClient!!.signInIntent
            googleSignInLauncher!!.launch(signInIntent)
        } else {
            dismissDialogs()
            showToast2(SessionStore.getInstance().translate("google_error"))
        }
    }

    /**
     * Replaces any earlier receiver. The new one dispatches to this fragment with 16, then starts
     * SMS user consent on the activity.
     */
    fun registerSmsReceiver() {
        smsReceiver?.let { receiver -> activity?.unregisterReceiver(receiver) }
        smsReceiver = ReceiverCallback(13).apply {
            listener = MultiTaskDispatcher(this@AuthFragment, 16)
        }
        activity?.let {
            it.registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
            SmsRetriever.getClient(it).startSmsUserConsent(null).run {
                addOnSuccessListener { }
                addOnFailureListener { }
            }
        }
    }

}
