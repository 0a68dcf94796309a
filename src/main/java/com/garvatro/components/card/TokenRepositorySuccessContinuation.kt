/*
 * Calls TokenRepositoryImpl.handleSuccess with four null arguments and false, and returns its
 * result as Any.
 */
package com.garvatro.components.card

import com.garvatro.components.card.operations.tokenisation.repository.TokenRepositoryImpl

internal class TokenRepositorySuccessContinuation(private val repository: TokenRepositoryImpl) {
    suspend fun resume(): Any {
        return repository.handleSuccess(null, null, null, null, false)
    }
}
