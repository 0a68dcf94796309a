/*
 * Builds the view item for the CVV field from optional design tokens and a hint. It starts from
 * the default input style with a numeric password keyboard and an empty container, then adds a CVV
 * trailing icon tinted with the primary colour. That one style is mapped twice: once through view
 * style mappers and once through state mappers. The two results are paired into the item that the
 * input controller holds.
 */
package com.garvatro.components.cardcvv

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.R
import com.garvatro.components.ui.mapper.ContainerStyleToModifierMapper
import com.garvatro.components.ui.mapper.ImageStyleToComposableImageMapper
import com.garvatro.components.ui.mapper.InputComponentStyleToStateMapper
import com.garvatro.components.ui.mapper.InputComponentStyleToViewStyleMapper
import com.garvatro.components.ui.mapper.InputFieldStyleToInputFieldStateMapper
import com.garvatro.components.ui.mapper.InputFieldStyleToViewStyleMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToViewStyleMapper
import com.garvatro.components.ui.model.InputComponentViewItem
import com.garvatro.components.ui.model.state.InputComponentState
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle
import com.garvatro.components.ui.style.DefaultStyle
import com.garvatro.components.ui.utils.extensions.Utils

internal object CardCvvInputStyleFactory {

    fun create(
        appearance: DesignTokens?,
        hintText: String
    ): InputComponentViewItem {
        // NumberPassword gives a numeric keyboard and masks the typed digits.
        val rawStyle = DefaultStyle.createInputComponentStyle(
            hintText = hintText,
            appearance = appearance,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            containerStyle = DefaultStyle.emptyContainerStyle()
        )

        // Insert CVV trailing icon
        val styleWithTrailingIcon = rawStyle.copy(
            inputFieldStyle = rawStyle.inputFieldStyle.copy(
                trailingIcon = DefaultStyle.trailingIconStyle(
                    color = Utils.primaryColor(appearance),
                    id = R.drawable.cko_ic_cvv
                )
            )
        )

        // One text label mapper is shared by the outer and inner view style mappers, so labels and
        // field text are mapped the same way.
        val textMapper = TextLabelStyleToViewStyleMapper()
        val innerMapper = InputFieldStyleToViewStyleMapper(textMapper)
        val outerMapper: Mapper<InputComponentStyle, InputComponentViewStyle> =
            InputComponentStyleToViewStyleMapper(ContainerStyleToModifierMapper(), textMapper, innerMapper)
        val viewStyle = outerMapper.map(styleWithTrailingIcon)

        // The state mapper works from the same styled input as the view mapper, so the trailing
        // icon set above reaches the state through the image mapper.
        val outerStateMapper: Mapper<InputComponentStyle, InputComponentState> =
            InputComponentStyleToStateMapper(TextLabelStyleToStateMapper(), InputFieldStyleToInputFieldStateMapper(ImageStyleToComposableImageMapper()))
        val state = outerStateMapper.map(styleWithTrailingIcon)

        return InputComponentViewItem(state = state, style = viewStyle)
    }
}
