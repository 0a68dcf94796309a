/*
 * Resolves a public input component style into the view style the component draws with. The field
 * style comes from the injected field mapper. Keyboard options and a visual transformation set on
 * the component then replace the field's own settings. The error message and the container
 * modifier come from their own mappers.
 */
package com.garvatro.components.ui.mapper

import androidx.compose.ui.Modifier
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.style.base.ContainerStyle
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle
import com.garvatro.components.ui.model.style.view.InputFieldViewStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle

internal class InputComponentStyleToViewStyleMapper(
    private val containerMapper: Mapper<ContainerStyle, Modifier>,
    private val textLabelStyleMapper: Mapper<TextLabelStyle, TextLabelViewStyle>,
    private val inputFieldStyleMapper: Mapper<InputFieldStyle, InputFieldViewStyle>
) : Mapper<InputComponentStyle, InputComponentViewStyle> {

    override fun map(from: InputComponentStyle) : InputComponentViewStyle {
        // With no error message style, a default view style is used, so this value is never null.
        val errorMessageStyle: TextLabelViewStyle = from.errorMessageStyle?.let { textLabelStyleMapper.map(it) }
            ?: TextLabelViewStyle()
        val keyboardViewStyle = inputFieldStyleMapper.map(from.inputFieldStyle)

        // The copy keeps every other property of the mapped field style. A null component value
        // keeps the field's own setting.
        val inputFieldViewStyle = keyboardViewStyle.copy(
            keyboardOptions = from.keyboardOptions ?: keyboardViewStyle.keyboardOptions,
            visualTransformation = from.visualTransformation ?: keyboardViewStyle.visualTransformation,
        )

        return InputComponentViewStyle(
            inputFieldStyle = inputFieldViewStyle,
            errorMessageStyle = errorMessageStyle,
            modifier = containerMapper.map(from.containerStyle),
        )
    }
}
