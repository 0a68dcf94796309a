package com.garvatro.components.ui.model

import com.garvatro.components.ui.model.state.InputComponentState
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle

/**
 * An input component ready to draw: its state and its look.
 */
data class InputComponentViewItem(
    val state: InputComponentState,
    val style: InputComponentViewStyle,
) {
    /** The text field's part of [state]. */
    val inputFieldState get() = state.inputFieldState

    /** The error label's part of [state]. */
    val errorState get() = state.errorState
}
