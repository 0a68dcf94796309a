package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.handler.handleResponse

internal class HandleResponseContinuation {
    /**
     * Calls handleResponse with its single argument passed as null.
     */
    suspend operator fun invoke() = handleResponse(null)
}
