package com.garvatro.components.ui.model.style.view

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * An input field's resolved look.
 */
data class InputFieldViewStyle(
    val textStyle: TextStyle = TextStyle.Default,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val modifier: Modifier = Modifier,
)
