package events

import org.json.JSONObject

/**
 * An event as the SDK records it, before DBManager.queueEventToDB turns it into a stored
 * UserEvent row (eventData is kept as its JSON text).
 */
class UserEvent2(
    val requestId: String,
    val eventId: String,
    val eventName: String,
    val eventCategory: String,
    val eventData: JSONObject,
    val eventTime: String
)
