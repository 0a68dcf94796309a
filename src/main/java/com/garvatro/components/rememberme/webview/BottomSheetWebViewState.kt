package com.garvatro.components.rememberme.webview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the web-view bottom sheet is fully expanded, as its sheet's value reports it
 * (BottomSheetExpansionCollector hands each value on).
 */
class BottomSheetWebViewState {
    private val expanded = MutableStateFlow(false)

    val isExpanded: StateFlow<Boolean> = expanded.asStateFlow()

    fun updateExpansionState(isExpanded: Boolean) {
        expanded.value = isExpanded
    }
}
