/*
 * Keeps the expiry date field's keyboard action in step with the CVV field. Each emitted
 * CVV-required flag is combined with the configured CVV display mode, and the outcome picks the
 * IME action that is written back into the view model's style.
 */
package com.garvatro.components.card

import androidx.compose.ui.text.input.ImeAction
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel
import com.garvatro.components.card.utils.extensions.isCvvFieldDisplayed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets the expiry date field's IME action to Next while the CVV field is displayed
 * and to Done otherwise.
 */
internal class CvvFieldVisibilityCollector(
    private val viewModel: ExpiryDateViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted flag alone does not decide the action, because isCvvFieldDisplayed also
        // takes the display configuration from cvvRules, so the same flag can lead to either
        // action.
        val isCvvVisible = isCvvFieldDisplayed(viewModel.cvvRules.displayCvvConfiguration, value)

        with(viewModel) {
            // The nested copies change only imeAction and keep every other style field, so
            // updateStyle receives a whole new style object rather than a mutated one.
            updateStyle(
                style.copy(
                    inputFieldStyle = style.inputFieldStyle.copy(
                        keyboardOptions = style.inputFieldStyle.keyboardOptions.copy(
                            imeAction = if (isCvvVisible) ImeAction.Next else ImeAction.Done
                        )
                    )
                )
            )
        }

    }
}
