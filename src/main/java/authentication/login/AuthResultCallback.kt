package authentication.login

import app.solo.ResultCallback
import app.solo.SoloSession
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.objects.Customer
import com.zenmefen.model.auth.CustomerResponse
import com.zenmefen.model.auth.GoogleResponse
import com.zenmefen.model.auth.LoginResponse
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import org.json.JSONObject

/**
 * A sign-in request's reply in the shape the login view models read ([type]: LoginResponse, GoogleResponse or
 * CustomerResponse): a 2xx reply is a success whose data is the reply's customer, any other a failure with the
 * server's message. showCode: the customer still has to confirm a code (no session token, or not verified yet);
 * showAdd: the customer has no mobile number yet.
 */
class AuthResultCallback<T>(private val type: Class<T>, private val onResult: (T) -> Unit) : ResultCallback {

    override fun onSuccess(response: Any?) {
        val data = (response as? JSONObject)?.optJSONObject("data")
        if (data == null) {
            onError(response)
            return
        }
        val attributes = data.optJSONObject("attributes")
        val customer = Gson().fromJson(data.toString(), Customer::class.java)
        // An unverified account still confirms a code, token or not (a social login answers with one).
        val unverified = !text(attributes, "status").trim().equals("verified", ignoreCase = true)
        // A reply's session token is kept for the next requests, as the legacy sign-in replies keep it
        // (SocialLoginCallback); a verified customer is signed in (stored, as CustomerVerifyHandler does).
        if (text(attributes, "token").isNotEmpty()) {
            SoloSession.getInstance()!!.setToken(text(attributes, "token"))
            if (!unverified) SessionStore2.getInstance().setCustomer(customer)
        }
        deliver(true, customer, text(attributes, "token").isEmpty() || unverified, text(attributes, "mobile").isBlank(), "")
    }

    override fun onError(error: Any?) {
        val fallback = SessionStore.getInstance().translate("an_error_occurred")
        deliver(false, null, false, false, ErrorHandler.getErrorMessage(error, fallback, null))
    }

    private fun deliver(success: Boolean, customer: Customer?, showCode: Boolean, showAdd: Boolean, message: String) {
        val result: Any = when (type) {
            LoginResponse::class.java -> LoginResponse(success, showCode, customer, message)
            GoogleResponse::class.java -> GoogleResponse(success, showCode, showAdd, customer, message)
            else -> CustomerResponse(success, customer, message)
        }
        onResult(type.cast(result))
    }

    private fun text(attributes: JSONObject?, key: String): String =
        if (attributes == null || attributes.isNull(key)) "" else attributes.optString(key)
}
