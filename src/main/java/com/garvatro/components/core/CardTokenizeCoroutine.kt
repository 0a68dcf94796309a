/*
 * Suspending no-argument action that tokenizes the given card component when invoked.
 */
package com.garvatro.components.core

import com.garvatro.components.card.CardComponent

internal class CardTokenizeCoroutine(
    private val component: CardComponent,
) : suspend () -> Unit {
    override suspend fun invoke() {
        component.tokenize()
    }
}
