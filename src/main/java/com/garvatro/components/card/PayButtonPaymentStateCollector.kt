/*
 * Collects PayButtonViewModel's payment state flow and passes each emitted state to a
 * PayButtonStateCollector bound to the same view model.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.paybutton.PayButtonViewModel

internal class PayButtonPaymentStateCollector(private val viewModel: PayButtonViewModel) {
    suspend operator fun invoke() {
        viewModel.paymentStateManager.paymentState.collect(
            PayButtonStateCollector(viewModel)
        )
    }
}
