/*
 * Turns a public button style into the internal view style the button draws with. Each raw color
 * value is wrapped in a Compose Color, while the text and container parts go to injected mappers.
 * The shape is built from the style's shape together with its border radius. The default instance
 * wires in the container-to-modifier and text-label mappers, and callers that need other behaviour
 * construct the class with their own mappers.
 */
package com.garvatro.components.ui.mapper

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.ui.model.style.base.ButtonStyle
import com.garvatro.components.ui.model.style.base.ContainerStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle
import com.garvatro.components.ui.utils.extensions.toComposeShape

/**
 * Mapper that converts public [ButtonStyle] to internal [InternalButtonViewStyle]
 * This mapper handles the conversion from public API styles to internal view styles with resolved colors
 */
internal class ButtonStyleToInternalViewStyleMapper(
    private val containerMapper: Mapper<ContainerStyle, Modifier>,
    private val textLabelMapper: Mapper<TextLabelStyle, TextLabelViewStyle>
) : Mapper<ButtonStyle, InternalButtonViewStyle> {

    companion object {
        /**
         * Lazily created default instance.
         */
        val DEFAULT by lazy {
            ButtonStyleToInternalViewStyleMapper(
                containerMapper = ContainerStyleToModifierMapper(),
                textLabelMapper = TextLabelStyleToViewStyleMapper()
            )
        }
    }

    /**
     * Each call builds a new view style with nothing cached, so the result always follows the
     * style passed in.
     */
    override fun map(from: ButtonStyle): InternalButtonViewStyle = InternalButtonViewStyle(
        containerColor = Color(from.containerColor),
        disabledContainerColor = Color(from.disabledContainerColor),
        successContainerColor = Color(from.successContainerColor),
        contentColor = Color(from.contentColor),
        disabledContentColor = Color(from.disabledContentColor),
        textStyle = textLabelMapper.map(from.textStyle),
        modifier = containerMapper.map(from.containerStyle),
        shape = from.shape.toComposeShape(from.borderRadius),
    )
}
