package com.garvatro.components.merchantstoredcards

import com.garvatro.components.interfaces.model.PaymentState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the pending selection id when the payment state is declined, null otherwise.
 */
internal class DeclineReasonCollector(
    private val downstream: FlowCollector<String?>,
    private val viewModel: StoredCardViewModel,
) : FlowCollector<PaymentState> {
    override suspend fun emit(value: PaymentState) {
        // The pending selection is read when each state arrives; a declined state with nothing
        // pending still emits null.
        downstream.emit(
            if (value is PaymentState.Declined) viewModel.pendingSelectionId.value else null,
        )
    }
}
