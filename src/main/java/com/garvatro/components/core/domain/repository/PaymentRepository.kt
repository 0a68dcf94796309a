package com.garvatro.components.core.domain.repository

import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.request.PaymentContextRequest
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.core.network.model.response.PaymentContextResponse
import okhttp3.ResponseBody
import retrofit2.Response

internal interface PaymentRepository {
    suspend fun payPaymentSession(
        authorization: String,
        paymentSessionId: String,
        request: PayPaymentSessionRequest,
    ): Response<PayPaymentSessionResponse>

    /**
     * Creates the payment context an alternative payment method needs before it is paid.
     */
    suspend fun createPaymentContext(
        authorization: String,
        paymentSessionId: String,
        paymentSessionSecret: String,
        request: PaymentContextRequest,
    ): Response<PaymentContextResponse>

    /**
     * Fetches a payment session; the body is the service's session as it sent it.
     */
    suspend fun getPaymentSession(
        authorization: String,
        sessionId: String,
        locale: String,
        countryCode: String,
    ): Response<ResponseBody>
}
