package com.garvatro.components.insight.batching

import com.garvatro.components.insight.data.dto.EventData
import com.garvatro.components.insight.data.dto.Events
import com.garvatro.components.interfaces.insight.ProductEventName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The coroutine-based batcher behind [ProductEventBatcher]. Single-writer: every buffer mutation and send
 * happens on the one consumer coroutine, so no locking is needed and ordering is FIFO. Other callers only ever
 * talk to it over a bounded [Channel]:
 *
 *  - `submit` uses `trySend` with [BufferOverflow.DROP_OLDEST], so a full queue drops the *oldest* command
 *    rather than the new one and the intake never blocks the caller.
 *  - the window timer and the lifecycle trigger submit a [Command.Flush] signal over that same channel instead
 *    of calling into the buffer. This keeps every buffer mutation on the one consumer coroutine, so a timer /
 *    lifecycle flush can never race an in-flight `submit` snapshot ([flushBatch] reads `buffer.snapshot()` then
 *    conditionally clears).
 *
 * On each flush trigger: snapshot the buffer, put it into a single [Events] payload (the whole snapshot, even if
 * larger than [batchSize], as one request), and send it. The outcome is classified by [SendResultClassifier]:
 *
 *  - [SendDisposition.DELIVERED] / [SendDisposition.DROP] - clear the buffer.
 *  - [SendDisposition.RETAIN] - keep the snapshot and retry on a later trigger, but only up to
 *    [maxSendAttempts] failed attempts; after that the snapshot is dropped as well, so a persisting outage
 *    cannot grow the buffer forever.
 *
 * See [ProductEventBatcher] for the intake contract and [ProductEventBatchingConfig] for the thresholds.
 */
internal class ProductEventBatcherImpl(
    scope: CoroutineScope,
    private val sender: ProductEventSender,
    private val batchSize: Int = ProductEventBatchingConfig.BATCH_SIZE,
    flushEvents: Set<ProductEventName> = ProductEventBatchingConfig.FLUSH_EVENTS,
    /** Independent trigger sources: the periodic window timer and the lifecycle trigger. */
    internal val windowTimer: FlushTriggerSource = WindowTimerFlushTriggerSource(scope),
    internal val lifecycle: FlushTriggerSource = LifecycleFlushTriggerSource(scope),
    private val maxSendAttempts: Int = ProductEventBatchingConfig.MAX_SEND_ATTEMPTS,
    private val buffer: ProductEventBuffer = ProductEventBuffer(),
    private val isDebug: Boolean = false,
) : ProductEventBatcher {

    /**
     * Flush events are matched by key against the event's name, so membership is a lookup on the
     * keys rather than on the enum values.
     */
    private val flushEventKeys = flushEvents.mapTo(HashSet()) { it.key }

    // Bounded at two batches of requests; DROP_OLDEST keeps submit non-blocking.
    private val commands = Channel<Command>(
        ProductEventBatchingConfig.QUEUE_CAPACITY_BATCHES * batchSize,
        BufferOverflow.DROP_OLDEST,
    )

    init {
        // A larger batch size would let the buffer evict entries before the size-threshold flush
        // ever fires.
        require(batchSize <= buffer.capacity) {
            "batchSize ($batchSize) must be <= buffer capacity (${buffer.capacity})"
        }
        scope.launch { consume() }
        // FlushTriggerSource emissions are signals, not a buffer mutation: forward them into the same single
        // writer queue as everything else instead of mutating the buffer from outside the consumer coroutine.
        scope.launch {
            // Ticks are only forwarded as Flush commands. When the queue is full, they can
            // displace the oldest pending command like any submit does.
            merge(windowTimer.flushes, lifecycle.flushes).collect {
                requestFlush()
            }
        }
    }

    // The single consumer: drains the command queue in order.
    internal suspend fun consume() {
        for (command in commands) {
            when (command) {
                is Command.Submit -> onEvent(command.event)
                // An empty buffer sends nothing, so a tick that arrives after the buffer was
                // cleared is a no-op.
                Command.Flush -> if (buffer.size > 0) flushBatch()
            }
        }
    }

    private fun requestFlush() {
        // With DROP_OLDEST this only fails on a closed channel. The result is ignored.
        commands.trySend(Command.Flush)
    }

    // Single writer: only ever called from the consumer coroutine, so no locking is needed.
    private suspend fun onEvent(data: EventData) {
        buffer.add(data)
        // A flush-trigger event ships the batch immediately whatever the size; otherwise the batch is sent only
        // once the size threshold is reached, and the triggers are armed in the meantime.
        if (buffer.appendsSinceLastAttempt >= batchSize ||
            (data is EventData.ProductEvent && flushEventKeys.contains(data.event))
        ) {
            flushBatch()
        } else {
            // Arming is a no-op while the timer runs, so a stream of submits cannot keep pushing
            // the window back.
            windowTimer.arm()
            lifecycle.arm()
        }
    }

    private suspend fun flushBatch() {
        val snapshot = buffer.snapshot()
        if (snapshot.isEmpty()) {
            windowTimer.disarm()
            lifecycle.disarm()
            return
        }
        val result = sender.send(Events(events = snapshot))
        when (SendResultClassifier.classify(result)) {
            SendDisposition.DELIVERED, SendDisposition.DROP -> {
                buffer.clear()
                windowTimer.disarm()
                lifecycle.disarm()
            }
            SendDisposition.RETAIN -> {
                // The count includes this attempt. With the default of 3, the first two failures
                // are recorded and the third clears the buffer, so a snapshot gets at most three
                // sends.
                if (buffer.failedAttempts + 1 >= maxSendAttempts) {
                    // Retry cap reached: drop the snapshot too so a persisting outage cannot grow the buffer
                    // forever.
                    buffer.clear()
                    windowTimer.disarm()
                    lifecycle.disarm()
                } else {
                    // This also resets the append counter, so the retry waits for a trigger or a
                    // fresh batch.
                    buffer.recordFailedAttempt()
                    windowTimer.arm()
                    lifecycle.arm()
                }
            }
        }
    }

    override fun submit(event: EventData) {
        val result = commands.trySend(Command.Submit(event))
        // Release builds lose a rejected event silently. Debug builds fail loudly instead.
        if (!isDebug || result.isSuccess) return
        error("ProductEventBatcher queue rejected an event ($result) - the DROP_OLDEST intake invariant is broken.")
    }

    /** A command for the single-writer batcher queue: an event to buffer, or a flush signal (see [ProductEventBatcherImpl]). */
    private sealed interface Command {
        data class Submit(val event: EventData) : Command
        data object Flush : Command
    }
}
