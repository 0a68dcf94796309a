package com.garvatro.components.paymentmethods.core

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import com.garvatro.components.interfaces.component.PaymentMethodConfig
import com.garvatro.components.interfaces.uicustomisation.font.FontName
import com.garvatro.components.ui.model.Padding
import com.garvatro.components.ui.model.style.base.ButtonStyle
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.style.DefaultButtonStyle
import com.garvatro.components.ui.style.DefaultStyle
import com.garvatro.components.ui.utils.extensions.Utils

/**
 * PaymentMethodConfig Extension Functions
 *
 * This file contains extension functions for PaymentMethodConfig that build UI styles
 * from its design tokens.
 */

/**
 * Builds a footnote text style with secondary color.
 */
public fun PaymentMethodConfig.buildFootNoteStyle(
    text: String,
    color: Long = Utils.secondaryColor(designTokens),
): TextLabelStyle =
    DefaultStyle.textLabelStyle(
        text = text,
        fontColor = color,
        font = Utils.footnoteFont(designTokens),
    )

/**
 * Builds a footnote text style with error color.
 */
public fun PaymentMethodConfig.buildErrorFootNoteStyle(): TextLabelStyle =
    DefaultStyle.textLabelStyle(
        fontColor = Utils.errorColor(designTokens),
        font = Utils.footnoteFont(designTokens),
    )

/**
 * Builds an input component style with the given configuration.
 */
public fun PaymentMethodConfig.buildInputComponentStyle(
    labelText: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    padding: Padding? = null,
): InputComponentStyle =
    DefaultStyle.createInputComponentStyle(
        labelText = labelText,
        designTokens = designTokens,
        padding = padding,
        keyboardOptions = keyboardOptions,
        containerStyle = DefaultStyle.emptyContainerStyle()
    )

/**
 * Builds a pay button style with customized appearance.
 */
public fun PaymentMethodConfig.buildPayButtonStyle(
    labelText: String,
    padding: Padding = Padding(20, 12),
): ButtonStyle =
    DefaultButtonStyle.solid(
        text = labelText,
        background = designTokens?.colorTokens?.colorAction,
        iconColor = designTokens?.colorTokens?.colorInverse,
        border = designTokens?.colorTokens?.colorSuccess,
        borderRadius = designTokens?.borderButtonRadius,
        font = designTokens?.fonts?.get(FontName.Button),
        padding = padding
    )
