/*
 * Holds the token, customer id, idempotency key and request fixed at construction. Each invoke
 * passes them to the use case's payment repository, with "Bearer " prefixed to the token.
 */
package com.garvatro.components.core

import com.garvatro.components.core.network.model.request.PaymentContextRequest
import com.garvatro.components.core.usecase.CreatePaymentContextUseCase

/**
 * Creates a payment context through the payment repository of CreatePaymentContextUseCase
 */
internal class CreatePaymentContextLambda(
    private val useCase: CreatePaymentContextUseCase,
    private val accessToken: String,
    private val customerId: String,
    private val idempotencyKey: String,
    private val paymentContextRequest: PaymentContextRequest
) {
    suspend operator fun invoke(): Any? {
        // The arguments are positional, so their order must match the repository method's
        // parameters.
        return useCase.paymentRepository.createPaymentContext(
            "Bearer $accessToken",
            customerId,
            idempotencyKey,
            paymentContextRequest
        )
    }
}
