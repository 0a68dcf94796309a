/*
 * Suspending block for withContext that tokenizes any TokenizableComponent and returns the result
 * untyped, so callers must cast it, as StoredCardSubmitCoroutine does.
 */
package com.garvatro.components.core

import com.garvatro.components.interfaces.api.TokenizableComponent
import kotlinx.coroutines.CoroutineScope

internal class TokenizeComponentCoroutine(
    private val component: TokenizableComponent<*>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return component.tokenize()
    }
}
