package com.garvatro.components.interfaces.model

/**
 * The outcome of a card tokenization, as handed to a suspend tokenization handler
 * (com.garvatro.components.card.TokenizationResultHandler).
 */
interface TokenizationResult
