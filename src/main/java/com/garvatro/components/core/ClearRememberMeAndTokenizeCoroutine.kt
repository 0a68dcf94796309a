/*
 * Suspending action that first clears the card component's remember-me token and then tokenizes,
 * always in that order.
 */
package com.garvatro.components.core

import com.garvatro.components.card.CardComponent

internal class ClearRememberMeAndTokenizeCoroutine(
    private val component: CardComponent
) : suspend () -> Unit {
    override suspend fun invoke() {
        component.clearRememberMeToken()
        component.tokenize()
    }
}
