package com.garvatro.components.ui.model.style.base

/**
 * An input field as configured: its text, the icons before and after it, and the label above the
 * typed text and the hint shown while it is empty.
 */
data class InputFieldStyle(
    val textStyle: TextStyle = TextStyle(),
    val leadingIcon: ImageStyle? = null,
    val trailingIcon: ImageStyle? = null,
    val labelText: String? = null,
    val hintText: String? = null,
)
