package com.garvatro.components.insight.batching

import com.garvatro.components.insight.data.dto.EventData

/**
 * The batcher's in-memory event buffer. Internal to the batching layer; reached only by the single consumer
 * coroutine, so it needs no synchronization.
 *
 * Capacity defaults to [ProductEventBatchingConfig.BUFFER_CAPACITY] (40): once it is exceeded an append evicts
 * the OLDEST entry, so the most recent history is always retained. It tracks two counters the flush decision
 * keys off:
 *
 *  - [size] - the current number of buffered entries.
 *  - [appendsSinceLastAttempt] - events appended since the last flush attempt (reset on clear and on a
 *    recorded failed attempt). The batch size of these triggers a size-threshold flush.
 */
internal class ProductEventBuffer(
    val capacity: Int = ProductEventBatchingConfig.BUFFER_CAPACITY,
) {
    private val events = ArrayList<EventData>()

    /** Events appended since the last flush attempt; reset on clear and on a recorded failed attempt. */
    var appendsSinceLastAttempt: Int = 0
        private set

    /** Consecutive failed send attempts for the current snapshot; reset when the buffer is cleared. */
    var failedAttempts: Int = 0
        private set

    val size: Int get() = events.size

    /** Appends [event], evicting the oldest entry once the buffer exceeds [capacity]. */
    fun add(event: EventData) {
        events.add(event)
        // The counter keeps counting through evictions, so it can exceed both size and capacity.
        appendsSinceLastAttempt++
        if (events.size > capacity) {
            // Eviction drops the first, oldest entry. Example: the 41st add at capacity 40 removes
            // entry 0, and size stays 40.
            events.removeAt(0)
        }
    }

    /** Removes all entries and resets the attempt counters - used after a delivered or dropped batch. */
    fun clear() {
        events.clear()
        appendsSinceLastAttempt = 0
        // Resetting the counters here gives the next snapshot the full retry allowance.
        failedAttempts = 0
    }

    /**
     * Records a failed flush attempt that leaves its snapshot in place: counts toward the retry cap
     * ([ProductEventBatchingConfig.MAX_SEND_ATTEMPTS] by default) and resets [appendsSinceLastAttempt] so the
     * next size-threshold flush waits for a fresh accumulation.
     */
    fun recordFailedAttempt() {
        // The buffer contents are untouched, so the next attempt resends the same entries plus any
        // new ones.
        failedAttempts++
        appendsSinceLastAttempt = 0
    }

    /** A copy of the current entries, for serializing into one request without disturbing the buffer. */
    fun snapshot(): List<EventData> = events.toList()
}
