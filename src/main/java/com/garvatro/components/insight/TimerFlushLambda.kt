/*
 * Emits one flush signal per windowMillis wait while the given scope stays active.
 */
package com.garvatro.components.insight

import com.garvatro.components.insight.batching.WindowTimerFlushTriggerSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun WindowTimerFlushTriggerSource.runTimerLoop(scope: CoroutineScope) {
    while (scope.isActive) {
        // The wait comes before the signal, so the first flush arrives one full window after the
        // loop starts.
        delay(windowMillis)
        // Emit a flush signal once per window.
        signals.trySend(Unit)
    }
}
