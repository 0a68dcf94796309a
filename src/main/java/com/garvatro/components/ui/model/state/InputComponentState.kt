package com.garvatro.components.ui.model.state

/**
 * An input component's live state: the field and the error label under it.
 */
data class InputComponentState(
    val inputFieldState: InputFieldState,
    val errorState: TextLabelState = TextLabelState(),
)
