/* Stand-in for the Shipbook logging SDK's own error log (io.shipbook:shipbooksdk is not served): writes to logcat. */
package io.shipbook.shipbooksdk

import android.util.Log

object InnerLog {
    @JvmStatic
    fun e(tag: String, error: Throwable?, message: String) {
        Log.e(tag, message, error)
    }
}
