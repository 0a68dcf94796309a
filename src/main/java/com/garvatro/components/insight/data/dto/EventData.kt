package com.garvatro.components.insight.data.dto

/**
 * One event of an insight upload.
 */
internal sealed class EventData {
    /** A product event, by its [event] name. */
    data class ProductEvent(
        val event: String,
    ) : EventData()
}
