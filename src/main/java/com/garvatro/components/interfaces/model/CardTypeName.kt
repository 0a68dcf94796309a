package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

/**
 * The card types a merchant can accept or refuse.
 */
@CkoPublicApi
enum class CardTypeName {
    Charge,
    Credit,
    Debit,
    DeferredDebit,
    Prepaid;

    companion object {
        /**
         * Case, spaces, dashes and underscores are ignored, so "DEFERRED_DEBIT" and "Deferred Debit"
         * both give DeferredDebit. An unknown name gives null.
         */
        fun fromString(value: String): CardTypeName? {
            val key = value.filter { it.isLetter() }.lowercase()
            return entries.firstOrNull { it.name.lowercase() == key }
        }
    }
}
