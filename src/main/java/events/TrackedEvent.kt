package events

import org.json.JSONObject

/**
 * An SDK event as ActionDispatcher.createEvent makes it: its name, type and source, a fresh random
 * id, the user (CUID) it was recorded for and its attributes.
 */
class TrackedEvent(
    val name: String,
    val type: String,
    val source: String,
    val eventId: String,
    val cuid: String,
    val attributes: JSONObject
)
