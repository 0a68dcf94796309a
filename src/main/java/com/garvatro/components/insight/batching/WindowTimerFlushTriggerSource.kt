package com.garvatro.components.insight.batching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Periodic flush trigger: a trigger, not a buffer - the single consumer merges it with the other triggers into
 * the one queue it drains.
 *
 * Emits over its own conflated [signals] channel.
 *
 * [arm] starts the periodic loop once (a further [arm] while running is a no-op, so back-to-back submits
 * cannot push the flush out indefinitely); [disarm] cancels it. Arming is triggered by
 * [com.garvatro.components.insight.batching.ProductEventBatcherImpl]'s store of an event; disarming by a flush
 * that sent or dropped events, or found the buffer empty. While armed, one [signals] emission per
 * [windowMillis] drives the single consumer's flush, which skips an empty buffer; the loop keeps ticking until
 * [disarm] arrives. Driven by `delay` on the supplied [scope].
 */
internal class WindowTimerFlushTriggerSource(
    private val scope: CoroutineScope,
    internal val windowMillis: Long = ProductEventBatchingConfig.WINDOW_MS,
) : FlushTriggerSource {
    /**
     * The channel is conflated, so ticks that pile up before the consumer collects them collapse
     * into a single flush signal.
     */
    internal val signals = Channel<Unit>(Channel.CONFLATED)
    override val flushes = signals.receiveAsFlow()

    private var timerJob: Job? = null

    override fun arm() {
        // An already-running loop keeps its schedule, so the first tick lands at most one window
        // after the first arm.
        if (timerJob != null) return
        timerJob =
            scope.launch {
                while (true) {
                    // The delay comes before the send, so arming never triggers an immediate
                    // flush.
                    delay(windowMillis)
                    signals.trySend(Unit)
                }
            }
    }

    override fun disarm() {
        // In the batcher, arm and disarm are only called from its consumer coroutine, so the field
        // is read and written without locking.
        timerJob?.cancel()
        timerJob = null
    }
}
