/*
 * Models the card schemes as a closed set of singleton objects, with a nested GooglePay subset
 * that five of them also implement. The companion lists every scheme and derives a display name
 * from each object's class name.
 */
package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.annotations.CkoPublicApi

@CkoPublicApi
sealed interface CardSchemeName {
    object AmericanExpress : CardSchemeName, GooglePay
    object CartesBancaires : CardSchemeName
    object ChinaUnionPay : CardSchemeName
    object DinersClubInternational : CardSchemeName
    object Discover : CardSchemeName, GooglePay
    object Jaywan : CardSchemeName
    object JCB : CardSchemeName, GooglePay
    object Mada : CardSchemeName
    object Mastercard : CardSchemeName, GooglePay
    object Visa : CardSchemeName, GooglePay

    sealed interface GooglePay : CardSchemeName {
        companion object {
            /**
             * Lists the five schemes that implement GooglePay, with Visa ahead of Mastercard,
             * unlike the alphabetical main list.
             */
            val entries = listOf(AmericanExpress, Discover, JCB, Visa, Mastercard)
        }
    }

    companion object {
        val entries: List<CardSchemeName> by lazy { createEntries() }

        fun CardSchemeName.displayName(): String {
            // Uses the runtime class's simple name, so Visa yields "Visa" and
            // DinersClubInternational yields "DinersClubInternational", with no spaces added.
            return this.javaClass.simpleName.toString()
        }

        /** The same text, for callers that pass the scheme as an argument. */
        @JvmName("displayNameOf")
        fun displayName(scheme: CardSchemeName): String = scheme.displayName()

        private fun createEntries(): List<CardSchemeName> {
            return listOf(
                AmericanExpress,
                CartesBancaires,
                ChinaUnionPay,
                DinersClubInternational,
                Discover,
                Jaywan,
                JCB,
                Mada,
                Mastercard,
                Visa,
            )
        }
    }
}
