/*
 * Adapts StorePaymentDetailsConsentViewModel.onCheckedChange to a Function1, so a checked-state
 * listener forwards each Boolean change straight to it.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.savecard.StorePaymentDetailsConsentViewModel

internal class StorePaymentDetailsConsentFunction(
    private val viewModel: StorePaymentDetailsConsentViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(input: Boolean) {
        viewModel.onCheckedChange(input)
    }
}
