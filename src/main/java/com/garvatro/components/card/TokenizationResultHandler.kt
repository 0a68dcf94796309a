/*
 * Wraps a suspend lambda so that invoking this object handles a TokenizationResult and returns the
 * lambda's value.
 */
package com.garvatro.components.card

import com.garvatro.components.interfaces.model.TokenizationResult

class TokenizationResultHandler(private val handler: suspend (TokenizationResult) -> Any) {
    suspend operator fun invoke(result: TokenizationResult): Any {
        return handler(result)
    }
}
