/*
 * Builds the styles for payment method screen elements from a PaymentMethodConfig, so each style
 * follows that config's design tokens. Most functions hand off to the shared build helpers in the
 * core package and fix only the padding and keyboard options for each element. The info icon and
 * resend-code styles are instead built directly from Utils token lookups. The object holds no
 * state, so every call returns a new style and calls may come in any order.
 */
package com.garvatro.components.paymentmethods.core.style

import com.garvatro.components.interfaces.component.PaymentMethodConfig
import com.garvatro.components.paymentmethods.core.buildErrorFootNoteStyle
import com.garvatro.components.paymentmethods.core.buildFootNoteStyle
import com.garvatro.components.paymentmethods.core.buildInputComponentStyle
import com.garvatro.components.paymentmethods.core.buildPayButtonStyle
import com.garvatro.components.ui.model.Padding
import com.garvatro.components.ui.model.style.base.ButtonStyle
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.utils.extensions.Utils
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

object DefaultPaymentMethodStyle {

    /**
     * Top 8 and bottom 12 padding give the button more space than the input fields, which get only
     * bottom 8.
     */
    fun payButtonStyle(
        config: PaymentMethodConfig,
        labelText: String
    ): ButtonStyle = buildPayButtonStyle(
        config,
        labelText,
        Padding(top = 8, bottom = 12)
    )

    fun infoLabelStyle(
        config: PaymentMethodConfig,
        labelText: String,
    ): TextLabelStyle = buildFootNoteStyle(
        config,
        labelText,
    )

    /**
     * The icon tint is the secondary color from the config's design tokens, and resId is passed
     * through as given.
     */
    fun infoIconStyle(resId: Int, config: PaymentMethodConfig): ImageStyle = ImageStyle(
        resId,
        Utils.secondaryColor(config.designTokens)
    )

    fun errorLabelStyle(
        config: PaymentMethodConfig,
    ): TextLabelStyle = buildErrorFootNoteStyle(config)

    /**
     * Both fields come from the design tokens, replacing the ResendCodeStyle defaults.
     */
    fun resendCodeButtonStyle(config: PaymentMethodConfig): ResendCodeStyle = ResendCodeStyle(
        actionColor = Utils.actionColor(config.designTokens),
        font = Utils.footnoteFont(config.designTokens),
    )

    /**
     * Uses a number keyboard with Done, whereas name and email use Next.
     */
    fun otpCodeStyle(
        config: PaymentMethodConfig,
        labelText: String
    ): InputComponentStyle = buildInputComponentStyle(
        config,
        labelText,
        KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        Padding(bottom = 8)
    )

    fun nameStyle(
        config: PaymentMethodConfig,
        labelText: String
    ): InputComponentStyle = buildInputComponentStyle(
        config,
        labelText,
        KeyboardOptions(imeAction = ImeAction.Next),
        Padding(bottom = 8)
    )

    fun emailStyle(
        config: PaymentMethodConfig,
        labelText: String
    ): InputComponentStyle = buildInputComponentStyle(
        config,
        labelText,
        KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        Padding(bottom = 8)
    )

    /**
     * Uses a phone keyboard with Done, and is the only style here with start padding, set to 4.
     */
    fun phoneNumberStyle(
        config: PaymentMethodConfig,
        labelText: String
    ): InputComponentStyle = buildInputComponentStyle(
        config,
        labelText,
        KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        Padding(bottom = 8, start = 4)
    )

    /**
     * Takes no label from callers and passes an empty string to the builder instead.
     */
    fun phoneCountryStyle(
        config: PaymentMethodConfig
    ): InputComponentStyle = buildInputComponentStyle(
        config,
        "",
        KeyboardOptions(imeAction = ImeAction.Done),
        Padding(bottom = 8)
    )
}
