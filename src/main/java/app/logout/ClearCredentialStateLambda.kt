package app.logout

import androidx.fragment.app.FragmentActivity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import logging.Logger2
import com.zenmefen.utils.helper.AppHelper

/**
 * Clears credential state asynchronously.
 *
 * @param activity The activity context
 * @param kind Selects the logger used when clearing fails (0 or any other value)
 */
suspend fun clearCredentialState(
    activity: FragmentActivity,
    kind: Int,
) {
    try {
        val credentialManager = CredentialManager.create(activity)
        credentialManager.clearCredentialState(ClearCredentialStateRequest())
    } catch (e: Exception) {
        // Any exception is caught and only logged, so a failed clear never reaches the caller.
        // kind only picks which logger records it.
        if (kind == 0) {
            Logger2.log("Failed to clear credential state: ${e.message}")
        } else {
            AppHelper.logLongString("Failed to clear credential state: ${e.message}")
        }
    }
}
