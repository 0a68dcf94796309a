package com.garvatro.components.paymentmethods.core

import com.garvatro.components.interfaces.component.PaymentMethodConfig
import com.garvatro.components.ui.model.Padding
import com.garvatro.components.ui.model.style.base.ButtonStyle

/** [PaymentMethodConfig.buildPayButtonStyle] for callers that pass the config first. */
public fun buildPayButtonStyle(config: PaymentMethodConfig, labelText: String, padding: Padding): ButtonStyle =
    config.buildPayButtonStyle(labelText, padding)
