package com.garvatro.components.insight.batching

import com.garvatro.components.interfaces.insight.ProductEventName

/**
 * The batching thresholds, centralized here so the buffer, batcher, and trigger wiring all read one source of
 * truth.
 */
internal object ProductEventBatchingConfig {
    /** Max size of the in-memory buffer; older entries are evicted once it overflows. */
    const val BUFFER_CAPACITY = 40

    /** Events appended since the last send attempt that trigger a size-threshold flush. */
    const val BATCH_SIZE = 20

    /** Periodic flush window, in milliseconds (30,000 ms = 30 seconds). */
    const val WINDOW_MS = 30_000L

    /** Send attempts allowed for one snapshot before it is dropped. */
    const val MAX_SEND_ATTEMPTS = 3

    /**
     * The intake queue holds this many batches of pending commands: once it is full
     * [DROP_OLDEST][kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST] discards the oldest, so an event far
     * ahead of a slow-to-process backlog may age out rather than buffer unboundedly.
     */
    const val QUEUE_CAPACITY_BATCHES = 2

    /**
     * Every event that flushes IMMEDIATELY, whatever the batch size: the initialisation success and the completed
     * payment action.
     */
    val FLUSH_EVENTS: Set<ProductEventName> = setOf(
        ProductEventName.InitialisationSucceeded,
        ProductEventName.PaymentActionCompleted,
    )
}
