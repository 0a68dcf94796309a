package session

import app.solo.AuthRetryInterceptor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The expired-session state shared by the request threads and the main screen. handling is set
 * while the main screen deals with an expiry (MainActivity.onUnauthorized, SessionExpiredAction 0);
 * AuthRetryInterceptor (kind 0) flags only the first 401 until release().
 */
object SessionExpiryState {

    @JvmField
    val handling = AtomicBoolean(false)

    /** Clears the interceptor's flag, so the next 401 is flagged again. */
    @JvmStatic
    fun release() {
        AuthRetryInterceptor.unauthorized = false
    }
}
