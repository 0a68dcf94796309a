package com.garvatro.components.core.data.repository

import com.garvatro.components.core.data.remote.PaymentSessionApi
import com.garvatro.components.core.domain.repository.PaymentRepository
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import retrofit2.Response

internal class PaymentRepositoryImpl(private val api: PaymentSessionApi) : PaymentRepository {
    override suspend fun payPaymentSession(
        authorization: String,
        paymentSessionId: String,
        request: PayPaymentSessionRequest,
    ): Response<PayPaymentSessionResponse> = api.payPaymentSession(authorization, paymentSessionId, request)
}
