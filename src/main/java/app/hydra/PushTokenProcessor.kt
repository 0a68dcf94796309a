/*
 * Saves a push token in encrypted preferences under "PUSH_TOKEN". When the token differs from the
 * saved one, it asks the user manager to update the FCM_TOKEN attribute.
 */
package app.hydra

import android.content.Context
import app.analytics2.HydraUserManager
import app.analytics2.UserAttribute
import eventreport.Logger2
import eventreport.ReportUtils

class PushTokenProcessor(val tokenStore: HydraUserManager) {

    val lock = Any()

    fun processToken2(context: Context, token: String, id: String?) {
        // Blank tokens are ignored before any storage access.
        if (token.isBlank()) return

        Logger2.verbose("processToken() : Will try to process push token. Token:$token registered by: $id ")

        try {
            synchronized(lock) {
                // A missing stored token reads as "", so the first token always counts as a
                // change.
                val oldId = ReportUtils.encryptedSharedPrefs.getString("PUSH_TOKEN", "") ?: ""
                val isNeedUpdate = token != oldId
                if (isNeedUpdate) {
                    ReportUtils.encryptedSharedPrefs.edit().putString("PUSH_TOKEN", token).apply()
                    // When third is null, the preference is written but no user update runs.
                    tokenStore.getCoreState().third?.updateUser(null, UserAttribute.FCM_TOKEN)
                }
                Logger2.verbose("processToken() oldId: = $oldId token = $token--updating[true/false]: $isNeedUpdate")
            }
        } catch (e: Exception) {
            // Failures are only logged and never rethrown.
            Logger2.verbose("Error : ${e.message} processToken() ")
        }
    }
}
