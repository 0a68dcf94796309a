package com.garvatro.components.core.network.model.response

/**
 * The "status" of a payment session submission; the value is what the server sends.
 */
enum class PaymentStatus(val value: String) {
    Approved("Approved"),
    Declined("Declined"),
    ActionRequired("Action Required"),
}
