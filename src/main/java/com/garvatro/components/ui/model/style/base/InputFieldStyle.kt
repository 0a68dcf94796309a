package com.garvatro.components.ui.model.style.base

/**
 * An input field as configured: its text and the icons before and after it.
 */
data class InputFieldStyle(
    val textStyle: TextStyle = TextStyle(),
    val leadingIconStyle: ImageStyle? = null,
    val trailingIconStyle: ImageStyle? = null,
)
