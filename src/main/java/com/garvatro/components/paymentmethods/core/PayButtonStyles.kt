package com.garvatro.components.paymentmethods.core

import com.garvatro.components.interfaces.component.PaymentMethodConfig
import com.garvatro.components.ui.model.Padding
import androidx.compose.foundation.text.KeyboardOptions
import com.garvatro.components.ui.model.style.base.ButtonStyle
import com.garvatro.components.ui.model.style.base.InputComponentStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle

/** [PaymentMethodConfig.buildPayButtonStyle] for callers that pass the config first. */
public fun buildPayButtonStyle(config: PaymentMethodConfig, labelText: String, padding: Padding): ButtonStyle =
    config.buildPayButtonStyle(labelText, padding)

/** [PaymentMethodConfig.buildInputComponentStyle] for callers that pass the config first. */
public fun buildInputComponentStyle(
    config: PaymentMethodConfig,
    labelText: String,
    keyboardOptions: KeyboardOptions,
    padding: Padding?,
): InputComponentStyle = config.buildInputComponentStyle(labelText, keyboardOptions, padding)

/** [PaymentMethodConfig.buildFootNoteStyle] for callers that pass the config first. */
public fun buildFootNoteStyle(config: PaymentMethodConfig, text: String): TextLabelStyle = config.buildFootNoteStyle(text)

/** [PaymentMethodConfig.buildErrorFootNoteStyle] for callers that pass the config first. */
public fun buildErrorFootNoteStyle(config: PaymentMethodConfig): TextLabelStyle = config.buildErrorFootNoteStyle()
