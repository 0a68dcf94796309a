/*
 * Wraps tokenization of any component so it can be called as a suspending function object.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.interfaces.api.TokenizableComponent

/** Tokenizes the given component. */
internal class TokenizeCall(private val component: TokenizableComponent<*>) {
    /**
     * Because the component is star-projected, the result's type is not narrowed.
     */
    suspend operator fun invoke() = component.tokenize()
}
