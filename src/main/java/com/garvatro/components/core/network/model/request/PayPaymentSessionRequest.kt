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
}
