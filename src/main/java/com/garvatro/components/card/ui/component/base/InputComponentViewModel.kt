package com.garvatro.components.card.ui.component.base

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvatro.components.card.CardValidationObserver
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.operations.ValidationResult
import com.garvatro.components.interfaces.operations.extensions.isValid
import com.garvatro.components.ui.model.state.InputComponentState
import com.garvatro.components.ui.model.state.InputFieldState
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle
import kotlinx.coroutines.launch

/**
 * One field of the card form: its text and error label, and the rule its text must pass. A failed
 * rule carries the text the field shows.
 */
internal abstract class InputComponentViewModel(
    val context: Context,
    val validationState: PaymentStateManager,
) : ViewModel() {
    val state = InputComponentState(InputFieldState())

    init {
        // The pay button's check reaches the field from its creation, drawn or not yet.
        viewModelScope.launch { CardValidationObserver(this@InputComponentViewModel)(this) }
    }

    private val viewStyle = mutableStateOf(InputComponentViewStyle())

    /** The field's look; a new one (e.g. another keyboard action) redraws the field. */
    val style: InputComponentViewStyle get() = viewStyle.value

    fun updateStyle(style: InputComponentViewStyle) {
        viewStyle.value = style
    }

    val text: String get() = state.inputFieldState.text.value

    abstract fun validate(text: String): ValidationResult<*>

    fun isValid(): Boolean = validate(text).isValid()

    /** A new text clears the error the field showed. */
    open fun onValueChange(text: String) {
        state.inputFieldState.text.value = text
        hideError()
    }

    fun onValueChanged(text: String) = onValueChange(text)

    /** The same edit, for the form's text-changed callbacks (typing, or a scanned value). */
    fun onInputTextChanged(text: String) = onValueChange(text)

    /** Leaving a field with text in it shows why the text is wrong. */
    fun onFocusChange(hasFocus: Boolean) {
        if (!hasFocus && text.isNotBlank()) showValidationError()
    }

    /** The keyboard's done action checks the field as a payment attempt would. */
    fun onFormSubmit() = showValidationError()

    private fun showValidationError() {
        val result = validate(text)
        when {
            result.isValid() -> hideError()
            text.isBlank() -> showError(context.getString(com.garvatro.components.ui.R.string.cko_form_required))
            result is ValidationResult.Failure -> showError(result.error.message)
        }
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
