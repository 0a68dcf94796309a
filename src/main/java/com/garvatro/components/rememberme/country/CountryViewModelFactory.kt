/*
 * Builds the country picker's view model for a ViewModelProvider. Its mappers, style and
 * right-to-left flag come from the DiComponent, and its country list comes from
 * Constants.SUPPORTED_COUNTRIES.
 */
package com.garvatro.components.rememberme.country

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.utils.Constants
import com.garvatro.components.ui.country.CountryPickerViewModel

internal class CountryViewModelFactory(
    private val di: DiComponent
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype of CountryPickerViewModel is requested,
        // and in every such case the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(CountryPickerViewModel::class.java)) {
            return CountryPickerViewModel(
                inputFieldStateMapper = di.inputFieldStateMapper(),
                inputFieldStyleMapper = di.inputFieldStyleMapper(),
                textLabelViewStyleMapper = di.textLabelViewStyleMapper(),
                textLabelViewStateMapper = di.textLabelStateMapper(),
                countryPickerStyle = di.countryPickerStyleUtils().style(),
                isLocalRTL = di.isRTL(),
                countries = Constants.SUPPORTED_COUNTRIES,
            ) as T
        }
        // Any other requested class fails here rather than returning null.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
