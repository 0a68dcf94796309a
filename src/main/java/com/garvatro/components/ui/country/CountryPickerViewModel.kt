package com.garvatro.components.ui.country

import androidx.lifecycle.ViewModel
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.mapper.InputFieldStyleToInputFieldStateMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.model.state.InputFieldState
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.InputFieldViewStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle
import java.util.Locale

/**
 * The country picker's state: the [countries] it offers, the search text typed over the list and
 * the list that text leaves, with the looks of the title, search field and rows mapped once from
 * [countryPickerStyle].
 */
internal class CountryPickerViewModel(
    inputFieldStateMapper: InputFieldStyleToInputFieldStateMapper,
    inputFieldStyleMapper: Mapper<InputFieldStyle, InputFieldViewStyle>,
    textLabelViewStyleMapper: Mapper<TextLabelStyle, TextLabelViewStyle>,
    textLabelViewStateMapper: TextLabelStyleToStateMapper,
    val countryPickerStyle: CountryPickerStyle,
    val isLocalRTL: Boolean,
    private val countries: List<Country>,
) : ViewModel() {
    val titleViewStyle: TextLabelViewStyle = textLabelViewStyleMapper.map(countryPickerStyle.titleStyle)
    val titleState: TextLabelState = textLabelViewStateMapper.map(countryPickerStyle.titleStyle)
    val searchFieldViewStyle: InputFieldViewStyle = inputFieldStyleMapper.map(countryPickerStyle.searchFieldStyle)
    val searchFieldState: InputFieldState = inputFieldStateMapper.map(countryPickerStyle.searchFieldStyle)
    val countryNameViewStyle: TextLabelViewStyle = textLabelViewStyleMapper.map(countryPickerStyle.countryNameStyle)
    val dialingCodeViewStyle: TextLabelViewStyle = textLabelViewStyleMapper.map(countryPickerStyle.dialingCodeStyle)

    fun onSearchChanged(text: String) {
        searchFieldState.text.value = text
    }

    /** Empties the search, so the picker opens on the whole list next time. */
    fun clearSearch() = onSearchChanged("")

    /** The countries the current search text leaves, in the order given. */
    fun visibleCountries(): List<Country> = filter(countries, searchFieldState.text.value)

    companion object {
        /**
         * The country's name in the device language, e.g. "France" for FR; the code itself when
         * the platform knows no name for it.
         */
        fun displayName(country: Country, locale: Locale = Locale.getDefault()): String =
            Locale("", country.iso3166Alpha2).getDisplayCountry(locale).ifEmpty { country.iso3166Alpha2 }

        /**
         * A blank query keeps every country. A query of digits (a leading "+" allowed) keeps the
         * countries whose dialing code starts with them ("+4" keeps 44 and 49); any other query keeps
         * the countries whose name contains it or whose ISO code it is, ignoring case.
         */
        fun filter(countries: List<Country>, query: String, locale: Locale = Locale.getDefault()): List<Country> {
            val text = query.trim()
            if (text.isEmpty()) return countries
            val code = text.removePrefix("+")
            if (code.isNotEmpty() && code.all { it.isDigit() }) {
                return countries.filter { it.dialingCode.startsWith(code) }
            }
            return countries.filter {
                it.iso3166Alpha2.equals(text, ignoreCase = true) ||
                    displayName(it, locale).contains(text, ignoreCase = true)
            }
        }
    }
}
