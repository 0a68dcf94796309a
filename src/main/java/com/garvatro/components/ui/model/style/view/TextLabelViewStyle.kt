package com.garvatro.components.ui.model.style.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A text label's resolved look: its Compose text style and modifier.
 */
data class TextLabelViewStyle(
    val textStyle: TextStyle = TextStyle.Default,
    val modifier: Modifier = Modifier,
)
