package com.garvatro.components.interfaces.component

import androidx.lifecycle.ViewModelStore
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.model.PaymentSessionResponse
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens

/**
 * What an alternative payment method's component is built with: its payment session, appearance,
 * log details and handlers. Without a [viewModelStore] the component keeps its own; with
 * [showPayButton] the host shows the pay button, so the component never does.
 */
data class PaymentMethodConfig(
    val paymentSession: PaymentSessionResponse,
    val logDetails: LogDetails,
    val designTokens: DesignTokens? = null,
    val apmErrorHandler: ApmErrorHandler = ApmErrorHandler.noOp,
    val apmChangeHandler: ApmChangeHandler? = null,
    val showPayButton: Boolean = false,
    val viewModelStore: ViewModelStore? = null,
)
