package com.garvatro.components.core.ui.model

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * The design tokens as the components' Compose views use them: text styles, the form shape and
 * the colours.
 */
data class ComposeStyle(
    val subheadingStyle: TextStyle,
    val labelStyle: TextStyle,
    val footnoteStyle: TextStyle,
    val shape: Shape,
    val colors: ComponentColors,
)
