/*
 * Decides, for each stored card, whether it has expired and whether the merchant configuration
 * allows its scheme and card type. The current month and the accepted scheme and type lists are
 * fixed once at construction, so a resolver kept past a month boundary still uses its original
 * reference date. The scheme check runs before the card-type check, and only the first failing
 * reason is reported.
 */
package com.garvatro.components.merchantstoredcards.model

import com.garvatro.components.interfaces.component.StoredCardConfiguration
import com.garvatro.components.interfaces.model.CardSchemeName
import com.garvatro.components.interfaces.model.CardTypeName
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.utils.extensions.toCardScheme

internal class StoredCardAvailabilityResolver(
    configuration: StoredCardConfiguration,
    todayProvider: () -> ExpiryReference = ExpiryReference.Companion::today,
) {
    private val now: ExpiryReference = todayProvider()
    /**
     * Configured names that do not map to a CardScheme are dropped; if the list is null or nothing
     * maps, it is empty and the scheme check is skipped.
     */
    private val acceptedSchemes: List<CardScheme> =
        configuration.acceptedCardSchemes
            ?.mapNotNull { CardSchemeName.displayName(it).toCardScheme() }
            .orEmpty()
    private val acceptedCardTypes: List<CardTypeName> = configuration.acceptedCardTypes.orEmpty()

    fun resolve(instrument: StoredCardInstrument): StoredCardAvailability {
        val expired =
            run {
                // A missing or out-of-range month, or a missing year, makes the card count as not
                // expired.
                val month = instrument.expiryMonth?.takeIf { it in MONTH_RANGE } ?: return@run false
                val rawYear = instrument.expiryYear?.toInt() ?: return@run false
                // Years 0-99 are read as 2000-2099, so 25 becomes 2025; a card with month 3 of
                // 2025 is still valid in March 2025 and expired from April 2025.
                val year = if (rawYear in TWO_DIGIT_YEAR_RANGE) CENTURY + rawYear else rawYear
                year < now.year || (year == now.year && month < now.month)
            }
        val reason =
            resolveUnsupportedScheme(instrument.scheme)
                ?: resolveUnsupportedCardType(instrument.cardType)
        return StoredCardAvailability(
            isExpired = expired,
            reason = reason,
        )
    }

    private fun resolveUnsupportedScheme(scheme: String?): StoredCardUnavailableReason? {
        if (acceptedSchemes.isEmpty()) return null
        val parsed =
            scheme?.takeIf { it.isNotBlank() }?.let {
                // A non-blank scheme that cannot be parsed becomes UNKNOWN, which is rejected
                // unless the accepted list contains UNKNOWN; a null or blank scheme always passes.
                it.toCardScheme() ?: CardScheme.UNKNOWN
            } ?: return null
        return if (parsed !in acceptedSchemes) {
            StoredCardUnavailableReason.SchemeNotSupported(parsed)
        } else {
            null
        }
    }

    private fun resolveUnsupportedCardType(cardType: String?): StoredCardUnavailableReason? {
        if (acceptedCardTypes.isEmpty()) return null
        val parsed =
            cardType?.takeIf { it.isNotBlank() }?.let { CardTypeName.fromString(it) }
                ?: return if (cardType.isNullOrBlank()) {
                    null
                } else {
                    StoredCardUnavailableReason.CardTypeNotSupported(null)
                }
        return if (parsed !in acceptedCardTypes) {
            StoredCardUnavailableReason.CardTypeNotSupported(parsed)
        } else {
            null
        }
    }

    private companion object {
        val MONTH_RANGE = 1..12
        val TWO_DIGIT_YEAR_RANGE = 0..99
        const val CENTURY = 2000
    }
}
