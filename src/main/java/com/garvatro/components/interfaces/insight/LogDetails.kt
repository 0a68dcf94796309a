package com.garvatro.components.interfaces.insight

/**
 * What every log line and error of one component carries: the mobile session, the payment
 * session and the component's name.
 */
interface LogDetails {
    val mobileSessionId: String
    val paymentSessionId: String
    val componentName: String
}

data class LogDetailsImpl(
    override val mobileSessionId: String,
    override val paymentSessionId: String,
    override val componentName: String,
) : LogDetails
