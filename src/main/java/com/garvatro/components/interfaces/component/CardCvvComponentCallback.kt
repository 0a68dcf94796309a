package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.api.TokenizableComponent

/**
 * Callbacks of the card CVV component: onChange runs after each edit of the field, onReady once
 * its view has been drawn.
 */
@CkoPublicApi
data class CardCvvComponentCallback(
    val onChange: ((TokenizableComponent<CardCvvTokenizeResult>) -> Unit)? = null,
    val onReady: ((TokenizableComponent<CardCvvTokenizeResult>) -> Unit)? = null,
)
