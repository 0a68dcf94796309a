/*
 * Calls selectStoredCardNewCard on the given checkout components each time it is invoked, as a
 * plain no-argument function.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents

internal class SelectStoredCardNewCardReference(
    private val components: InternalCheckoutComponents
) : () -> Unit {
    override fun invoke() {
        components.selectStoredCardNewCard()
    }
}
