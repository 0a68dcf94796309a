package com.garvatro.components.insight.batching

/**
 * What the batcher does with a batch after a send: it was delivered, it is dropped for good, or it
 * is kept to be sent again on a later trigger.
 */
internal enum class SendDisposition {
    DELIVERED,
    DROP,
    RETAIN,
}
