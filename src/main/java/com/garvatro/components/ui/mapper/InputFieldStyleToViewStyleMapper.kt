package com.garvatro.components.ui.mapper

import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.InputFieldViewStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

/**
 * Draws an input field's text like a label of the same colour and font; keyboard options and
 * visual transformation stay at their defaults (the component's style sets them).
 */
internal class InputFieldStyleToViewStyleMapper(
    private val textLabelMapper: Mapper<TextLabelStyle, TextLabelViewStyle>,
) : Mapper<InputFieldStyle, InputFieldViewStyle> {
    override fun map(from: InputFieldStyle): InputFieldViewStyle {
        val label = textLabelMapper.map(TextLabelStyle(fontColor = from.textStyle.color, font = from.textStyle.font))
        return InputFieldViewStyle(textStyle = label.textStyle)
    }
}
