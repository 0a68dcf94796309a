package com.garvatro.components.interfaces.insight

/**
 * The product events the components report to the insights endpoint.
 */
enum class ProductEventName {
    InitialisationSucceeded,
    Press,
    PaymentActionCompleted,
}
