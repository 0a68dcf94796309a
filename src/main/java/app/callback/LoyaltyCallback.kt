package app.callback

import com.ixravel.solosdk.api.models.objects.LoyaltyV2

/**
 * The receiver of a loyalty-profile request ([MultiTaskDispatcher] kind 19): the parsed
 * profile, already stored in the session, or the reason the request failed.
 */
interface LoyaltyCallback {
    fun onLoaded(loyalty: LoyaltyV2)

    fun onLoadFailed(error: Throwable)
}
