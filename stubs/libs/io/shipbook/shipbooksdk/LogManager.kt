/*
 * Stand-in for the Shipbook logging SDK's session (io.shipbook:shipbooksdk is not served): holds the
 * application, the config the app reads from its saved file or bundled raw resource, and the login
 * data. It sends nothing anywhere; login() only records that the session has its credentials.
 */
package io.shipbook.shipbooksdk

import android.app.Application
import android.content.Context
import org.json.JSONObject
import java.io.File

object LogManager {
    const val TAG = "Shipbook"

    var appContext: Context? = null
        private set

    var application: Application? = null
        set(value) {
            field = value
            appContext = value?.applicationContext
        }

    var configFile: File? = null

    var config: JSONObject? = null
        private set

    var appKey: String? = null

    var loginData: LoginData? = null

    var loggedIn = false
        private set

    /** Parses and keeps the logging config; a config that is not JSON throws. */
    fun readConfig(text: String) {
        config = JSONObject(text)
    }

    /** Needs the login data and the app key; sends nothing (the service is not reachable here). */
    fun login() {
        val data = loginData ?: throw IllegalStateException("no login data")
        loggedIn = data.appId.isNotEmpty() && data.appKey.isNotEmpty() && appKey == data.appKey
    }
}
