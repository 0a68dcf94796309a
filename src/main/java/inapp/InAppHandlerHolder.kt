package inapp

import com.telverix.hydra.android.sdk.inapp.InAppHandler

/**
 * The in-app module's handler, when one is installed; lifecycle callbacks skip it while it is null.
 */
object InAppHandlerHolder {
    @JvmStatic
    var handler: InAppHandler? = null
}
