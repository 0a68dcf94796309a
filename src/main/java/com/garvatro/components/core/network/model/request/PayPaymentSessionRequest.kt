package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json

/**
 * The body of a payment session submission, one kind per payment source; type is what the
 * payment service reads it by.
 */
sealed class PayPaymentSessionRequest {
    abstract val type: String

    data class Card(
        @Json(name = "metadata") val metadata: CardMetadata,
        @Json(name = "processing") val processing: Processing? = null,
        @Json(name = "source") val source: Source,
        @Json(name = "session_metadata") val sessionData: SessionMetaData,
        @Json(name = "risk") val risk: Risk? = null,
        @Json(name = "type") override val type: String = "card",
    ) : PayPaymentSessionRequest()

    /** An alternative payment method: its fields are written flat (ApmRequestJsonAdapter). */
    data class Apm(
        override val type: String,
        val fields: Map<String, Any>,
        val sessionData: SessionMetaData,
        val risk: Risk? = null,
    ) : PayPaymentSessionRequest()

    /** A Google Pay payment: the wallet's token as the source, the public key in the metadata. */
    data class GooglePay(
        @Json(name = "metadata") val metadata: GooglePayMetadata,
        @Json(name = "source") val source: Source,
        @Json(name = "session_metadata") val sessionData: SessionMetaData,
        @Json(name = "risk") val risk: Risk? = null,
        @Json(name = "type") override val type: String = "googlepay",
    ) : PayPaymentSessionRequest() {
        data class GooglePayMetadata(@Json(name = "public_key") val publicKey: String)
    }

    /** A payment with a card the merchant stored (StoredCardJsonAdapter reads and writes it). */
    data class StoredCard(
        val cardMetadata: CardMetadata?,
        val sessionMetaData: SessionMetaData,
        val source: StoredCardSource,
        override val type: String = "stored_card",
        val risk: Risk? = null,
    ) : PayPaymentSessionRequest()

    /** A payment with a card of the shopper's remember-me wallet, by its token and reference. */
    data class RememberMe(
        @Json(name = "metadata") val metadata: CardMetadata? = null,
        @Json(name = "source") val source: RememberMeSource,
        @Json(name = "session_metadata") val sessionData: SessionMetaData,
        @Json(name = "risk") val risk: Risk? = null,
        @Json(name = "type") override val type: String = "remember_me",
    ) : PayPaymentSessionRequest()
}
