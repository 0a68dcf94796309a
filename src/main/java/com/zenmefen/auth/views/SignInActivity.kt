/*
 * Runs the sign-in screen. It binds the layout with ButterKnife, wires the listeners and hands
 * email, Google and Facebook sign-in to a DispatchingCallback presenter, which reports back
 * through the LoginView callbacks. Facebook results arrive through a CallbackManagerImpl
 * registered with LoginManager. Google results arrive in onActivityResult under request code 1.
 * Boolean extras read in onCreate record which screen opened this one; they decide where a
 * finished sign-in lands and are forwarded to the phone number and code screens.
 */
package com.zenmefen.auth.views

import com.facebook.login.LoginManager
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenmefen.utils.helper.SessionStore2
import butterknife.BindView
import butterknife.ButterKnife
import app.callbacks3.ResponseDispatcher
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.AppFonts
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.order.views.OrderTypeActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.verification.views.CodeActivity
import com.zenmefen.verification.views.PhoneNumberActivity
import com.facebook.internal.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import auth.LoginView
import androidx.core.os.bundleOf
import app.network.DispatchingCallback
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.auth.ui.SignInClickListener
import app.util.GeneralUtils

class SignInActivity : BaseActivity(), LoginView, FacebookCallback<LoginResult> {
    /**
     * Stays null until the first onResume, then is rebuilt on every resume with an ID-token and
     * email request.
     */
    var googleAuthClient : GoogleSignInClient? = null

    /**
     * Registered with LoginManager in onCreate and replaced by a new instance on every onResume.
     * onActivityResult forwards every request code except 1 to it.
     */
    var activityResultHandler : CallbackManagerImpl? = null

    /**
     * Created in onCreate and replaceable through setPresenter. Later calls use !!, so it must be
     * non-null from onResume on.
     */
    var authPresenter : DispatchingCallback? = null

    @BindView(R.id.back)
    lateinit var back : ImageButton

    @BindView(R.id.or_guest)
    lateinit var orGuest : TextView

    @BindView(R.id.guest)
    lateinit var guest : MaterialButton

    @BindView(R.id.forgot_password)
    lateinit var forgotPassword : TextView

    @BindView(R.id.or_social)
    lateinit var orSocial : TextView

    @BindView(R.id.social)
    lateinit var social : TextView

    @BindView(R.id.facebook)
    lateinit var facebook : ConstraintLayout

    @BindView(R.id.google)
    lateinit var google : ConstraintLayout

    @BindView(R.id.message)
    lateinit var message : TextView

    @BindView(R.id.email)
    lateinit var email : TextInputEditText

    @BindView(R.id.email_error)
    lateinit var emailError : TextView

    @BindView(R.id.facebook_label)
    lateinit var facebookLabel : TextView

    @BindView(R.id.google_label)
    lateinit var googleLabel : TextView

    @BindView(R.id.password)
    lateinit var password : TextInputEditText

    @BindView(R.id.password_error)
    lateinit var passwordError : TextView

    @BindView(R.id.sign_in)
    lateinit var signIn : MaterialButton

    @BindView(R.id.account)
    lateinit var account : TextView

    @BindView(R.id.sign_up)
    lateinit var signUp : TextView

    /**
     * Origin flags stay false unless the launching intent carries the matching extra. They steer
     * hideLoading and are copied into the phone number and code intents.
     */
    var fromOrderHistory = false
    var fromCart = false
    var fromOrderType = false
    var fromFavoriteHome = false
    var fromFavoriteMenuItem = false

    /**
     * Labels and hints come from translation keys. Only the guest button also passes a literal
     * English text beside its key.
     */
    override fun setupTranslations() {
        GeneralUtils.setTextTranslated(message, "sign_in_message")
        GeneralUtils.setTextTranslated(orGuest, "or_label")
        GeneralUtils.setTextTranslated(orSocial, "or_label")
        GeneralUtils.setTextTranslated(social, "sign_in_social_account")
        email.setHint(SessionStore.getInstance().getTranslation("email_address"))
        password.setHint(SessionStore.getInstance().getTranslation("password"))
        GeneralUtils.setButtonTextKey("sign_in", signIn)
        GeneralUtils.setButtonText("continue_guest", "Continue as Guest", guest)
        GeneralUtils.setTextTranslated(account, "dont_have_account")
        GeneralUtils.setTextTranslated(signUp, "sign_up")
        GeneralUtils.setTextTranslated(forgotPassword, "forgot_password")
    }

