package com.garvatro.components.card.ui.component.expirydate

import android.content.Context
import com.garvatro.components.card.R
import com.garvatro.components.card.operations.api.CardValidator
import com.garvatro.components.card.operations.model.ExpiryDate
import com.garvatro.components.card.scan.CardScanCoordinator
import com.garvatro.components.card.ui.component.base.InputComponentViewModel
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.error.model.BaseOperationsError
import com.garvatro.components.interfaces.operations.ValidationResult

/**
 * The expiry date field, typed as MM/YY (the slash is optional).
 */
internal class ExpiryDateViewModel(
    context: Context,
    paymentStateManager: PaymentStateManager,
    private val cardValidator: CardValidator,
    /** The card scanner's results; a scanned expiry date is typed into this field. */
    val scanCoordinator: CardScanCoordinator,
) : InputComponentViewModel(context, paymentStateManager) {

    /** The shared manager that tells whether the CVV field follows this one. */
    val cvvRules: PaymentStateManager get() = validationState

    override fun validate(text: String): ValidationResult<*> {
        val digits = text.filter { it in '0'..'9' }
        val result = cardValidator.validateExpiryDate(digits.take(2), digits.drop(2))
        return when (result) {
            is ValidationResult.Success -> result
            is ValidationResult.Failure -> ValidationResult.Failure(
                BaseOperationsError(
                    context.getString(
                        if (result.error.message == CardValidator.INCOMPLETE_EXPIRY_DATE) R.string.cko_card_expiry_date_incomplete
                        else R.string.cko_card_expiry_date_invalid,
                    ),
                ),
            )
        }
    }

    /** The date typed, or null while it does not pass. */
    fun expiryDate(): ExpiryDate? = (validate(text) as? ValidationResult.Success<*>)?.value as? ExpiryDate
}
