package com.garvatro.components.interfaces.model

/**
 * What a component's work produced, handed on to whoever submits the payment; for a card, the
 * value is its [CardTokenDetails].
 */
sealed interface ComponentResult {
    data class Success(val value: Any) : ComponentResult
}
