/*
 * Bridges callback-style results into a suspended coroutine by resuming its continuation. Success
 * delivers JSON, which becomes a customer stored in the session store. Failures in other modes
 * become an unsuccessful `CustomerResponse` with a translated or server-supplied message, not an
 * exception. `onResult` signals plain completion with Unit. Only mode 0 errors and `onResult`
 * check that the continuation is still active before resuming.
 */
package app.credentials

import androidx.credentials.CredentialManagerCallback
import com.google.gson.Gson
import com.zenmefen.model.auth.CustomerResponse
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Customer
import app.solo.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import androidx.credentials.exceptions.ClearCredentialException
import logging.Logger2 as ErrorReporter
import app.menu.util.OrderItemUtils as TranslationLookup
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.Result

/**
 * Mode 0 expects a ClearCredentialException in onError and resumes with a failure; other modes report the
 * error and resume with an unsuccessful CustomerResponse.
 */
class CustomerCallback(
    val continuation: CancellableContinuation<Any?>,
    val mode: Int
) : CredentialManagerCallback<Any?, Any>, ResultCallback {

    /**
     * Expects a JSON object with a "data" object. Every outcome resumes with a successful
     * `Result`, and callers tell failure apart by the response's flag and message.
     */
    override fun onSuccess(customObject: Any?) {
        if (customObject is JSONObject) {
            try {
                val datum = customObject.getJSONObject("data")
                val customer = Gson().fromJson(datum.toString(), Customer::class.java)
                // The customer is stored in the session before the coroutine resumes, so the
                // resumed code can already read it.
                SessionStore2.getInstance().setCustomer(customer)
                continuation.resumeWith(
                    Result.success(
                        CustomerResponse(true, customer, "")
                    )
                )
            } catch (ex: JSONException) {
                ex.printStackTrace()
                continuation.resumeWith(
                    Result.success(
                        CustomerResponse(
                            false, null, TranslationLookup.lookupChecked(
                                "saving_profile_error",
                                "getTranslations(...)"
                            )
                        )
                    )
                )
            }
        } else {
            // Any non-JSON success payload is treated like a parse failure.
            continuation.resumeWith(
                Result.success(
                    CustomerResponse(
                        false, null, TranslationLookup.lookupChecked(
                            "saving_profile_error",
                            "getTranslations(...)"
                        )
                    )
                )
            )
        }
    }

    override fun onError(customObject: Any) {
        when (mode) {
            0 -> {
                val exception = customObject as ClearCredentialException
                // Resumes only while the continuation is still active, so a cancelled or
                // already-resumed coroutine is left alone.
                if (continuation.isActive) {
                    continuation.resumeWith(Result.failure(exception))
                }
            }
            else -> {

                // Logs the raw error before deriving a message for the user.
                ErrorReporter.log(customObject)
                var errorMessage: String?
                errorMessage = SessionStore.getInstance().translate("an_error_occurred")
                // A server error is read from "error" as either an object or an array, taking
                // "detail" from the object or the array's first element. A malformed body falls
                // back to the profile-saving message; a non-JSON error keeps the generic message.
                if (customObject is JSONObject) {
                    try {
                        val err = customObject["error"]
                        if (err is JSONObject) {
                            errorMessage = err.getString("detail")
                        } else if (err is JSONArray) {
                            errorMessage = err.getJSONObject(0).getString("detail")
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                        errorMessage = SessionStore.getInstance()
                            .translate("saving_profile_error")
                    }
                }
                continuation.resumeWith(
                    Result.success(
                        CustomerResponse(false, null, errorMessage!!)
                    )
                )
            }
        }
    }

    /**
     * The argument is ignored; completion alone is signalled with Unit.
     */
    override fun onResult(customObject: Any?) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
