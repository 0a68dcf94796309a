/*
 * Exposes the payment error message for the remember-me UI as a mutable flow.
 */
package com.garvatro.components.rememberme.ui.manager

import kotlinx.coroutines.flow.MutableStateFlow

internal interface RMStateManager {
    val uiPaymentErrorMessage: MutableStateFlow<String>
}
