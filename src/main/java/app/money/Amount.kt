/*
 * Holds a money amount with its currency symbol and locale; only the locale has no default.
 */
package app.money

import java.util.Locale

data class Amount @JvmOverloads constructor(
    val amount: Double = 0.0,
    val symbol: String = "SR",
    val locale: Locale
)
