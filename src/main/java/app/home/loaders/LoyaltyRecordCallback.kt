package app.home.loaders

import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.zenmefen.utils.helper.SessionStore
import io.reactivex.SingleEmitter
import json.GsonProvider
import logging.Logger2
import org.json.JSONObject

/**
 * Answer of the signed-in customer's loyalty record (LoadLambda mode 0, the first source of the home loyalty
 * card's zip in HomeStartupTask): the answer's "data" object, read as the splash reads the same request, becomes
 * the Single's value; a failed request or an answer without "data" becomes its error, so the zip's error handler
 * shows the placeholder card.
 */
class LoyaltyRecordCallback(private val emitter: SingleEmitter<Any>) : ResultCallback {

    override fun onSuccess(response: Any?) {
        val loyalty = try {
            val data = JSONObject(response.toString()).getJSONObject("data")
            GsonProvider.gson().fromJson(data.toString(), LoyaltyV2::class.java)
        } catch (e: Exception) {
            Logger2.logError(e)
            emitter.onError(e)
            return
        }
        emitter.onSuccess(loyalty)
    }

    override fun onError(error: Any?) {
        Logger2.logError(error)
        // A non-Throwable error is carried as the translated generic message, as the tier request's answer does.
        emitter.onError(
            error as? Throwable
                ?: Throwable(SessionStore.getInstance().translateOrDefault("an_error_occurred", "An error occurred."))
        )
    }
}
