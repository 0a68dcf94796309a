package com.garvatro.components.core

import com.garvatro.components.card.CardComponent

/**
 * Checks whether the lazily created card component holds valid input.
 */
internal class CardValidationLambda(
    private val cardComponentLazy: Lazy<CardComponent>,
) {
    suspend operator fun invoke(): Boolean {
        // Reading value creates the card component on first use; later calls reuse that instance.
        return cardComponentLazy.value.isValid()
    }
}
