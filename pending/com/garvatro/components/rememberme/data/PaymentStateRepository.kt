package com.garvatro.components.rememberme.data

import kotlinx.coroutines.flow.MutableStateFlow
import Wj.W_2
import kotlinx.coroutines.flow.StateFlow

class PaymentStateRepository(
    internal val stateFlow: MutableStateFlow
) {
    /**
     * Callers read state through this wrapper; stateFlow itself is visible only inside this
     * module.
     */
    val flow: StateFlow = W_2(stateFlow)
}
