/*
 * Collects each value of the flow into a ScreenCollector built around the model, suspending while
 * collection runs.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.WalletScreenViewModel

internal class ScreenFlowObserver(
    private val flow: Wj.h_2<*>,
    private val model: WalletScreenViewModel
) {
    suspend fun observe() {
        flow.collect(ScreenCollector(model))
    }
}
