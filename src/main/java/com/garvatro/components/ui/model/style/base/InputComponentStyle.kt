package com.garvatro.components.ui.model.style.base

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation

/**
 * An input component as configured: the field, its error message and its box. Keyboard options,
 * visual transformation and maximum length given here override the field's own.
 */
data class InputComponentStyle(
    val inputFieldStyle: InputFieldStyle = InputFieldStyle(),
    val errorMessageStyle: TextLabelStyle? = null,
    val containerStyle: ContainerStyle = ContainerStyle(),
    val keyboardOptions: KeyboardOptions? = null,
    val visualTransformation: VisualTransformation? = null,
    val defaultTextMaxLength: Long? = null,
)
