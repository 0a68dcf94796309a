package com.garvatro.components.paymentmethods.core.model

import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.model.style.base.InputComponentStyle

/**
 * Phone country field spec: the phone field key, the country picker's style, the selected
 * country, the picker's click handler and an optional dialing code override.
 */
internal data class PhoneCountrySpec(
    val phoneFieldKey: String,
    val countryStyle: InputComponentStyle,
    val selectedCountry: Country,
    val onCountryPickerClick: () -> Unit,
    val dialingCodeOverride: String? = null,
)
