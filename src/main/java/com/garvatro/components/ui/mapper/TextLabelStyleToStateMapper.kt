package com.garvatro.components.ui.mapper

import androidx.compose.runtime.mutableStateOf
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.base.TextLabelStyle

/**
 * Starts a label's state from its style: the configured text, visible.
 */
class TextLabelStyleToStateMapper : Mapper<TextLabelStyle, TextLabelState> {
    override fun map(from: TextLabelStyle): TextLabelState = TextLabelState(text = mutableStateOf(from.text))
}
