package com.garvatro.components.ui.mapper

import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.state.InternalButtonState
import com.garvatro.components.ui.model.style.base.ButtonStyle

/** The starting state of a button: its label from the style, enabled. */
internal class ButtonStyleToInternalStateMapper(
    private val textLabelStateMapper: TextLabelStyleToStateMapper,
) : Mapper<ButtonStyle, InternalButtonState> {
    override fun map(from: ButtonStyle): InternalButtonState =
        InternalButtonState(textState = textLabelStateMapper.map(from.textStyle))
}
