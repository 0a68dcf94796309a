package com.garvatro.components.interfaces.insight

/** The payment session the insight logger reports for: its id, written into every logged error. */
data class PaymentSessionDetails(
    val paymentSessionId: String? = null,
)
