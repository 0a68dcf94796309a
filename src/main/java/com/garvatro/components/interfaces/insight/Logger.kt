package com.garvatro.components.interfaces.insight

import com.garvatro.components.interfaces.error.CheckoutError

/**
 * Where the components send their errors, warnings and product events, all tagged with the
 * mobile session.
 */
interface Logger {
    val mobileSessionId: String

    fun logError(checkoutError: CheckoutError, stackTrace: String)

    fun logError(message: String, errorCode: String, errorMessage: String, errorStackTrace: String? = null)

    fun logWarning(message: String, errorCode: String, errorMessage: String)

    fun sendProductEvent(name: ProductEventName, properties: ProductEventProperties)
}
