package com.garvatro.components.insight.data.dto

/**
 * One upload of the insight logger: the events batched since the last one.
 */
internal data class Events(
    val events: List<EventData>,
)
