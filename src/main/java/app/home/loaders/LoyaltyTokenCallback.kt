package app.home.loaders

import app.solo.ResultCallback
import com.zenmefen.model.HomeResponse
import com.zenmefen.utils.helper.SessionStore
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject

/**
 * Answer of the home screen's loyalty iframe-token request (CategoryFetchLambda, the signed-in loyalty card).
 * The token is kept in the session, as the tracker's and the loyalty page's token answers do, so a later tap on
 * the loyalty banner opens the page at once. [onResult] gets the outcome as a HomeResponse: a success only when
 * a token was stored.
 */
class LoyaltyTokenCallback(private val onResult: (HomeResponse) -> Any?) : ResultCallback {

    override fun onSuccess(response: Any?) {
        var stored = false
        try {
            val data = JSONObject(response.toString()).optJSONObject("data")
            // A missing data object stores nothing; a data object without a token throws.
            if (data != null) {
                SessionStore.getInstance().setLoyaltyIframeToken(data.getString("token"))
                stored = true
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        onResult(HomeResponse(stored, response))
    }

    override fun onError(error: Any?) {
        Logger2.logError(error)
        onResult(HomeResponse(false, null, error?.toString() ?: ""))
    }
}
