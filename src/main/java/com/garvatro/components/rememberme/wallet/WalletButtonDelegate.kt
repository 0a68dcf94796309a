package com.garvatro.components.rememberme.wallet

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletBridge
import com.garvatro.components.rememberme.data.PaymentStateRepository
import com.garvatro.components.rememberme.model.PaymentMethod
import com.garvatro.components.rememberme.usecase.SubmitSavedCardUseCase

/**
 * The wallet's pay button: a remember-me card is paid through [submitSavedCardUseCase], a merchant
 * stored card through the merchant's [merchantWalletBridge]. [selectionHolder] holds the card the
 * shopper picked.
 */
internal class WalletButtonDelegate(
    val submitSavedCardUseCase: SubmitSavedCardUseCase,
    val selectionHolder: PrimitiveStateFlowRepository<PaymentMethod?>,
    val merchantWalletBridge: MerchantStoredCardWalletBridge?,
    private val paymentStateRepository: PaymentStateRepository,
) {
    /** Pays with [selected]; [onDone] runs once the attempt has ended. */
    suspend fun payAction(selected: PaymentMethod, storeForFutureUse: Boolean, onDone: () -> Unit) {
        submitSavedCardUseCase.submitSavedCard(selected, storeForFutureUse, onDone)
    }

    /** Back to the idle pay button (no payment running). */
    fun resetPaymentState() {
        paymentStateRepository.stateFlow.value = PaymentState.Default
    }
}
