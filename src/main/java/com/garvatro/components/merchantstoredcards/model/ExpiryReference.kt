package com.garvatro.components.merchantstoredcards.model

import java.util.Calendar

/**
 * Reference date used to decide whether a card has expired, with month 1-12 representing January-December.
 */
internal data class ExpiryReference(val year: Int, val month: Int) {
    companion object {
        fun today(): ExpiryReference {
            val calendar = Calendar.getInstance()
            // Calendar.MONTH counts January as 0, so one is added to give the 1-12 range.
            return ExpiryReference(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1,
            )
        }
    }
}
