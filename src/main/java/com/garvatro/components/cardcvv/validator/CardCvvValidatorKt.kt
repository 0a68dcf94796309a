/*
 * Joins the CVV lengths of both schemes, ignoring null ones; if none result, UNKNOWN's lengths
 * apply.
 */
package com.garvatro.components.cardcvv.validator

import com.garvatro.components.ui.model.CardScheme

internal fun cardCvvLengthsFor(globalScheme: CardScheme?, localScheme: CardScheme?): Set<Int> {
    val combined = globalScheme?.cvvLength.orEmpty() +
        localScheme?.cvvLength.orEmpty()
    return combined.ifEmpty { CardScheme.UNKNOWN.cvvLength }
}
