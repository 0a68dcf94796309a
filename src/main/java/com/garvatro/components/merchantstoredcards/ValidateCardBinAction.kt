/*
 * Suspending callable that calls validateSelectedCardBin on the renderer's view model each time it
 * is invoked.
 */
package com.garvatro.components.merchantstoredcards

internal class ValidateCardBinAction(
    private val renderer: StoredCardComponentViewRenderer,
) {
    suspend operator fun invoke() {
        renderer.viewModel.validateSelectedCardBin()
    }
}
