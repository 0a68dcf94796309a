package app.network

import app.api.SoloApi
import app.api2.CustomerService
import app.callback2.MultiCallback
import app.client.plugin.ActionDispatcher
import app.solo.RequestHeaders
import app.solo.ResultCallback
import app.ui.components.ScreenContract
import auth.LoginView
import auth.SocialLoginCallback
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody
import com.ixravel.solosdk.api.models.requestbodies.LoginBody
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody
import com.facebook.AccessToken
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import org.json.JSONObject

/**
 * Presenter of the sign-in screens (SignInActivity, SignUpActivity, GuestActivity, the sign-in
 * pages and the forgot-password screens). primary is the screen's LoginView; secondary the login
 * method a social sign-in settles on ("guest", "google"; "" before one).
 * The replies go to their handlers: ActionDispatcher kind 16 (password sign-in), SocialLoginCallback
 * kind 0 (guest) and 1 (Google), MultiCallback kind 17 (forgot password).
 */
class DispatchingCallback(@JvmField var primary: Any?) {

    @JvmField
    var secondary: Any? = ""

    /** GuestActivity is a contracts.LoginView, the other screens an auth.LoginView: both are ScreenContracts. */
    fun initViews() {
        val view = primary as ScreenContract
        view.setupViews()
        view.setupFonts()
        view.setupTranslations()
    }

    fun start() {
        initViews()
    }

    /** countryIndex is -1 for an e-mail user name, else the chosen dial code's position. */
    fun signIn(countryIndex: Int, user: String, password: String) {
        val api = SoloApi.getInstance()
        val source = if (countryIndex < 0) "email" else "mobile"
        api.enqueue(customers(api).login(RequestHeaders.instance.buildJsonHeaders(), LoginBody(user, password)),
            ActionDispatcher("manual", source, this, 16))
    }

    /** The first word of name is the first name, the rest the last name; a code is sent to phone. */
    fun signUp(name: String, phone: String, countryIndex: Int, email: String?, password: String) {
        val api = SoloApi.getInstance()
        val body = CreateCustomerBody(firstName(name), lastName(name), phone, if (email.isNullOrEmpty()) null else email, password)
        api.enqueue(customers(api).createCustomer(RequestHeaders.instance.buildJsonHeaders(), body), object : ResultCallback {
            override fun onSuccess(result: Any?) {
                val id = (result as? JSONObject)?.optJSONObject("data")?.optString("id").orEmpty()
                if (id.isEmpty()) {
                    (primary as LoginView).showError(SessionStore.getInstance().translate("an_error_occurred"))
                } else {
                    (primary as LoginView).onSocialLoginSuccess(id, email ?: "", password, phone, false)
                }
            }

            override fun onError(error: Any?) = showError(error, "an_error_occurred")
        })
    }

    fun signInWithGoogle(idToken: String?, email: String?) {
        val api = SoloApi.getInstance()
        api.enqueue(customers(api).loginGoogle(RequestHeaders.instance.buildJsonHeaders(), LoginGoogleBody(1, idToken)),
            SocialLoginCallback(this, "google", 1))
    }

    /**
     * The Facebook counterpart of signInWithGoogle, called once the Graph request returned the account's email:
     * the backend checks the current Facebook access token (provider 4, as the sign-up's Facebook login).
     * Without a current token there is nothing to send, and the view shows the Facebook error.
     */
    fun signInWithFacebook(email: String, facebookUserId: String?) {
        val token = AccessToken.getCurrentAccessToken()
        if (token == null) {
            (primary as LoginView).showError(SessionStore.getInstance().translate("facebook_error"))
            return
        }
        val api = SoloApi.getInstance()
        api.enqueue(customers(api).loginFacebook(RequestHeaders.instance.buildJsonHeaders(), LoginFacebookBody(4, token.token)),
            SocialLoginCallback(this, "facebook", 1))
    }

    /** A guest is created from name and phone; the code dialog finishes the sign-in. */
    fun signInAsGuest(countryIndex: Int, name: String, phone: String) {
        val api = SoloApi.getInstance()
        val body = CreateCustomerBody(firstName(name), lastName(name), phone, null, null)
        api.enqueue(customers(api).createCustomer(RequestHeaders.instance.buildJsonHeaders(), body),
            SocialLoginCallback(this, phone, 0))
    }

    /** value is the e-mail (countryIndex -1) or the phone number the reset link goes to. */
    fun resetPassword(countryIndex: Int, value: String) {
        val api = SoloApi.getInstance()
        api.enqueue(customers(api).forgotPassword(RequestHeaders.instance.buildJsonHeaders(), ForgotPasswordBody(value)),
            MultiCallback(this, 17))
    }

    /** An unverified customer gets a new code on mobile, then the screen asks for it. */
    fun resendSms(customerId: String, provider: String, password: String, mobile: String) {
        val api = SoloApi.getInstance()
        api.enqueue(customers(api).resendSms(RequestHeaders.instance.buildJsonHeaders(), ResendSMSBody(mobile)), object : ResultCallback {
            override fun onSuccess(result: Any?) {
                (primary as LoginView).onSocialLoginSuccess(customerId, "", password, mobile, false)
            }

            override fun onError(error: Any?) = showError(error, "an_error_occurred")
        })
    }

    private fun customers(api: SoloApi) = api.service as CustomerService

    private fun firstName(name: String): String = name.trim().substringBefore(' ')

    private fun lastName(name: String): String = name.trim().substringAfter(' ', "").trim()

    private fun showError(error: Any?, key: String) {
        val fallback = SessionStore.getInstance().translate(key)
        (primary as LoginView).showError(if (error is JSONObject) ErrorHandler.getErrorMessage(error, fallback, null) else fallback)
    }
}
