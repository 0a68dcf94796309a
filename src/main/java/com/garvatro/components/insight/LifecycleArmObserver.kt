package com.garvatro.components.insight

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garvatro.components.insight.batching.LifecycleFlushTriggerSource

/**
 * Asks [source] for a flush of the batched product events each time the app goes to the background
 * (the process lifecycle stops), so nothing waits in memory while the app may be killed.
 */
internal class LifecycleArmObserver(private val source: LifecycleFlushTriggerSource) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        source.flushChannel.trySend(Unit)
    }

    fun registerTo(lifecycle: Lifecycle) = lifecycle.addObserver(this)

    fun removeFrom(lifecycle: Lifecycle) = lifecycle.removeObserver(this)
}
