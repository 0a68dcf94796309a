/*
 * Asks the remember-me checkout whether the customer info is valid and returns its answer as Any.
 */
package com.garvatro.components.core

import com.garvatro.components.rememberme.CheckoutRememberMe

/**
 * Function wrapper for customer info validation
 */
class CustomerInfoValidLambda(
    private val checkoutRememberMe: CheckoutRememberMe
) {
    suspend operator fun invoke(): Any {
        return checkoutRememberMe.isCustomerInfoValid()
    }
}
