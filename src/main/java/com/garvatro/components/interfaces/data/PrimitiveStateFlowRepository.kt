package com.garvatro.components.interfaces.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds one value as a state flow, so collectors see every change. [reset] goes back to the
 * starting value.
 */
abstract class PrimitiveStateFlowRepository<T>(private val initial: T) {
    private val mutableFlow = MutableStateFlow(initial)

    val flow: StateFlow<T> = mutableFlow.asStateFlow()

    /** The same flow, for the collectors that observe changes. */
    val listenerFlow: StateFlow<T> get() = flow

    /** The same flow, for the composables that collect it as state. */
    val state: StateFlow<T> get() = flow

    fun update(value: T) {
        mutableFlow.value = value
    }

    fun setValue(value: T) = update(value)

    /** Replaces the value with what [transform] makes of the current one. */
    fun update(transform: (T) -> T) = update(transform(flow.value))

    fun reset() = update(initial)
}
