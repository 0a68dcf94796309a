package com.garvatro.components.card.operations.api

import com.garvatro.components.card.operations.model.ExpiryDate
import com.garvatro.components.cardcvv.validator.CardCvvValidator
import com.garvatro.components.interfaces.error.model.BaseOperationsError
import com.garvatro.components.interfaces.operations.ValidationResult
import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.utils.extensions.isLuhnValid
import com.garvatro.components.ui.utils.extensions.matchesKnownCardScheme
import java.time.YearMonth

/**
 * The card form's rules. A card number passes with digits only, a length its scheme takes and a
 * good Luhn checksum; an expiry date with a month 1-12 of a two- or four-digit year that is not yet
 * past; a CVV with the length of its card's scheme. A failure carries the error code; the field
 * shows its own text for it.
 */
class CardValidator(private val now: () -> YearMonth = { YearMonth.now() }) {

    fun validateCardNumber(cardNumber: String): ValidationResult<CardScheme> {
        val digits = cardNumber.filterNot { it == ' ' }
        if (digits.isEmpty() || !digits.all { it in '0'..'9' }) return failure(INVALID_CARD_NUMBER)
        if (!digits.matchesKnownCardScheme() || !digits.isLuhnValid()) return failure(INVALID_CARD_NUMBER)
        return ValidationResult.Success(CardScheme.detectScheme(digits))
    }

    /**
     * The month and year as the customer typed them ("7" and "29" or "2029").
     */
    fun validateExpiryDate(month: String, year: String): ValidationResult<ExpiryDate> {
        if (month.isBlank() || year.length != 2 && year.length != 4) return failure(INCOMPLETE_EXPIRY_DATE)
        val m = month.toIntOrNull() ?: return failure(INVALID_EXPIRY_DATE)
        val y = year.toIntOrNull()?.let { if (year.length == 2) 2000 + it else it } ?: return failure(INVALID_EXPIRY_DATE)
        if (m !in 1..12 || YearMonth.of(y, m).isBefore(now())) return failure(INVALID_EXPIRY_DATE)
        return ValidationResult.Success(ExpiryDate(m, y))
    }

    fun validateCvv(cvv: String, cardScheme: CardScheme): ValidationResult<String> =
        if (CardCvvValidator(cardScheme.cvvLength).isValid(cvv)) ValidationResult.Success(cvv)
        else failure(INVALID_CVV)

    private fun failure(code: String) = ValidationResult.Failure(BaseOperationsError(code))

    companion object {
        const val INVALID_CARD_NUMBER = "card_number_invalid"
        const val INCOMPLETE_EXPIRY_DATE = "card_expiry_date_incomplete"
        const val INVALID_EXPIRY_DATE = "card_expiry_date_invalid"
        const val INVALID_CVV = "cvv_invalid"
    }
}
