package com.garvatro.components.interfaces.model.contact

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * A country a phone number can belong to: its ISO 3166 alpha-2 code and its dialing code.
 */
@CkoPublicApi
data class Country(
    val iso3166Alpha2: String,
    val dialingCode: String,
) {
    companion object {
        /**
         * The first of [countries] whose dialing code matches, with or without a leading "+"
         * ("44" and "+44" match alike); null when the code is missing or none matches.
         */
        fun fromDialingCode(dialingCode: String?, countries: List<Country>): Country? {
            val code = dialingCode?.trim()?.removePrefix("+")?.takeIf { it.isNotEmpty() } ?: return null
            return countries.firstOrNull { it.dialingCode.removePrefix("+") == code }
        }
    }
}
