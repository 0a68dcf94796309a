package com.garvatro.components.interfaces.insight

/**
 * The product events the components report to the insights endpoint.
 */
enum class ProductEventName {
    InitialisationSucceeded,
    Press,
    PaymentActionCompleted,
    ;

    /** The event's name as the insights endpoint takes it: "initialisation_succeeded", "press", ... */
    val key: String
        get() = name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()
}
