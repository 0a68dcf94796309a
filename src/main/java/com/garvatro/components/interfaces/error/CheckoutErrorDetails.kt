package com.garvatro.components.interfaces.error

import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.model.ComponentName

/**
 * Where an error happened: type is the component it came from, when known.
 */
@CkoPublicApi
sealed class CheckoutErrorDetails {
    abstract val type: ComponentName?

    /** A component or dependency the integration left out or set up wrongly. */
    data class Integration(
        val paymentSessionId: String,
        val mobileSessionId: String,
        override val type: ComponentName?,
    ) : CheckoutErrorDetails()

    /** A submit the component refused (its input is invalid) or that failed. */
    data class Submit(
        val submitId: String,
        val clientSecret: String,
        val componentName: ComponentName?,
    ) : CheckoutErrorDetails() {
        override val type: ComponentName? get() = componentName
    }

    /** A request to the payment service that failed or was declined. */
    data class Request(
        val paymentSessionId: String?,
        val mobileSessionId: String?,
        override val type: ComponentName?,
        val message: String? = null,
        val requiredFields: List<String>? = null,
        val fallBackType: String? = null,
        val statusCode: Int? = null,
    ) : CheckoutErrorDetails()
}
