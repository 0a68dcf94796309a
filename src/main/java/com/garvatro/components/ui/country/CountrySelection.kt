package com.garvatro.components.ui.country

import com.garvatro.components.interfaces.model.contact.Country

/** A tap on a country of the picker: hands [country] to the picker's [onSelect]. */
internal fun selectCountry(onSelect: (Country) -> Unit, country: Country) = onSelect(country)
