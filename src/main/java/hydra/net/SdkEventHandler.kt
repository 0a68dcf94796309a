package hydra.net

import android.content.Context
import events.EventType

/**
 * The analytics SDK's event handler, held as the target of HydraApiClient's retry callbacks: sendEvents tells it
 * EventType.EVENT_FAILURE_RETRY when an upload failed and will be tried again.
 */
fun interface SdkEventHandler {
    fun handleEvent(context: Context, eventType: EventType)
}
