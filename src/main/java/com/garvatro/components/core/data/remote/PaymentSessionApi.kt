package com.garvatro.components.core.data.remote

import androidx.annotation.Keep
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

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

    /**
     * Fetches a payment session; the shopper's locale and country go along as query parameters.
     */
    @GET("payment-sessions/{id}")
    suspend fun getPaymentSession(
        @Header("Authorization") authorization: String,
        @Path("id") sessionId: String,
        @Query("locale") locale: String,
        @Query("country_code") countryCode: String,
    ): Response<ResponseBody>
}
