package com.garvatro.components.cardcvv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.garvatro.components.cardcvv.validator.CardCvvValidator
import com.garvatro.components.interfaces.data.PrimitiveStateRepository
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.ui.R
import com.garvatro.components.ui.model.InputComponentViewItem

/**
 * Input controller for the CVV/security code input field.
 */
public class CardCvvInputController internal constructor(
    inputComponentViewItem: InputComponentViewItem,
    private val resourceProvider: ResourceProvider,
    private val validator: CardCvvValidator,
    private val onChange: () -> Unit = {},
) {
    // The field's maxLength is the largest allowed length, so lengths {3, 4} give 4. An empty set
    // sets no limit.
    internal val cvvComponent = object : PrimitiveStateRepository<InputComponentViewItem>(inputComponentViewItem) {}.apply {
        state.state.inputFieldState.maxLength.value = validator.allowedLengths.maxOrNull() ?: Int.MAX_VALUE
    }

    private val hasFocus: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Returns the current CVV input string (digits only).
     */
    public fun getCurrentInput(): String = cvvComponent.state.inputFieldState.text.value

    /**
     * Triggered when the input view focus changes.
     */
    public fun onFocusChanged(isFocused: Boolean) {
        // hasFocus is never reset. Focus-lost validation therefore runs only after the field has
        // been focused once, so an unfocused report before that shows no error.
        if (isFocused) {
            hasFocus.value = true
        }

        // On focus lost
        if (!isFocused && hasFocus.value) {
            val cvv = getCurrentInput()
            // Blank input on blur changes nothing. The required message comes only from
            // validateCvv.
            if (cvv.isNotBlank()) {
                if (validator.isValid(cvv)) {
                    setErrorVisible(false)
                } else {
                    cvvComponent.state.errorState.text.value =
                        resourceProvider.getString(R.string.cko_card_security_code_invalid)
                    setErrorVisible(true)
                }
            }
        }
    }

    /**
     * Triggered when text changes.
     */
    public fun onInputTextChanged(inputText: String) {
        // Non-digits are dropped, so a pasted "1 2-3" becomes "123". Any error is hidden while
        // typing, and onChange fires after the new text is stored.
        val sanitizedInputText = inputText.filter { it.isDigit() }
        cvvComponent.state.inputFieldState.text.value = sanitizedInputText
        setErrorVisible(false)
        onChange()
    }

    /**
     * Applies validation to the current input, showing any error state if invalid.
     * Returns true if valid.
     */
    public fun validateCvv(): Boolean {
        val cvv = getCurrentInput()
        val isValid = validator.isValid(cvv)
        if (!isValid) {
            val message = if (cvv.isBlank()) {
                resourceProvider.getString(R.string.cko_form_required)
            } else {
                resourceProvider.getString(R.string.cko_card_security_code_invalid)
            }
            cvvComponent.state.errorState.text.value = message
            setErrorVisible(true)
        }
        return isValid
    }

    // The field highlight and the message visibility are always set together so they never
    // disagree.
    private fun setErrorVisible(visible: Boolean) {
        cvvComponent.state.inputFieldState.isError.value = visible
        cvvComponent.state.errorState.isVisible.value = visible
    }
}