    /**
     * Besides closing dialogs, this completes sign-in: it shows the signed_in toast, starts the
     * next screen and finishes this activity.
     */
    override fun hideLoading() {
        dismissDialogs()
        Toast.makeText(this, SessionStore.getInstance().getTranslation("signed_in"), Toast.LENGTH_SHORT).show()
        var intent = Intent(this, MainActivity::class.java)
        // From order type, the route goes back to OrderTypeActivity, reordered to front. Otherwise
        // it goes to MainActivity: reordered to front for either favorite flag (plus menu=true for
        // a favorite menu item), or cleared to top with home and menu both true. The favorite
        // branches build a new Intent, so the cart extra survives only on the last path.
        if (!fromOrderType) {
            intent.putExtra("cart", fromCart)
            when {
                fromFavoriteHome -> {
                    intent = Intent(this, MainActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                fromFavoriteMenuItem -> {
                    intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("menu", true)
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                else -> {
                    intent.putExtra("home", true)
                    intent.putExtra("menu", true)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        } else {
            intent = Intent(this, OrderTypeActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        // Every route carries sign_in=true.
        intent.putExtra("sign_in", true)
        startActivity(intent)
        finish()
    }

    /**
     * An empty message hides emailError. Any other text is shown there and the loading dialog is
     * dismissed, so one callback both clears and reports email errors.
     */
    override fun showInfoMessage(message: String) {
        when {
            message.isEmpty() -> emailError.visibility = View.GONE
            else -> {
                emailError.text = message
                emailError.visibility = View.VISIBLE
                dismissDialogs()
            }
        }
    }

    /**
     * After Facebook login succeeds, a Graph me request asking only for the email field runs
     * asynchronously. Its response goes to a ResponseDispatcher built with mode 1, this activity
     * and the Facebook user id.
     */
    override fun onSuccess(customerData: LoginResult) {
        val accessToken = customerData.accessToken

        val callback = ResponseDispatcher(1, this, accessToken.userId)

        val request = GraphRequest.newMeRequest(accessToken, callback)
        request.parameters = bundleOf("fields" to "email")
        request.executeAsync()
    }

    /**
     * Logs a Firebase sign_in event. A null or empty id falls back to the user id in
     * SessionStore2, so onAuthenticated("") logs that stored id as customer_id.
     */
    override fun onAuthenticated(customerId: String?) {
        val bundle = bundleOf(
            "customer_id" to if (customerId.isNullOrEmpty()) SessionStore2.getInstance().getUserId() else customerId
        )
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("sign_in", bundle)
    }

    /**
     * Both favorite selections are cleared before leaving. When opened from order type, the caller
     * gets RESULT_OK with an empty intent. Otherwise normal back handling runs, followed by
     * finish().
     */
    override fun onBackPressed() {
        SessionStore.getInstance().setFavoriteMenuCategory(null)
        SessionStore.getInstance().setFavoriteMenuItem(null)
        if (!fromOrderType) {
            super.onBackPressed()
            finish()
        } else {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun showError(message: String) {
        showAlertDialog("", message)
    }

    /**
     * Used by the Google and Facebook failure paths, and it dismisses dialogs itself before the
     * toast.
     */
    fun showErrorToast(error: String?) {
        dismissDialogs()
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * A social account that still needs a phone number goes to PhoneNumberActivity with all five
     * origin flags, the id, email and password. This activity is not finished, so it stays on the
     * back stack.
     */
    override fun onNewSocialCustomer(customerId: String, email: String, password: String) {
        dismissDialogs()
        val intent = Intent(this, PhoneNumberActivity::class.java)
        intent.putExtra("order_history", fromOrderHistory)
        intent.putExtra("cart", fromCart)
        intent.putExtra("order_type", fromOrderType)
        intent.putExtra("favorite_home", fromFavoriteHome)
        intent.putExtra("favorite_menu_item", fromFavoriteMenuItem)
        intent.putExtra("customer_id", customerId)
        intent.putExtra("email", email)
        intent.putExtra("password", password)
        startActivity(intent)
    }

    /**
     * The access token travels under the "password" key, the same key onNewSocialCustomer uses,
     * and CodeActivity also gets the guest flag and phone number.
     */
    override fun onSocialLoginSuccess(customerId: String, email: String, access_token: String, phoneNumber: String, isGuest: Boolean) {
        dismissDialogs()
        val intent = Intent(this, CodeActivity::class.java)
        intent.putExtra("order_history", fromOrderHistory)
        intent.putExtra("cart", fromCart)
        intent.putExtra("order_type", fromOrderType)
        intent.putExtra("favorite_home", fromFavoriteHome)
        intent.putExtra("favorite_menu_item", fromFavoriteMenuItem)
        intent.putExtra("guest", isGuest)
        intent.putExtra("customer_id", customerId)
        intent.putExtra("email", email)
        intent.putExtra("password", access_token)
        intent.putExtra("phone_number", phoneNumber)
        startActivity(intent)
    }

    override fun showToast(message: String) {
    }

    override fun showWarning(message: String) {
    }

    /**
     * Starts no activity. An empty message hides passwordError, and any other text is shown there
     * with dialogs dismissed.
     */
    override fun showOtpScreen(message: String) {
        when {
            message.isEmpty() -> passwordError.visibility = View.GONE
            else -> {
                passwordError.text = message
                passwordError.visibility = View.VISIBLE
                dismissDialogs()
            }
        }
    }

    /**
     * Starts no activity and works like showInfoMessage: an empty message hides emailError, and
     * any other text is shown there with dialogs dismissed.
     */
    override fun navigateToHome(message: String) {
        when {
            message.isEmpty() -> {
                emailError.visibility = View.GONE
            }
            else -> {
                emailError.text = message
                emailError.visibility = View.VISIBLE
                dismissDialogs()
            }
        }
    }

    /**
     * Only contents is passed on. The event is always named Login, with an empty type and a 0.00
     * value. The cast to HashMap<String, String> is unchecked, so wrong key or value types are not
     * caught here.
     */
    override fun logEvent(content_id: String, contents: HashMap<*, *>?, content_type: String, value: Double) {
        super.logEventAttributesMetric("Login", contents as HashMap<String, String>?, "", 0.00)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any code other than 1 is forwarded to the Facebook manager, which onCreate or onResume
        // must have set.
        when (requestCode) {
            // Result of the Google sign-in flow
            1 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when Google sign-in fails, and the catch below
                    // shows the google_error toast for it. On success the ID token and email go to
                    // the presenter behind a loading dialog.
                    val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                    if (account != null) {
                        showLoadingDialog()
                        authPresenter!!.signInWithGoogle(account.idToken, account.email)
                    } else {
                        showLoadingDialog()
                    }
                } catch (e: ApiException) {
                    e.printStackTrace()
                    showErrorToast(SessionStore.getInstance().getTranslation("google_error"))
                }
            }

            else -> activityResultHandler!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A Facebook cancel shows the translated facebook_error text, while onError shows the
     * exception's own message.
     */
    override fun onCancel() {
        dismissDialogs()
        showErrorToast(SessionStore.getInstance().getTranslation("facebook_error"))
    }

    override fun onError(error: FacebookException) {
        dismissDialogs()
        showErrorToast(error.message)
    }

    /**
     * AppFonts.instance must already be set, because the !! throws otherwise.
     */
    override fun setupFonts() {
        message.typeface = AppFonts.instance!!.mediumTypeface
        signIn.typeface = AppFonts.instance!!.mediumTypeface
        facebookLabel.typeface = AppFonts.instance!!.mediumTypeface
        googleLabel.typeface = AppFonts.instance!!.mediumTypeface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        ButterKnife.bind(this)
        // The presenter is created here, once per activity instance. onResume calls start() on it,
        // so onCreate must come first.
        authPresenter = DispatchingCallback(this)
        activityResultHandler = CallbackManagerImpl()
        LoginManager.getInstance()
            .registerCallback(activityResultHandler as CallbackManagerImpl, this)
        // An extra missing from the intent leaves its flag false. Flags are read only here, so a
        // new intent stored by onNewIntent does not change them.
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("order_history"))
                fromOrderHistory = extras.getBoolean("order_history")
            if (extras.containsKey("cart"))
                fromCart = extras.getBoolean("cart")
            if (extras.containsKey("order_type"))
                fromOrderType = extras.getBoolean("order_type")
            if (extras.containsKey("favorite_home"))
                fromFavoriteHome = extras.getBoolean("favorite_home")
            if (extras.containsKey("favorite_menu_item"))
                fromFavoriteMenuItem = extras.getBoolean("favorite_menu_item")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Each resume starts the presenter, registers a new Facebook manager for web-only login
        // and rebuilds the Google client.
        authPresenter!!.start()

        activityResultHandler = CallbackManagerImpl()
        LoginManager.getInstance()
            .registerCallback(activityResultHandler as CallbackManagerImpl, this)
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY)

        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        // The !! throws if AppHelper returns no client id.
        builder.requestIdToken(AppHelper.getGoogleSignInClientId(this)!!)
        builder.requestEmail()
        googleAuthClient = GoogleSignIn.getClient(this, builder.build())
    }

    override fun showPasswordError(status: String) {

    }

    /**
     * Each view gets a mode number. On SignInClickListener these are back 0, guest 1, Facebook 2,
     * Google 3, sign up 4 and forgot password 5. The keyboard action and the sign-in button both
     * use mode 3, on EditorActionListener and ClickActionListener.
     */
    override fun setupViews() {
        back.setOnClickListener(SignInClickListener(this, 0))
        password.setOnEditorActionListener(EditorActionListener(this, 3))
        signIn.setOnClickListener(ClickActionListener(this, 3))
        guest.setOnClickListener(SignInClickListener(this, 1))
        facebook.setOnClickListener(SignInClickListener(this, 2))
        google.setOnClickListener(SignInClickListener(this, 3))
        signUp.setOnClickListener(SignInClickListener(this, 4))
        forgotPassword.setOnClickListener(SignInClickListener(this, 5))
    }

    /**
     * Any argument that is not a DispatchingCallback throws ClassCastException. Null is accepted,
     * but the later !! calls would then throw.
     */
    override fun setPresenter(presenter: Any?) {
        this.authPresenter = presenter as DispatchingCallback?
    }
}
