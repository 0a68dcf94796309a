package com.garvatro.components.merchantstoredcards

import com.garvatro.components.merchantstoredcards.model.ExpiryReference
import java.util.Calendar

/**
 * Bound `today` reference: returns the current year and month (1-based) as an
 * [ExpiryReference].
 */
internal class TodayReferenceFunction(
    private val receiver: Any,
) : () -> ExpiryReference {
    /**
     * A new Calendar is made on each call, so the result follows the current date.
     */
    override fun invoke(): ExpiryReference {
        val calendar = Calendar.getInstance()
        return ExpiryReference(
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH) + 1,
        )
    }
}
