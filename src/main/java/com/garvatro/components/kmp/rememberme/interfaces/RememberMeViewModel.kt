package com.garvatro.components.kmp.rememberme.interfaces

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base ViewModel for the Remember Me component, exposing its state as a read-only flow.
 */
abstract class RememberMeViewModel<T> : ViewModel() {

    abstract val _state: MutableStateFlow<T>

    /**
     * Read-only view of _state. Each access builds a new wrapper over the same values.
     */
    internal val state: StateFlow<T>
        get() = _state.asStateFlow()
}
