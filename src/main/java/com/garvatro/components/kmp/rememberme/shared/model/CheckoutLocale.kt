package com.garvatro.components.kmp.rememberme.shared.model

/**
 * The language (and, where it matters, the country) the remember-me screens are shown in.
 */
sealed class CheckoutLocale(val language: String, val country: String? = null) {
    data object En : CheckoutLocale("en")

    data object Ar : CheckoutLocale("ar")
}
