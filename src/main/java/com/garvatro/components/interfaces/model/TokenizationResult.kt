package com.garvatro.components.interfaces.model

/**
 * The outcome of a card tokenization, as handed to a suspend tokenization handler
 * (com.garvatro.components.card.TokenizationResultHandler): the token ([result]), and whether the
 * payment is made with it ([saveCard]) or it is only handed back.
 */
data class TokenizationResult(
    val result: ComponentResult.Success,
    val saveCard: Boolean,
)
