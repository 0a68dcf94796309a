package com.garvatro.components.ui.model

/**
 * What a country picker picks for: the dialing code of a phone number, or an address's country.
 */
enum class CountryPickerType {
    Phone,
    Address,
}
