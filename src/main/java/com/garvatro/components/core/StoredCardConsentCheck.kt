/*
 * Decides whether a stored-card flow proceeds, and with which customer token.
 */
package com.garvatro.components.core

import com.garvatro.components.merchantstoredcards.model.StoredCardConsentResult
import com.garvatro.components.rememberme.CheckoutRememberMe

class StoredCardConsentCheck(
    private val rememberMe: CheckoutRememberMe,
    private val errorHandler: (Throwable?) -> Unit,
) {
    suspend fun check(): StoredCardConsentResult {
        // When save-card is unchecked, the flow proceeds with no authorization attached.
        if (!rememberMe.isSaveCardChecked) return StoredCardConsentResult(proceed = true, consumerAuthorization = null)
        val customerJWTToken = rememberMe.getCustomerJWTTokenOrShowError(errorHandler)
        // A null token blocks proceeding; a non-null token is returned as the authorization.
        return StoredCardConsentResult(proceed = customerJWTToken != null, consumerAuthorization = customerJWTToken)
    }
}
