package com.garvatro.components.merchantstoredcards

import androidx.compose.runtime.Composable
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletBridge
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletDecline
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Adapter from the merchant stored-card component's [StoredCardViewModel] to
 * the [MerchantStoredCardWalletBridge].
 *
 *  - [entries]: the view model's merchant stored-card wallet entries.
 *  - [paymentDecline]: the view model's merchant stored-card wallet payment
 *    decline.
 *  - [pay]: submits the saved card through [StoredCardViewModel.submitSavedCard]
 *    and waits for that submission, if one was started.
 *  - [CvvField]: renders the CVV component for the card, or nothing when there
 *    is none.
 */
internal class StoredCardWalletBridgeImpl(
    private val viewModel: StoredCardViewModel,
) : MerchantStoredCardWalletBridge {

    /**
     * The getter reads the view model's flow on every access instead of keeping its own reference.
     */
    override val entries: StateFlow<List<MerchantStoredCardWalletEntry>>
        get() = viewModel.merchantStoredCardWalletEntries.value

    override val paymentDecline: Flow<MerchantStoredCardWalletDecline>
        get() = viewModel.merchantStoredCardWalletPaymentDecline

    override suspend fun pay(instrumentReference: String) {
        // When no submission is started, pay returns at once. Otherwise it suspends until that job
        // completes. join does not rethrow the job's failure.
        viewModel.submitSavedCard(instrumentReference)?.join()
    }

    @Composable
    override fun CvvField(instrumentReference: String) {
        // A reference with no CVV component renders nothing and adds no empty placeholder.
        viewModel
            .cvvComponentFor(instrumentReference)
            ?.Render()
    }
}
