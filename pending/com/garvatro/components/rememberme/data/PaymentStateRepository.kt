package com.garvatro.components.rememberme.data

import Wj.U_2
import Wj.W_2
import Wj.n0_2

class PaymentStateRepository(
    internal val stateFlow: U_2
) {
    /**
     * Callers read state through this wrapper; stateFlow itself is visible only inside this
     * module.
     */
    val flow: n0_2 = W_2(stateFlow)
}
