/*
 * Holds one MutableStateFlow of PaymentState. Code inside the module writes through stateFlow, and
 * other code reads the same values through the read-only flow.
 */
package com.garvatro.components.rememberme.data

import kotlinx.coroutines.flow.MutableStateFlow
import com.garvatro.components.interfaces.model.PaymentState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow

class PaymentStateRepository(
    internal val stateFlow: MutableStateFlow<PaymentState>
) {
    val flow: StateFlow<PaymentState> = stateFlow.asStateFlow()
}
