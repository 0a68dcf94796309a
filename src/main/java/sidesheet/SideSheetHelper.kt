package sidesheet

import android.content.Context
import app.hydra.HydraControllerRegistry
import com.google.firebase.messaging.FirebaseMessaging
import encryption.EncryptionUtils
import eventreport.Logger2

/**
 * The analytics SDK's push-token entry: asks Firebase for this device's token and hands a token
 * (new or refreshed) to the push-token processor of the started SDK, which stores it and updates the
 * user when it changed. Before the SDK has started a token is dropped (the app stores its own copy).
 */
object SideSheetHelper {

    /** The push module's executor, shut down when the app goes to the background. */
    @JvmField
    var executorService: java.util.concurrent.ExecutorService? = null

    /** Asks Firebase for the current token and processes it once it arrives. */
    fun registerForPush2(context: Context) {
        val appContext = context.applicationContext ?: context
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                processPushToken2(appContext, task.result)
            } else {
                Logger2.verbose("registerForPush2() : no push token: ${task.exception?.message}")
            }
        }
    }

    fun processPushToken2(context: Context, token: String) {
        val manager = EncryptionUtils.getHydraManager(context)
        if (manager == null) {
            Logger2.verbose("processPushToken2() : SDK not started, token not processed")
            return
        }
        HydraControllerRegistry.getController(manager).processToken2(context, token, null)
    }
}
