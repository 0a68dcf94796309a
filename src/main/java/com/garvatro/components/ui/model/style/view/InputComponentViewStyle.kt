package com.garvatro.components.ui.model.style.view

import androidx.compose.ui.Modifier

/**
 * An input component's resolved look: the field, the error label and the component's modifier.
 */
data class InputComponentViewStyle(
    val inputFieldStyle: InputFieldViewStyle = InputFieldViewStyle(),
    val errorMessageStyle: TextLabelViewStyle = TextLabelViewStyle(),
    val modifier: Modifier = Modifier,
)
