package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.handler.handleResponse
import retrofit2.Response

internal class HandleResponseContinuation<T>(private val apiCall: suspend () -> Response<T>) {
    /**
     * Runs the API call it was given through handleResponse.
     */
    suspend operator fun invoke() = handleResponse(apiCall)
}
