/*
 * Routes each merchant card-not-supported error message from the payment state manager into a
 * CardNumberErrorCollector built on the same card number view model. invoke suspends while it
 * collects.
 */
package com.garvatro.components.card

import kotlinx.coroutines.CoroutineScope
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel

internal class MerchantCardNotSupportedObserver(
    private val viewModel: CardNumberViewModel,
) {

    @Suppress("UNUSED_VARIABLE")
    suspend operator fun invoke(scope: CoroutineScope): Unit =
        viewModel.paymentStateManager.merchantCardNotSupportedErrorMessage.collect(
            CardNumberErrorCollector(viewModel),
        )

}
