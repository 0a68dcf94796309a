package com.garvatro.components.ui.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/**
 * Draws a text label while its state says it is visible.
 */
@Composable
fun TextLabelView(style: TextLabelViewStyle, state: TextLabelState) {
    if (state.isVisible.value) {
        Text(text = state.text.value, modifier = style.modifier, style = style.textStyle)
    }
}
