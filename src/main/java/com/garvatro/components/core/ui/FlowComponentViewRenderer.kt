package com.garvatro.components.core.ui

import com.garvatro.components.card.CardComponent
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.paymentmethods.core.savedcard.PaymentMethodSelection
import com.garvatro.components.paymentmethods.core.savedcard.SelectedPaymentMethod
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The flow component's payment method list: which method is selected, and the one-time report
 * that the flow is ready (once its available methods are known).
 *
 * [onFlowReady] is called at most once per renderer.
 */
class FlowComponentViewRenderer internal constructor(
    private val components: List<PaymentMethodComponent>,
    private val onFlowReady: () -> Unit = {},
) {
    val selection = PaymentMethodSelection()

    private val flowReadyReported = AtomicBoolean(false)

    /** Selects [component]'s method, replacing a saved-card or new-card selection. */
    fun onComponentSelected(component: PaymentMethodComponent) {
        selection.select(SelectedPaymentMethod.Method(component.name))
    }

    fun reportFlowReadyOnce() {
        if (flowReadyReported.compareAndSet(false, true)) onFlowReady()
    }

    /** The flow's card component, or null when the flow offers no card payment. */
    internal fun cardComponent(): CardComponent? = components.filterIsInstance<CardComponent>().firstOrNull()
}
