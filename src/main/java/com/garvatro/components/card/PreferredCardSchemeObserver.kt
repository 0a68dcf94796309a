/*
 * Collects the payment state manager's preferred card scheme flow into a CardSchemeCollector for
 * the same card number view model, and suspends until the flow ends or is cancelled.
 */
package com.garvatro.components.card

import kotlinx.coroutines.CoroutineScope
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel

internal class PreferredCardSchemeObserver(
    private val viewModel: CardNumberViewModel,
) {

    @Suppress("UNUSED_VARIABLE")
    suspend operator fun invoke(scope: CoroutineScope): Unit =
        viewModel.paymentStateManager.preferredCardScheme.collect(CardSchemeCollector(viewModel))

}
