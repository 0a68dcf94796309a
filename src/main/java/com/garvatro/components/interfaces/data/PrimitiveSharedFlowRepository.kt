package com.garvatro.components.interfaces.data

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Passes one-off events (no current value) to whoever collects [flow]. The latest event waits in a
 * buffer of one, so [update] never suspends.
 */
abstract class PrimitiveSharedFlowRepository<T> {
    private val mutableFlow = MutableSharedFlow<T>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val flow: SharedFlow<T> = mutableFlow.asSharedFlow()

    suspend fun emit(value: T) = mutableFlow.emit(value)

    fun update(value: T) {
        mutableFlow.tryEmit(value)
    }
}
