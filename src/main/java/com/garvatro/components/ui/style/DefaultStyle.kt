package com.garvatro.components.ui.style

import androidx.compose.foundation.text.KeyboardOptions
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultColors
import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultFonts
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.Font
import com.garvatro.components.ui.model.Padding
import com.garvatro.components.ui.model.style.base.ContainerStyle
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.base.TextStyle
import com.garvatro.components.ui.utils.extensions.Utils

/**
 * The components' default styles, coloured and set in the fonts of the merchant's design tokens
 * where they give them.
 */
object DefaultStyle {

    fun textLabelStyle(
        text: String = "",
        fontColor: Long = DefaultColors.PRIMARY,
        font: Font = DefaultFonts.LABEL,
    ): TextLabelStyle = TextLabelStyle(text = text, fontColor = fontColor, font = font)

    /** A box that keeps the component's own size and padding. */
    fun emptyContainerStyle(): ContainerStyle = ContainerStyle()

    /** The icon at the end of an input field: drawable [id] tinted [color]. */
    fun trailingIconStyle(color: Long, id: Int): ImageStyle = ImageStyle(resId = id, tintColor = color)

    /** An input whose [hintText] shows while it is empty (a field without its own label). */
    fun createInputComponentStyle(
        hintText: String,
        appearance: DesignTokens?,
        keyboardOptions: KeyboardOptions,
        containerStyle: ContainerStyle,
    ): InputComponentStyle = inputComponentStyle(appearance, keyboardOptions, containerStyle, labelText = null, hintText = hintText)

    /** An input under its [labelText], in a box with [padding] (or the container's own). */
    fun createInputComponentStyle(
        labelText: String,
        designTokens: DesignTokens?,
        padding: Padding?,
        keyboardOptions: KeyboardOptions,
        containerStyle: ContainerStyle,
    ): InputComponentStyle = inputComponentStyle(
        designTokens,
        keyboardOptions,
        containerStyle.copy(padding = padding ?: containerStyle.padding),
        labelText = labelText,
        hintText = null,
    )

    private fun inputComponentStyle(
        tokens: DesignTokens?,
        keyboardOptions: KeyboardOptions,
        containerStyle: ContainerStyle,
        labelText: String?,
        hintText: String?,
    ): InputComponentStyle = InputComponentStyle(
        inputFieldStyle = InputFieldStyle(
            textStyle = TextStyle(color = Utils.primaryColor(tokens), font = Utils.inputFont(tokens)),
            labelText = labelText,
            hintText = hintText,
        ),
        errorMessageStyle = textLabelStyle(fontColor = Utils.errorColor(tokens), font = Utils.footnoteFont(tokens)),
        containerStyle = containerStyle,
        keyboardOptions = keyboardOptions,
    )
}
