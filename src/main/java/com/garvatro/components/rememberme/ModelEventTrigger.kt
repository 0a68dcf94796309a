/*
 * Suspend callback that runs the host view model's handler for a failed merged wallet load.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.wallet.MergedWalletHostViewModel

internal class ModelEventTrigger(
    private val model: MergedWalletHostViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.onMergedWalletLoadFailed.invoke()
    }
}
