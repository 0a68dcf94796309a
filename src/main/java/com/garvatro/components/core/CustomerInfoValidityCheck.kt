/*
 * Customer info counts as valid whenever save-card is unchecked; otherwise the remember-me
 * validity flag decides.
 */
package com.garvatro.components.core

import com.garvatro.components.rememberme.CheckoutRememberMe

class CustomerInfoValidityCheck(
    private val rememberMe: CheckoutRememberMe,
) {
    suspend fun isValid(): Boolean = !rememberMe.isSaveCardChecked || rememberMe.isCustomerInfoValid
}
