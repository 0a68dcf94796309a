package com.garvatro.components.core.domain.repository

import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import retrofit2.Response

internal interface PaymentRepository {
    suspend fun payPaymentSession(
        authorization: String,
        paymentSessionId: String,
        request: PayPaymentSessionRequest,
    ): Response<PayPaymentSessionResponse>
}
