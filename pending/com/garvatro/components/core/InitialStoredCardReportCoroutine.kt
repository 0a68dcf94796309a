/*
 * Suspending action that runs the stored-card change report on the main dispatcher when invoked.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.interfaces.component.ComponentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitialStoredCardReportCoroutine(
    private val components: InternalCheckoutComponents,
    private val callback: ComponentCallback
) : suspend () -> Unit {
    override suspend fun invoke() {
        // StoredCardChangeReportCoroutine is passed as the block, so it receives the scope that
        // withContext creates and runs on Main.
        withContext(Dispatchers.Main, StoredCardChangeReportCoroutine(components, callback))
    }
}
