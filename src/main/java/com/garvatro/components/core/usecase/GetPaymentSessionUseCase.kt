package com.garvatro.components.core.usecase

import com.garvatro.components.core.domain.repository.PaymentRepository
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.squareup.moshi.JsonAdapter

/**
 * Holds what fetching a payment session needs: the service's error-body adapter and the payment
 * repository (PaymentSessionLambda makes the authorised call through it).
 */
internal class GetPaymentSessionUseCase(
    private val adapter: JsonAdapter<ErrorResponse>,
    val paymentRepository: PaymentRepository,
)
