/*
 * Suspending entry that hands control to the batcher's consume routine.
 */
package com.garvatro.components.insight

import com.garvatro.components.insight.batching.ProductEventBatcherImpl

internal suspend fun ProductEventBatcherImpl.consumeLoop() {
    consume()
}
