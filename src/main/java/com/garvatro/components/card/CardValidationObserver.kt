/*
 * Runs card validation for one input field by collecting the view model's validation trigger flow
 * into a single CardValidationCollector built on the same view model. invoke suspends inside
 * collect until the flow completes or its coroutine is cancelled.
 */
package com.garvatro.components.card

import kotlinx.coroutines.CoroutineScope
import com.garvatro.components.card.ui.component.base.InputComponentViewModel

/**
 * Collects `validationState.isCardValidationTriggered()` with [CardValidationCollector].
 */
internal class CardValidationObserver(
    private val viewModel: InputComponentViewModel,
) {
    @Suppress("UNUSED_VARIABLE")
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.validationState.isCardValidationTriggered().collect(CardValidationCollector(viewModel))
}
