package com.garvatro.components.paymentmethods.core.savedcard.model

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/** Supplies the merchant's stored cards to the saved-card UI and pays with them. */
public interface MerchantStoredCardWalletBridge {
    /**
     * A StateFlow always holds a current list, so the UI can read entries without waiting for an
     * emission.
     */
    public val entries: StateFlow<List<MerchantStoredCardWalletEntry>>
    /**
     * Takes the same reference string that CvvField and decline events use.
     */
    public suspend fun pay(instrumentReference: String)

    /** CVV input for the stored card identified by `instrumentReference`. */
    @Composable
    public fun CvvField(instrumentReference: String): Unit

    /** Declined payments; emits nothing unless overridden. */
    public val paymentDecline: Flow<MerchantStoredCardWalletDecline>
        get() = emptyFlow()
}
