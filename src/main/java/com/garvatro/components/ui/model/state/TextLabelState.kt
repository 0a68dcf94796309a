package com.garvatro.components.ui.model.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * What a text label shows and whether it is shown; both are Compose state, so a change redraws
 * the label.
 */
data class TextLabelState(
    val text: MutableState<String> = mutableStateOf(""),
    val isVisible: MutableState<Boolean> = mutableStateOf(true),
)
