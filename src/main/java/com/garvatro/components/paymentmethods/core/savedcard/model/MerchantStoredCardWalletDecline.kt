package com.garvatro.components.paymentmethods.core.savedcard.model

/** A declined payment with the stored card [instrumentReference], with the decline [reason]. */
public data class MerchantStoredCardWalletDecline(
    val instrumentReference: String,
    val reason: String,
)
