package com.garvatro.components.interfaces.model

/** A phone number as the payment session gives it: the dialing code and the national number. */
data class Phone(
    val countryCode: String,
    val number: String,
)
