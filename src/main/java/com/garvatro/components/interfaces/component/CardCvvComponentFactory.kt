package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.TokenizableComponent

/**
 * Builds the CVV field of a saved card, for the card's scheme (and its local scheme on a co-badged
 * card); [create]'s onChange runs on every edit of the field.
 */
fun interface CardCvvComponentFactory {
    fun create(
        schemeName: String?,
        fallbackGeneratedCardSchemeName: String?,
        onChange: () -> Unit,
    ): TokenizableComponent<CardCvvTokenizeResult>
}
