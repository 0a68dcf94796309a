package com.garvatro.components.ui.model.style.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * How a button is drawn: its colours when enabled, disabled and after a successful payment, its
 * label's text style, its container modifier and its shape.
 */
data class InternalButtonViewStyle(
    val containerColor: Color,
    val disabledContainerColor: Color,
    val successContainerColor: Color,
    val contentColor: Color,
    val disabledContentColor: Color,
    val textStyle: TextLabelViewStyle = TextLabelViewStyle(),
    val modifier: Modifier = Modifier,
    val shape: Shape = RoundedCornerShape(0),
)
