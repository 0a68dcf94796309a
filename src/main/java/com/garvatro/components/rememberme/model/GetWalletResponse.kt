package com.garvatro.components.rememberme.model

import com.squareup.moshi.Json

/**
 * The remember-me wallet of a signed-in customer: the cards saved to the account.
 */
data class GetWalletResponse(
    @Json(name = "payment_methods") val paymentMethods: List<PaymentMethod> = emptyList(),
)

/** One saved card of the wallet; [id] identifies it when paying. */
data class PaymentMethod(
    val id: String,
    @Json(name = "card_details") val cardDetails: CardDetails,
)

/** The schemes of a saved card, the local one set for co-badged cards. */
data class CardDetails(
    val scheme: String? = null,
    @Json(name = "scheme_local") val schemeLocal: String? = null,
)
