/*
 * Collects the card-validation-triggered flow from SaveCardContainerViewModel and passes only the
 * false emissions to a SaveCardCollector built on the same view model.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.savecard.SaveCardContainerViewModel
import kotlinx.coroutines.flow.filter

internal class SaveCardValidationCollector(private val viewModel: SaveCardContainerViewModel) {
    suspend operator fun invoke() {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.cardValidation.isCardValidationTriggered()
            .filter { it == false }
            .collect(SaveCardCollector(viewModel))
    }
}
