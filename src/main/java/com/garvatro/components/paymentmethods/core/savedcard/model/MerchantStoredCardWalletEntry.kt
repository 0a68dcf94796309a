package com.garvatro.components.paymentmethods.core.savedcard.model

import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument

/**
 * One stored card a [MerchantStoredCardWalletBridge] exposes, with the state the saved-card UI needs:
 * whether it can be paid with, whether it has expired, why it is unavailable (`null` when no reason
 * is given) and whether a CVV is required.
 */
public data class MerchantStoredCardWalletEntry(
    val instrument: StoredCardInstrument,
    val isPayable: Boolean,
    val isExpired: Boolean,
    val unavailableReason: String?,
    val requiresCvv: Boolean,
)
