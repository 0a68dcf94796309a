package com.garvatro.components.insight.data.dto

/**
 * One event of an insight upload.
 */
sealed class EventData {
    /** A product event, by its [event] name, with the component and payment it concerns. */
    data class ProductEvent(
        val event: String,
        val timestamp: String? = null,
        val mobileSessionId: String? = null,
        val componentName: String? = null,
        val paymentMethodName: String? = null,
        val actionType: String? = null,
        val renderer: String? = null,
        val paymentId: String? = null,
        val result: String? = null,
        val name: String? = null,
    ) : EventData()

    /** An error or warning the components logged ([level] "error" or "warning"). */
    data class Log(
        val level: String,
        val message: String,
        val errorCode: String,
        val errorMessage: String,
        val stackTrace: String? = null,
        val timestamp: String,
        val mobileSessionId: String,
        val merchantId: String,
        val paymentSessionId: String? = null,
    ) : EventData()
}
