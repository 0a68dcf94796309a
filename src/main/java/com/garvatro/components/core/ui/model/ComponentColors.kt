/*
 * Groups five component colors into one value with data-class equality and copy.
 */
package com.garvatro.components.core.ui.model

import androidx.compose.ui.graphics.Color

data class ComponentColors(
    val border: Color,
    val primary: Color,
    val action: Color,
    val background: Color,
    val success: Color
)
