package com.garvatro.components.ui.model.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * What a button shows and whether it can be pressed; both change while the component runs.
 */
data class InternalButtonState(
    val textState: TextLabelState = TextLabelState(),
    val isEnabled: MutableState<Boolean> = mutableStateOf(true),
)
