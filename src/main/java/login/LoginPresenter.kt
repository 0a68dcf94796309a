package login

import app.api.SoloApi
import app.api2.CustomerService
import app.solo.RequestHeaders
import app.solo.ResultCallback
import app.solo.SoloSession
import auth.LoginView
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import org.json.JSONObject

/**
 * Presenter of the guest sign-in screen: it registers the name and phone number, which sends a
 * one-time code, then hands the new customer id to the view for the code dialog.
 */
class LoginPresenter(val view: LoginView) {

    /** The sign-in method a social sign-in settles on (logged with the registration event); empty for a guest. */
    var imageUrl: String = ""

    fun initViews() {
        view.setupViews()
        view.setupFonts()
        view.setupTranslations()
    }

    /** The first word of name is the first name, the rest the last name. */
    fun guestLogin(name: String, phone: String, checkout: Boolean) {
        val trimmed = name.trim()
        val space = trimmed.indexOf(' ')
        val firstName = if (space < 0) trimmed else trimmed.substring(0, space)
        val lastName = if (space < 0) "" else trimmed.substring(space + 1).trim()
        val api = SoloApi.getInstance()
        val body = CreateCustomerBody(firstName, lastName, phone, null, null)
        api.enqueue((api.service as CustomerService).createCustomer(RequestHeaders.instance.buildJsonHeaders(), body), object : ResultCallback {
            override fun onSuccess(data: Any?) {
                try {
                    val customerId = (data as JSONObject).getJSONObject("data").getString("id")
                    view.onSocialLoginSuccess(customerId, "", "", phone, checkout)
                } catch (e: Exception) {
                    view.showError(SessionStore.getInstance().translate("an_error_occurred"))
                }
            }

            override fun onError(error: Any?) {
                val fallback = SessionStore.getInstance().translate("an_error_occurred")
                view.showError(if (error is JSONObject) ErrorHandler.getErrorMessage(error, fallback, null) else fallback)
            }
        })
    }

    /** A known Google customer is signed in; an unknown one completes its details first. */
    fun loginWithGoogle(idToken: String?, email: String?) {
        val api = SoloApi.getInstance()
        val call = (api.service as CustomerService).loginGoogle(RequestHeaders.instance.buildJsonHeaders(), LoginGoogleBody(1, idToken))
        api.enqueue(call, object : ResultCallback {
            override fun onSuccess(data: Any?) {
                val customer = (data as? JSONObject)?.optJSONObject("data")
                val token = customer?.optJSONObject("attributes")?.optString("token") ?: ""
                when {
                    customer == null -> view.showError(SessionStore.getInstance().translate("google_error"))
                    token.isNotEmpty() -> {
                        SoloSession.getInstance()!!.setToken(token)
                        view.onAuthenticated(customer.getString("id"))
                    }
                    else -> view.onNewSocialCustomer(customer.getString("id"), email ?: "", "")
                }
            }

            override fun onError(error: Any?) {
                val fallback = SessionStore.getInstance().translate("google_error")
                view.showError(if (error is JSONObject) ErrorHandler.getErrorMessage(error, fallback, null) else fallback)
            }
        })
    }
}
