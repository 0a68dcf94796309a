package com.garvatro.components.ui.utils.extensions

import com.garvatro.components.interfaces.model.CardSchemeName
import com.garvatro.components.interfaces.model.CardSchemeName.Companion.displayName
import com.garvatro.components.ui.model.CardScheme

/**
 * True when the CVV is all digits and its length is one of [allowedLengths].
 */
internal fun String.isValidCvv(allowedLengths: Set<Int>): Boolean =
    isNotEmpty() && all { it in '0'..'9' } && length in allowedLengths

/**
 * A scheme name as sent by the server or given by CardSchemeName ("American Express",
 * "AMERICAN_EXPRESS", "AmericanExpress") reduced to lower-case letters and digits.
 */
internal fun String.normalizeSchemeName(): String =
    filter { it.isLetterOrDigit() }.lowercase()

private val schemesByName: Map<String, CardScheme> = mapOf(
    CardSchemeName.AmericanExpress to CardScheme.AMERICAN_EXPRESS,
    CardSchemeName.CartesBancaires to CardScheme.CARTES_BANCAIRES,
    CardSchemeName.ChinaUnionPay to CardScheme.UNION_PAY,
    CardSchemeName.DinersClubInternational to CardScheme.DINERS_CLUB,
    CardSchemeName.Discover to CardScheme.DISCOVER,
    CardSchemeName.Jaywan to CardScheme.JAYWAN,
    CardSchemeName.JCB to CardScheme.JCB,
    CardSchemeName.Mada to CardScheme.MADA,
    CardSchemeName.Mastercard to CardScheme.MASTERCARD,
    CardSchemeName.Visa to CardScheme.VISA,
).mapKeys { it.key.displayName().normalizeSchemeName() } +
    CardScheme.entries.associateBy { it.name.normalizeSchemeName() }

/**
 * The card scheme a scheme name stands for, or null when the name is none the card form knows.
 */
internal fun String.toCardScheme(): CardScheme? = schemesByName[normalizeSchemeName()]

/**
 * The scheme's name as shown to the payer, null for UNKNOWN.
 */
internal fun CardScheme.displayName(): String? = when (this) {
    CardScheme.AMERICAN_EXPRESS -> "American Express"
    CardScheme.DINERS_CLUB -> "Diners Club"
    CardScheme.JCB -> "JCB"
    CardScheme.DISCOVER -> "Discover"
    CardScheme.MASTERCARD -> "Mastercard"
    CardScheme.VISA -> "Visa"
    CardScheme.UNION_PAY -> "UnionPay"
    CardScheme.CARTES_BANCAIRES -> "Cartes Bancaires"
    CardScheme.MADA -> "mada"
    CardScheme.JAYWAN -> "Jaywan"
    CardScheme.UNKNOWN -> null
}

/**
 * Whether the scheme's logo is shown beside the card's international scheme logo: the co-badged
 * domestic schemes (Cartes Bancaires, mada, Jaywan), which ride on a card of another scheme.
 */
internal fun CardScheme.displaysDualLogo(): Boolean = when (this) {
    CardScheme.CARTES_BANCAIRES, CardScheme.MADA, CardScheme.JAYWAN -> true
    else -> false
}
