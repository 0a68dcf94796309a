package com.garvatro.components.insight.batching

import com.garvatro.components.insight.data.dto.EventData

/**
 * Entry point for submitting [EventData] to the batching path.
 */
public interface ProductEventBatcher {
    /** Submits an [EventData] to the batching path. */
    public fun submit(event: EventData)
}
