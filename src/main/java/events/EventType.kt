package events

/**
 * Kinds of SDK events by their type number. DBManager.queueEventToDB stores types 1 to 6 in the
 * event queue; EVENT_FAILURE_RETRY only signals that an upload failed and will be retried.
 */
enum class EventType(val type: Int) {
    EVENT_FAILURE_RETRY(0)
}
