package com.garvatro.components.core.data.remote

import androidx.annotation.Keep
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The payment session endpoints of the payment service.
 */
@Keep
internal interface PaymentSessionApi {

    /**
     * Submits the payment of a session. The body is one of the PayPaymentSessionRequest kinds; it
     * is declared as Any so that it is written as the kind it is.
     */
    @POST("payment-sessions/{id}/submit")
    suspend fun payPaymentSession(
        @Header("Authorization") authorization: String,
        @Path("id") paymentSessionId: String,
        @Body body: Any,
    ): Response<PayPaymentSessionResponse>
}
