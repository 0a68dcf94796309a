package com.garvatro.components.interfaces.error

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * What went wrong, as reported to the merchant's error callback; the lower-case name is the code
 * the app compares against ("component_invalid").
 */
@CkoPublicApi
enum class CheckoutErrorCode {
    COMPONENT_INVALID,
    DEPENDENCY_NOT_PROVIDED,
    PAYMENT_METHOD_ATTEMPT_FAILED,
    SERVER_COMMUNICATION_ERROR,
}
