package com.garvatro.components.interfaces.model

/**
 * A tokenized card as a payment is made with it: the token, the card's BIN, the scheme the shopper
 * preferred for a co-badged card, the billing address and phone collected with it, whether to keep
 * it for later, and the remember-me reference once it was saved to a wallet.
 */
data class TokenDetails(
    val token: String,
    val bin: String,
    val preferredScheme: String? = null,
    val billingAddress: BillingAddressNetworkEntity? = null,
    val phone: PhoneNetworkEntity? = null,
    val storeForFutureUse: Boolean? = null,
    val tokenReference: String? = null,
)
