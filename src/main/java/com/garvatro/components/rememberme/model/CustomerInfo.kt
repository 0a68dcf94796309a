package com.garvatro.components.rememberme.model

import com.garvatro.components.interfaces.model.contact.Country

/**
 * The shopper's contact details the remember-me forms are prefilled with, or were filled in with:
 * an email, or a phone number with its country.
 */
data class CustomerInfo(
    val email: String? = null,
    val phoneNumber: String? = null,
    val phoneCountry: Country? = null,
)
