/*
 * Sends the card service's two calls, token and card metadata, through one POST helper. The helper
 * serialises the body with Moshi, runs the blocking OkHttp call on the IO dispatcher and turns
 * each outcome into a NetworkApiResponse. The two public methods differ only in path, types and
 * headers. Only IOException is caught; anything else thrown reaches the caller.
 */
package com.garvatro.components.card.operations.network

import com.garvatro.components.card.operations.network.model.CardMetaDataRequest
import com.garvatro.components.card.operations.network.model.CardMetaDataResponse
import com.garvatro.components.card.operations.network.model.NetworkApiResponse
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import com.garvatro.components.rememberme.model.HttpErrorException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The card service's client: POSTs JSON to [baseUrl] ("tokens", "metadata/card") authorised with
 * [bearerKey] (the merchant's public key). A refused request is a failure carrying the service's
 * status code and body, as is one that never reached it.
 */
class NetworkApiClientImpl(
    private val okHttpClient: OkHttpClient,
    private val moshi: Moshi,
    private val baseUrl: String,
    private val bearerKey: String,
) : NetworkApiClient {

    /**
     * The caller's headers go out with the token body. The Authorization header is set after them
     * and replaces any header of that name.
     */
    override suspend fun sendCardTokenRequest(request: TokenRequest, headers: Headers?): NetworkApiResponse<TokenDetailsResponse> =
        post("tokens", request, TokenRequest::class.java, TokenDetailsResponse::class.java, headers)

    /**
     * Metadata requests send no extra headers, only Authorization and the JSON body.
     */
    override suspend fun sendCardMetaDataRequest(request: CardMetaDataRequest): NetworkApiResponse<CardMetaDataResponse> =
        post("metadata/card", request, CardMetaDataRequest::class.java, CardMetaDataResponse::class.java, null)

    private suspend fun <B, R : Any> post(
        path: String,
        body: B,
        bodyType: Class<B>,
        responseType: Class<R>,
        headers: Headers?,
    ): NetworkApiResponse<R> = withContext(Dispatchers.IO) {
        // Trailing slashes are trimmed before joining, so a base ending in "/" or "//" still gives
        // exactly one slash before "tokens".
        val call = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/" + path)
            .headers(headers ?: Headers.headersOf())
            .header("Authorization", bearerKey)
            .post(moshi.adapter(bodyType).toJson(body).toRequestBody("application/json".toMediaType()))
            .build()
        try {
            // use closes the response whichever branch returns.
            okHttpClient.newCall(call).execute().use { response ->
                val text = response.body?.string().orEmpty()
                // A non-2xx body is never parsed. A 2xx body of the JSON literal null parses to
                // null and also becomes a failure with the status code and raw text.
                val parsed = if (response.isSuccessful) moshi.adapter(responseType).fromJson(text) else null
                if (parsed != null) NetworkApiResponse.Success(parsed)
                else NetworkApiResponse.Failure(HttpErrorException(response.code, text))
            }
        } catch (e: IOException) {
            // Connection errors and timeouts end here with no status code. So does an empty 2xx
            // body, whose parse throws EOFException, an IOException.
            NetworkApiResponse.Failure(e)
        }
    }
}
