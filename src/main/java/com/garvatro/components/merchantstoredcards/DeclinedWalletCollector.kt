package com.garvatro.components.merchantstoredcards

import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletDecline
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs the reason of a declined payment with the pending selection id. Emits null when the
 * payment is not declined or no selection is pending.
 */
internal class DeclinedWalletCollector(
    private val downstream: FlowCollector<MerchantStoredCardWalletDecline?>,
    private val viewModel: StoredCardViewModel,
) : FlowCollector<PaymentState> {
    override suspend fun emit(value: PaymentState) {
        // A non-null value needs both a declined state and a pending selection id.
        val decline = (value as? PaymentState.Declined)
            ?.let { declined ->
                viewModel.pendingSelectionId.value?.let { MerchantStoredCardWalletDecline(it, declined.reason) }
            }
        // Null is emitted too, so every payment state yields exactly one downstream value.
        downstream.emit(decline)
    }
}
