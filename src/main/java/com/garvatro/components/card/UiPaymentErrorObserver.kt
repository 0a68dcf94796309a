/*
 * Collects the UI payment error message flow into a RememberMeLabelCollector, so each message
 * updates this error label's text unless a remember-me wallet screen blanks it.
 */
package com.garvatro.components.card

import kotlinx.coroutines.CoroutineScope
import com.garvatro.components.card.ui.component.errorlabel.ErrorLabelViewModel

internal class UiPaymentErrorObserver(
    private val viewModel: ErrorLabelViewModel,
) {

    @Suppress("UNUSED_VARIABLE")
    suspend operator fun invoke(scope: CoroutineScope): Unit =
        viewModel.paymentErrorState.uiPaymentErrorMessage.collect(RememberMeLabelCollector(viewModel))

}
