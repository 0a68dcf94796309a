package com.garvatro.components.ui.model

import com.garvatro.components.ui.R

/**
 * A card scheme as the card form sees it: which numbers it takes (prefix and lengths), how long
 * its CVV is, and where the number field puts its spaces. Cartes Bancaires, mada and Jaywan are
 * co-badged domestic schemes with no prefix of their own: they are only set from card metadata or
 * a scheme name, never detected from the digits.
 */
enum class CardScheme(
    private val prefix: Regex?,
    val lengths: Set<Int>,
    val cvvLength: Set<Int>,
    val numberSeparatorPattern: List<Int>,
    val cvvRequired: Boolean = true,
) {
    AMERICAN_EXPRESS(Regex("^3[47]"), setOf(15), setOf(4), listOf(4, 10)),
    DINERS_CLUB(Regex("^3(0[0-5]|095|6|[89])"), (14..19).toSet(), setOf(3), listOf(4, 10)),
    JCB(Regex("^35(2[89]|[3-8])"), (16..19).toSet(), setOf(3), listOf(4, 8, 12)),
    DISCOVER(Regex("^(6011|64[4-9]|65|6221(2[6-9]|[3-9])|622[2-8]|6229([01]|2[0-5]))"), (16..19).toSet(), setOf(3), listOf(4, 8, 12)),
    MASTERCARD(Regex("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720)"), setOf(16), setOf(3), listOf(4, 8, 12)),
    VISA(Regex("^4"), setOf(13, 16, 19), setOf(3), listOf(4, 8, 12)),
    UNION_PAY(Regex("^62"), (16..19).toSet(), setOf(3), listOf(4, 8, 12)),
    CARTES_BANCAIRES(null, setOf(16), setOf(3), listOf(4, 8, 12)),
    MADA(null, setOf(16), setOf(3), listOf(4, 8, 12)),
    JAYWAN(null, setOf(16), setOf(3), listOf(4, 8, 12)),
    UNKNOWN(null, (12..19).toSet(), setOf(3, 4), listOf(4, 8, 12));

    /** The scheme's logo; null for UNKNOWN, where callers show their generic card image. */
    val imageId: Int?
        get() = when (this) {
            AMERICAN_EXPRESS -> R.drawable.cko_ic_scheme_american_express
            DINERS_CLUB -> R.drawable.cko_ic_scheme_diners_club
            JCB -> R.drawable.cko_ic_scheme_jcb
            DISCOVER -> R.drawable.cko_ic_scheme_discover
            MASTERCARD -> R.drawable.cko_ic_scheme_mastercard
            VISA -> R.drawable.cko_ic_scheme_visa
            UNION_PAY -> R.drawable.cko_ic_scheme_union_pay
            CARTES_BANCAIRES -> R.drawable.cko_ic_scheme_cartes_bancaires
            MADA -> R.drawable.cko_ic_scheme_mada
            JAYWAN -> R.drawable.cko_ic_scheme_jaywan
            UNKNOWN -> null
        }

    companion object {
        /**
         * The first scheme, in declaration order, whose prefix the number starts with; UNKNOWN
         * when none does. The order matters where ranges overlap (Discover's 622126-622925 lies
         * inside UnionPay's 62).
         */
        fun detectScheme(number: String): CardScheme =
            entries.firstOrNull { it.prefix?.containsMatchIn(number) == true } ?: UNKNOWN
    }
}
