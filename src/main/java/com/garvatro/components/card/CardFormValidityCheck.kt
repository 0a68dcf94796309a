/*
 * Decides whether the card form is valid by combining three field validity flags with the form
 * state manager's CVV acceptance result.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.manager.PaymentFormStateManager

internal class CardFormValidityCheck(private val manager: PaymentFormStateManager) {
    fun check(
        isCardNumberValid: Boolean,
        isExpiryDateValid: Boolean,
        isCardholderNameValid: Boolean,
        cvvRequired: Boolean,
        cvvText: Boolean
    ): Boolean {
        // The CVV check always runs, before the other flags are combined
        val cvvAccepted = manager.isCvvAccepted(cvvRequired, cvvText, manager.displayCvvConfiguration)
        // True only when the card number, expiry date and cardholder name flags and the CVV result
        // all hold; any single false makes the whole form invalid.
        return isCardNumberValid && isExpiryDateValid && isCardholderNameValid && cvvAccepted
    }
}
