package com.garvatro.components.interfaces.model

/**
 * What a component hands over to pay a payment session with, one kind per way of paying. Every
 * kind carries the risk SDK's device session and the app identifier a redirect comes back to.
 */
sealed interface PayRequestPayload {
    val deviceSessionId: String?
    val appIdentifier: String?

    data class Card(
        val cardTokenDetails: TokenDetails,
        override val deviceSessionId: String?,
        override val appIdentifier: String? = null,
    ) : PayRequestPayload

    data class GooglePay(
        val publicKey: String,
        val token: String,
        override val deviceSessionId: String?,
        override val appIdentifier: String? = null,
    ) : PayRequestPayload

    data class Apm(
        val type: String,
        val fields: Map<String, Any>,
        override val deviceSessionId: String?,
        override val appIdentifier: String? = null,
    ) : PayRequestPayload

    data class StoredCard(
        val instrumentReference: String,
        val bin: String?,
        val cvvToken: String?,
        override val deviceSessionId: String?,
        override val appIdentifier: String? = null,
    ) : PayRequestPayload

    data class RememberMe(
        val token: String,
        val tokenReference: String,
        val bin: String?,
        val storeForFutureUse: Boolean,
        override val deviceSessionId: String?,
        val cvvToken: String?,
        override val appIdentifier: String? = null,
    ) : PayRequestPayload
}

/**
 * A stored card's payload as the stored-card submit handler hands it over, with the CVV's token
 * when one was tokenized. The risk SDK's device session and the app identifier are set by whoever
 * submits it; [consumerAuthorization] (a remember-me sign-in's) has no field in a stored-card
 * request.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun PayRequestPayload(
    instrumentReference: String,
    bin: String,
    cvvTokenizeResult: com.garvatro.components.interfaces.component.CardCvvTokenizeResult?,
    consumerAuthorization: String?,
): PayRequestPayload = PayRequestPayload.StoredCard(
    instrumentReference,
    bin,
    (cvvTokenizeResult as? com.garvatro.components.interfaces.component.CardCvvTokenizeResult.Success)?.token,
    deviceSessionId = null,
)
