package listeners

import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners the host app registers for push messages that do not come from the Hydra sender;
 * HydraFirebaseMessagingService hands each such message to every one of them.
 */
object PushListenerRegistry {

    private val listeners: MutableList<(RemoteMessage) -> Unit> = CopyOnWriteArrayList()

    @JvmStatic
    fun getListeners(): List<(RemoteMessage) -> Unit> = listeners
}
