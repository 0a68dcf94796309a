/*
 * Builds a stored-card consent result from the remember-me customer JWT and passes the error
 * callback on to the JWT lookup.
 */
package com.garvatro.components.core

import com.garvatro.components.merchantstoredcards.model.StoredCardConsentResult
import com.garvatro.components.rememberme.CheckoutRememberMe

/**
 * Function wrapper for customer JWT consent result
 */
class CustomerJwtConsentLambda(
    private val checkoutRememberMe: CheckoutRememberMe,
    private val onError: (Any?) -> Any?
) {
    suspend operator fun invoke(): StoredCardConsentResult {
        val jwt = checkoutRememberMe.getCustomerJWTTokenOrShowError(onError)
        // Consent proceeds only when a JWT came back. A null token gives proceed false and no
        // consumer authorization.
        return StoredCardConsentResult(
            proceed = jwt != null,
            consumerAuthorization = jwt
        )
    }
}
