/*
 * Declares a coroutine-based contract for two card network calls, tokenisation and metadata
 * lookup, each returning its typed payload wrapped in NetworkApiResponse; callers must invoke both
 * from a coroutine or another suspend function.
 */
package com.garvatro.components.card.operations.network

import com.garvatro.components.card.operations.network.model.CardMetaDataRequest
import com.garvatro.components.card.operations.network.model.CardMetaDataResponse
import com.garvatro.components.card.operations.network.model.NetworkApiResponse
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import okhttp3.Headers

/**
 * Api client interface for making network requests to the card tokenisation and get meta data endpoints.
 */
interface NetworkApiClient {

    /**
     * Extra headers are optional and default to null.
     */
    suspend fun sendCardTokenRequest(
        request: TokenRequest,
        headers: Headers? = null
    ): NetworkApiResponse<TokenDetailsResponse>

    /**
     * Unlike the token call, this one accepts no extra headers.
     */
    suspend fun sendCardMetaDataRequest(request: CardMetaDataRequest): NetworkApiResponse<CardMetaDataResponse>
}
