package app.push

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Receives the push events the SDK reports to the host app (PermissionActivity passes the answer
 * to the notification-permission request).
 */
interface MessageHandler {
    fun eventPushPermissionResponse(granted: Boolean)
}

/**
 * The message handlers the host app registered with the push module. The receiver, the click
 * activity and the payload task look one up before they report a click, dismiss or delivery; a
 * null lookup means none is registered yet.
 */
object MessageHandlerHolder {

    // Copy-on-write: PermissionActivity iterates on the main thread while handlers may be added
    // from a background thread.
    @JvmField
    val messageHandlers: MutableList<MessageHandler> = CopyOnWriteArrayList()

    /** The first registered handler, or null when none is registered. */
    @JvmStatic
    fun getInstance(): MessageHandler? = messageHandlers.firstOrNull()

    @JvmStatic
    fun getMessageHandler(): MessageHandler? = getInstance()

    /**
     * Called on logout before the notifications are cancelled. No delivery-report work is queued
     * by the push module in this tree (nothing enqueues a worker for it), so there is nothing
     * pending to hand over.
     */
    @JvmStatic
    fun triggerWorkManagerForPendingData(context: Context) {
    }
}
