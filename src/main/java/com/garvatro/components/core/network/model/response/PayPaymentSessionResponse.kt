/*
 * Models the three outcomes of paying a payment session: action required with a follow-up action,
 * approved, or declined with a reason. Every variant carries an id, a payment method type and a
 * status. These are declared abstract on the sealed parent, so callers can read them without first
 * checking the variant.
 */
package com.garvatro.components.core.network.model.response

import com.garvatro.components.interfaces.model.PaymentMethodName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class PayPaymentSessionResponse {

    abstract val id: String
    abstract val type: PaymentMethodName
    abstract val status: PaymentStatus

    @JsonClass(generateAdapter = true)
    data class ActionRequired(
        override val id: String,
        override val type: PaymentMethodName,

        val action: PaymentAction,

        override val status: PaymentStatus
    ) : PayPaymentSessionResponse()

    @JsonClass(generateAdapter = true)
    data class Approved(
        override val id: String,
        override val type: PaymentMethodName,

        override val status: PaymentStatus
    ) : PayPaymentSessionResponse()

    @JsonClass(generateAdapter = true)
    data class Declined(
        override val id: String,
        override val type: PaymentMethodName,

        @Json(name = "decline_reason")
        val declineReason: DeclineReason,

        override val status: PaymentStatus
    ) : PayPaymentSessionResponse()

}
