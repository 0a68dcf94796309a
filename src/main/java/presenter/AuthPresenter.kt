package presenter

import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import app.solo.ResultCallback
import app.solo.SoloSession
import auth.LoginView
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody
import com.ixravel.solosdk.api.models.requestbodies.LoginBody
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody
import com.facebook.AccessToken
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import org.json.JSONObject

/**
 * Presenter of the sign-in/sign-up pager (AuthFragment). A verified customer comes back with a
 * token and is signed in; an unverified one was sent a one-time code and goes to the code dialog.
 * secondary holds the profile image URL of a social sign-in ("" when there is none).
 */
class AuthPresenter(val view: LoginView) {

    @JvmField
    var secondary: Any = ""

    fun subscribe() {
        view.setupViews()
        view.setupFonts()
        view.setupTranslations()
    }

    /** countryIndex is -1 for an e-mail user name, else the chosen dial code's position. */
    fun login(countryIndex: Int, user: String, password: String) {
        val api = SoloApi.getInstance()
        val call = (api.service as CustomerService).login(RequestHeaders.instance.buildJsonHeaders(), LoginBody(user, password))
        api.enqueue(call, callback("sign_in_error") { id, attributes ->
            if (attributes.optString("token").isNotEmpty()) {
                signedIn(id, attributes.getString("token"))
            } else {
                view.onSocialLoginSuccess(id, "", password, attributes.optString("mobile", user), false)
            }
        })
    }

    /** Registration sends a one-time code to phone; the code dialog finishes it. */
    fun register(firstName: String, phone: String, countryIndex: Int, email: String?, password: String) {
        val api = SoloApi.getInstance()
        val body = CreateCustomerBody(firstName, "", phone, if (email.isNullOrEmpty()) null else email, password)
        val call = (api.service as CustomerService).createCustomer(RequestHeaders.instance.buildJsonHeaders(), body)
        api.enqueue(call, callback("an_error_occurred") { id, _ ->
            view.onSocialLoginSuccess(id, email ?: "", password, phone, false)
        })
    }

    /** Google's id token signs in a known customer; an unknown one completes its details first. */
    fun loginWithGoogle(idToken: String?, email: String?) {
        val api = SoloApi.getInstance()
        val call = (api.service as CustomerService).loginGoogle(RequestHeaders.instance.buildJsonHeaders(), LoginGoogleBody(1, idToken))
        api.enqueue(call, callback("google_error") { id, attributes ->
            if (attributes.optString("token").isNotEmpty()) {
                signedIn(id, attributes.getString("token"))
            } else {
                view.onNewSocialCustomer(id, email ?: "", "")
            }
        })
    }

    /**
     * Facebook's access token signs in a known customer; an unknown one completes its details first
     * (email is the one the Facebook profile gave).
     */
    fun loginWithFacebook(email: String, facebookUserId: String?) {
        val token = AccessToken.getCurrentAccessToken()
        if (token == null) {
            view.showError(SessionStore.getInstance().translate("facebook_error"))
            return
        }
        val api = SoloApi.getInstance()
        val call = (api.service as CustomerService).loginFacebook(RequestHeaders.instance.buildJsonHeaders(), LoginFacebookBody(4, token.token))
        api.enqueue(call, callback("facebook_error") { id, attributes ->
            if (attributes.optString("token").isNotEmpty()) {
                signedIn(id, attributes.getString("token"))
            } else {
                view.onNewSocialCustomer(id, email, "")
            }
        })
    }

    private fun signedIn(customerId: String, token: String) {
        SoloSession.getInstance()!!.setToken(token)
        view.onAuthenticated(customerId)
        view.hideLoading()
    }

    private fun callback(errorKey: String, onCustomer: (String, JSONObject) -> Unit) = object : ResultCallback {
        override fun onSuccess(response: Any?) {
            val data = (response as? JSONObject)?.optJSONObject("data")
            val attributes = data?.optJSONObject("attributes")
            if (data == null || attributes == null) {
                view.showError(SessionStore.getInstance().translate(errorKey))
            } else {
                onCustomer(data.getString("id"), attributes)
            }
        }

        override fun onError(error: Any?) {
            val fallback = SessionStore.getInstance().translate(errorKey)
            view.showError(if (error is JSONObject) ErrorHandler.getErrorMessage(error, fallback, null) else fallback)
        }
    }
}
