/*
 * Implements PaymentRepository on top of the Retrofit PaymentSessionApi. Paying and fetching a
 * session pass their arguments straight to the matching endpoint and return the Retrofit Response
 * unchanged. Reading status codes and error bodies is therefore left to the use cases that call
 * the repository.
 */
package com.garvatro.components.core.data.repository

import com.garvatro.components.core.data.remote.PaymentSessionApi
import com.garvatro.components.core.domain.repository.PaymentRepository
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.request.PaymentContextRequest
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.core.network.model.response.PaymentContextResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds no state besides api, so it keeps nothing between calls and each method is a single
 * request.
 */
internal class PaymentRepositoryImpl(private val api: PaymentSessionApi) : PaymentRepository {
    /**
     * The request reaches the API as its Any body, so Moshi writes it by its runtime kind; an Apm
     * request, for example, goes through ApmRequestJsonAdapter.
     */
    override suspend fun payPaymentSession(
        authorization: String,
        paymentSessionId: String,
        request: PayPaymentSessionRequest,
    ): Response<PayPaymentSessionResponse> = api.payPaymentSession(authorization, paymentSessionId, request)

    /**
     * The payment service's payment-context endpoint is not known in this tree (neither the code
     * nor the payment stand-in names its path), so PaymentSessionApi has no call for it yet.
     */
    override suspend fun createPaymentContext(
        authorization: String,
        paymentSessionId: String,
        paymentSessionSecret: String,
        request: PaymentContextRequest,
    ): Response<PaymentContextResponse> =
        throw UnsupportedOperationException("The payment-context endpoint of the payment service is not known")

    /**
     * The raw ResponseBody is handed back without parsing, so the caller decodes the session
     * itself.
     */
    override suspend fun getPaymentSession(
        authorization: String,
        sessionId: String,
        locale: String,
        countryCode: String,
    ): Response<ResponseBody> = api.getPaymentSession(authorization, sessionId, locale, countryCode)
}
