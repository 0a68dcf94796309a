/*
 * Holds whether a stored card is expired and, if it is unsupported, the reason, and derives
 * support, payability and a display category from those two values.
 */
package com.garvatro.components.merchantstoredcards.model

internal data class StoredCardAvailability(
    val isExpired: Boolean,
    val reason: StoredCardUnavailableReason?,
) {
    val isSupported: Boolean
        get() = reason == null
    val isPayable: Boolean
        get() = !isExpired && isSupported
    val category: Category
        get() =
            when {
                // Expiry is checked first, so a card that is both expired and unsupported falls in
                // EXPIRED.
                isExpired -> Category.EXPIRED
                !isSupported -> Category.UNAVAILABLE
                else -> Category.AVAILABLE
            }

    enum class Category {
        AVAILABLE,
        UNAVAILABLE,
        EXPIRED,
    }
}
