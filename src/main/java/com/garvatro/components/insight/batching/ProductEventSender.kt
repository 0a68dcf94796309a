package com.garvatro.components.insight.batching

import com.garvatro.components.insight.data.dto.Events

/**
 * The single request the batcher performs for a flushed batch. Behind an interface so the batcher can be tested
 * against a fake.
 *
 * The payload is a whole [Events] batch built in one place.
 */
internal interface ProductEventSender {
    /** Transmits [events] as a single request and reports how it fared. */
    suspend fun send(events: Events): SendResult
}
