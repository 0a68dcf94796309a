package com.garvatro.components.card

import com.garvatro.components.card.ui.component.base.InputComponentViewModel
import com.garvatro.components.interfaces.operations.ValidationResult
import com.garvatro.components.interfaces.operations.extensions.isValid
import com.garvatro.components.ui.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Validates the field's current text each time card validation is triggered and shows
 * either the required-field error for blank text or the validation error.
 */
internal class CardValidationCollector(
    private val viewModel: InputComponentViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false emission changes nothing, and existing errors are not cleared here.
        if (value) {
            val state = viewModel.state.inputFieldState.text.value
            val result = viewModel.validate(state)

            // Valid input, including blank text the validator accepts, shows no error.
            if (!result.isValid()) {
                if (state.isBlank()) {
                    viewModel.showError(viewModel.context.getString(R.string.cko_form_required))
                } else {
                    // Every invalid result is assumed to be a Failure. Any other type makes this
                    // cast throw.
                    viewModel.showError((result as ValidationResult.Failure).error.message)
                }
            }
        }

    }
}
