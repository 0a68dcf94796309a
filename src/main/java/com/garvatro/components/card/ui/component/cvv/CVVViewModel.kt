package com.garvatro.components.card.ui.component.cvv

import android.content.Context
import com.garvatro.components.card.operations.api.CardValidator
import com.garvatro.components.card.ui.component.base.InputComponentViewModel
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.error.model.BaseOperationsError
import com.garvatro.components.interfaces.operations.ValidationResult
import com.garvatro.components.ui.R

/**
 * The CVV field; the lengths it takes follow the scheme of the card number typed.
 */
internal class CVVViewModel(
    context: Context,
    paymentStateManager: PaymentStateManager,
    private val cardValidator: CardValidator,
) : InputComponentViewModel(context, paymentStateManager) {

    /** The shared manager whose card scheme sets the CVV lengths. */
    val cardSchemeManager: PaymentStateManager get() = validationState

    override fun validate(text: String): ValidationResult<*> =
        when (val result = cardValidator.validateCvv(text, validationState.cardScheme.value)) {
            is ValidationResult.Success -> result
            is ValidationResult.Failure ->
                ValidationResult.Failure(BaseOperationsError(context.getString(R.string.cko_card_security_code_invalid)))
        }
}
