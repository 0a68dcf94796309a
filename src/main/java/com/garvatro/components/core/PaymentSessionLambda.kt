package com.garvatro.components.core

import com.garvatro.components.core.usecase.GetPaymentSessionUseCase

/**
 * Fetches a payment session from the use case's repository, authorised with the given bearer token.
 */
internal class PaymentSessionLambda(
    private val useCase: GetPaymentSessionUseCase,
    private val bearerToken: String,
    private val sessionId: String,
    private val locale: String,
    private val countryCode: String
) : suspend () -> Any? {

    /**
     * A "Bearer " prefix is added here, so bearerToken must hold the bare token, or the prefix
     * appears twice.
     */
    override suspend fun invoke(): Any? = useCase.paymentRepository.getPaymentSession(
        "Bearer $bearerToken",
        sessionId,
        locale,
        countryCode
    )
}
