package com.garvatro.components.insight.batching

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.garvatro.components.insight.LifecycleArmObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * [FlushTriggerSource] backed by a [LifecycleArmObserver] that [arm] registers
 * on [lifecycle] and [disarm] removes, both on [mainDispatcher]. The flush
 * channel is conflated, so repeated signals coalesce into a single flush
 * request; [flushes] is its read-only face.
 */
public class LifecycleFlushTriggerSource(
    private val scope: CoroutineScope,
    private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
) : FlushTriggerSource {

    /**
     * Non-null while armed; arm and disarm check it so repeat calls do nothing.
     */
    private var observer: LifecycleArmObserver? = null

    /**
     * CONFLATED keeps only the latest signal, so a burst of triggers before collection yields one
     * flush.
     */
    internal val flushChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    /** Read-only view of the conflated flush channel. */
    override val flushes: Flow<Unit> =
        flushChannel.receiveAsFlow()

    override fun arm() {
        // Further arm calls do nothing until disarm clears the observer.
        if (observer != null) return
        val armObserver = LifecycleArmObserver(this)
        observer = armObserver
        // Lifecycle observers must be added and removed on the main thread.
        scope.launch(mainDispatcher) { armObserver.registerTo(lifecycle) }
    }

    override fun disarm() {
        val activeObserver = observer ?: return
        // Cleared at once, so a later arm can create a fresh observer while removal is still
        // pending.
        observer = null
        scope.launch(mainDispatcher) { activeObserver.removeFrom(lifecycle) }
    }
}
