/*
 * Suspending action that calls tokenize on the card component without touching its remember-me
 * token.
 */
package com.garvatro.components.core

import com.garvatro.components.card.CardComponent

internal class CardTokenizeFallbackCoroutine(
    private val component: CardComponent
) : suspend () -> Unit {
    override suspend fun invoke() {
        component.tokenize()
    }
}
