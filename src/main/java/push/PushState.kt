package push

import com.telverix.hydra.android.sdk.push.FcmHandler
import com.telverix.hydra.android.sdk.push.PushBaseHandler

/**
 * The push modules' handlers, when installed; LifecycleManager skips each one that is still null
 * when the app comes to the foreground.
 */
object PushState {
    @JvmStatic
    var pushBaseHandler: PushBaseHandler? = null

    @JvmStatic
    var fcmHandler: FcmHandler? = null
}
