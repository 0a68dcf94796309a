package com.garvatro.components.card.ui.component.base

import android.content.Context
import com.garvatro.components.card.ui.manager.PaymentFormStateManager
import com.garvatro.components.interfaces.operations.ValidationResult
import com.garvatro.components.interfaces.operations.extensions.isValid
import com.garvatro.components.ui.model.state.InputComponentState
import com.garvatro.components.ui.model.state.InputFieldState

/**
 * One field of the card form: its text and error label, and the rule its text must pass. A failed
 * rule carries the text the field shows.
 */
internal abstract class InputComponentViewModel(
    val context: Context,
    val validationState: PaymentFormStateManager,
) {
    val state = InputComponentState(InputFieldState())

    val text: String get() = state.inputFieldState.text.value

    abstract fun validate(text: String): ValidationResult<*>

    fun isValid(): Boolean = validate(text).isValid()

    /** A new text clears the error the field showed. */
    open fun onValueChange(text: String) {
        state.inputFieldState.text.value = text
        hideError()
    }

    fun showError(message: String) {
        state.inputFieldState.isError.value = true
        state.errorState.text.value = message
        state.errorState.isVisible.value = true
    }

    fun hideError() {
        state.inputFieldState.isError.value = false
        state.errorState.text.value = ""
        state.errorState.isVisible.value = false
    }
}
