package com.garvatro.components.card.ui.component.cardnumber

import android.content.Context
import com.garvatro.components.card.R
import com.garvatro.components.card.operations.api.CardValidator
import com.garvatro.components.card.scan.CardScanCoordinator
import com.garvatro.components.card.ui.component.base.InputComponentViewModel
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.error.model.BaseOperationsError
import com.garvatro.components.interfaces.operations.ValidationResult
import com.garvatro.components.ui.model.CardScheme

/**
 * The card number field; the scheme its digits show is shared with the CVV field.
 */
internal class CardNumberViewModel(
    context: Context,
    paymentStateManager: PaymentStateManager,
    private val cardValidator: CardValidator,
    private val scanCoordinator: CardScanCoordinator,
) : InputComponentViewModel(context, paymentStateManager) {

    /** Only digits are kept; the scheme follows the prefix typed so far. */
    override fun onValueChange(text: String) {
        val digits = text.filter { it in '0'..'9' }
        super.onValueChange(digits)
        validationState.cardScheme.value = CardScheme.detectScheme(digits)
    }

    /** The manager the form's fields share (the scheme observers read it). */
    val paymentStateManager: PaymentStateManager get() = validationState

    /** The scan icon was tapped: the card scanner runs (nothing happens when none is set). */
    fun onScanCardClicked() = scanCoordinator.scan()

    /** The customer picked one of the schemes of a co-badged card. */
    fun onCardSchemeSelected(cardScheme: CardScheme) {
        validationState.preferredCardScheme.value = cardScheme
    }

    override fun validate(text: String): ValidationResult<*> =
        when (val result = cardValidator.validateCardNumber(text)) {
            is ValidationResult.Success -> result
            is ValidationResult.Failure ->
                ValidationResult.Failure(BaseOperationsError(context.getString(R.string.cko_card_number_invalid)))
        }
}
