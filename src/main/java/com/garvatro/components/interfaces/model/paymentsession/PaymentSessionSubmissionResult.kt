package com.garvatro.components.interfaces.model.paymentsession

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * Result of a payment session submission.
 *
 * @property id Identifier of the payment
 * @property type Type of the result
 * @property status Status of the payment
 * @property action Further action for the payment, if any
 * @property declineReason Reason for a decline, if any
 */
@CkoPublicApi
data class PaymentSessionSubmissionResult(
    val id: String,
    val type: String,
    val status: String,
    val action: PaymentAction? = null,
    val declineReason: String? = null
)
