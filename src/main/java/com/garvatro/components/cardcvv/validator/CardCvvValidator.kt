package com.garvatro.components.cardcvv.validator

import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.utils.extensions.isValidCvv

class CardCvvValidator(supportedLengths: Set<Int> = SUPPORTED_LENGTHS) {

    // Only supported lengths are kept; if none of the requested ones are supported, all supported lengths apply.
    val allowedLengths: Set<Int> = supportedLengths
        .intersect(SUPPORTED_LENGTHS)
        .ifEmpty { SUPPORTED_LENGTHS }

    /**
     * A CVV is checked only against the narrowed lengths, never the raw requested set.
     */
    fun isValid(cvv: String): Boolean = cvv.isValidCvv(allowedLengths)

    companion object {
        // The supported lengths are the UNKNOWN scheme's CVV lengths.
        val SUPPORTED_LENGTHS: Set<Int> = CardScheme.UNKNOWN.cvvLength
    }
}
