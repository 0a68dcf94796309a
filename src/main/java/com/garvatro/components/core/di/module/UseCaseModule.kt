/*
 * Builds the payment-session use cases by hand from a PaymentRepository and one Moshi adapter for
 * the service's error bodies. The adapter has to come from errorResponseAdapter before any
 * provider is called, because each provider takes it as an argument. This way every use case
 * decodes failure bodies the same way.
 */
package com.garvatro.components.core.di.module

import com.garvatro.components.core.domain.repository.PaymentRepository
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.garvatro.components.core.usecase.CreatePaymentContextUseCase
import com.garvatro.components.core.usecase.GetPaymentSessionUseCase
import com.garvatro.components.core.usecase.PayPaymentSessionUseCase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * The payment-session use cases, each reading the service's error bodies with the same adapter.
 */
internal class UseCaseModule {
    /**
     * Moshi looks up or builds the ErrorResponse adapter here. The use cases call its fromJson
     * inside runCatching, so an unreadable error body yields no ErrorResponse instead of an
     * exception.
     */
    fun errorResponseAdapter(moshi: Moshi): JsonAdapter<ErrorResponse> = moshi.adapter(ErrorResponse::class.java)

    /**
     * Each provider only calls the constructor, so a new use case is built on every call.
     */
    fun providePayPaymentSessionUseCase(
        errorResponseAdapter: JsonAdapter<ErrorResponse>,
        paymentRepository: PaymentRepository,
    ): PayPaymentSessionUseCase = PayPaymentSessionUseCase(errorResponseAdapter, paymentRepository)

    fun provideCreatePaymentContextUseCase(
        errorResponseAdapter: JsonAdapter<ErrorResponse>,
        paymentRepository: PaymentRepository,
    ): CreatePaymentContextUseCase = CreatePaymentContextUseCase(errorResponseAdapter, paymentRepository)

    fun provideGetPaymentSessionUseCase(
        errorResponseAdapter: JsonAdapter<ErrorResponse>,
        paymentRepository: PaymentRepository,
    ): GetPaymentSessionUseCase = GetPaymentSessionUseCase(errorResponseAdapter, paymentRepository)
}
