package com.garvatro.components.core.error

import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.model.ComponentName

/**
 * The same error (kind, message, code and details) reported as coming from [componentName], e.g. a
 * saved card's CVV error handed to the merchant as the stored-card component's.
 */
fun CheckoutError.reTypedAs(componentName: ComponentName): CheckoutError = when (this) {
    is CheckoutError.Integration -> CheckoutError.Integration(message, code, details.copy(type = componentName))
    is CheckoutError.Submit -> CheckoutError.Submit(
        message,
        code,
        (details as CheckoutErrorDetails.Submit).copy(componentName = componentName),
    )
    is CheckoutError.Request -> CheckoutError.Request(
        message,
        code,
        (details as CheckoutErrorDetails.Request).copy(type = componentName),
    )
}
