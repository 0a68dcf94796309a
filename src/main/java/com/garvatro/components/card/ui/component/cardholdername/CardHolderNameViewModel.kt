/*
 * Checks the card holder name field: blank text fails with the localised required message, and any
 * other text passes trimmed.
 */
package com.garvatro.components.card.ui.component.cardholdername

import android.content.Context
import com.garvatro.components.card.ui.component.base.InputComponentViewModel
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.error.model.BaseOperationsError
import com.garvatro.components.interfaces.operations.ValidationResult
import com.garvatro.components.ui.R

/**
 * The card holder name field: any name that is not blank passes.
 */
internal class CardHolderNameViewModel(
    context: Context,
    paymentStateManager: PaymentStateManager,
) : InputComponentViewModel(context, paymentStateManager) {

    /**
     * Whitespace-only text counts as blank, so "   " fails while " X Y " passes as "X Y".
     */
    override fun validate(text: String): ValidationResult<*> =
        if (text.isBlank()) {
            // The message is the text the field shows. For blank text the base class shows the
            // same required message before reaching it.
            ValidationResult.Failure(BaseOperationsError(context.getString(R.string.cko_form_required)))
        } else {
            ValidationResult.Success(text.trim())
        }
}
