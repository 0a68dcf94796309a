package com.garvatro.components.insight

import com.garvatro.components.insight.batching.ProductEventBatcherImpl
import kotlinx.coroutines.flow.merge

internal suspend fun ProductEventBatcherImpl.collectFlushesLoop() {
    // Any flush signal from either trigger source triggers a flush.
    listOf(windowTimer.flushes, lifecycle.flushes).merge().collect {
        // Each signal runs reducer() once and passes its result to flushCollector.
        flushCollector.collect(reducer())
    }
}
