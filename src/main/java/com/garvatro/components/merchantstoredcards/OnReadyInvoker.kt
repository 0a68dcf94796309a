/*
 * Suspending callable that runs the renderer's view model onReady hook, and does nothing when it
 * is null.
 */
package com.garvatro.components.merchantstoredcards

internal class OnReadyInvoker(
    private val renderer: StoredCardComponentViewRenderer,
) {
    suspend operator fun invoke() {
        renderer.viewModel.onReady?.invoke()
    }
}
