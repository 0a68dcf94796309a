/*
 * Collects the view model's CVV-required-scheme flow into a CvvFieldVisibilityCollector, so each
 * emission updates the expiry field's IME action. invoke suspends until the flow completes or is
 * cancelled.
 */
package com.garvatro.components.card

import kotlinx.coroutines.CoroutineScope
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel

internal class CvvRequiredObserver(
    private val viewModel: ExpiryDateViewModel,
) {

    @Suppress("UNUSED_VARIABLE")
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.cvvRules.isCvvRequiredScheme.collect(CvvFieldVisibilityCollector(viewModel))

}
