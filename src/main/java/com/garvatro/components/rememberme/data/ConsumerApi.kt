/*
 * Declares the Retrofit consumer endpoints for creating a merchant token from a stored payment
 * method and for fetching a consumer's wallet. Both calls take the Authorization header value from
 * the caller and send default service name and version headers. Both return the raw Response.
 */
package com.garvatro.components.rememberme.data

import androidx.annotation.Keep
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import com.garvatro.components.rememberme.model.CreateMerchantTokenRequest
import com.garvatro.components.rememberme.model.GetWalletResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

@Keep
internal interface ConsumerApi {

    /**
     * Both path ids are required and are substituted into the URL, while the request object is
     * sent as the POST body.
     */
    @POST("/consumers/{consumer_id}/payment-methods/{payment_method_id}/merchant-token")
    suspend fun createMerchantToken(
        @Header(value = "Authorization") jwtToken: String,
        @Header(value = "Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header(value = "Cko-Service-Version") ckoServiceVersion: String = "2.9.0",
        @Body body: CreateMerchantTokenRequest,
        @Path(value = "consumer_id") consumerId: String,
        @Path(value = "payment_method_id") paymentMethodId: String,
    ): Response<TokenDetailsResponse>

    /**
     * Parameter order differs from createMerchantToken, so named arguments keep the header and
     * path values from being swapped.
     */
    @GET("/consumers/{consumer_id}")
    suspend fun getWallet(
        @Header(value = "Authorization") jwtToken: String,
        @Path(value = "consumer_id") consumerId: String,
        @Header(value = "Cko-Service-Name") ckoServiceName: String = "CheckoutAndroidComponents",
        @Header(value = "Cko-Service-Version") ckoServiceVersion: String = "2.9.0",
    ): Response<GetWalletResponse>
}
