/*
 * Holds the payment error message in one state flow per instance.
 */
package com.garvatro.components.rememberme.ui.manager

import kotlinx.coroutines.flow.MutableStateFlow

internal class RMStateManagerImpl : RMStateManager {
    override val uiPaymentErrorMessage = MutableStateFlow("")
}
