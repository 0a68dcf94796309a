/*
 * Renders the country picker inside the shared picker bottom sheet, in the layout direction the
 * view model chooses. The view model owns the search text: the field writes it through
 * onSearchChanged, and the list calls visibleCountries on each recomposition, so typing narrows
 * the rows. Tapping a row clears the search and then reports the country; dismissing the sheet
 * clears the search too.
 */
package com.garvatro.components.ui.country

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.ui.model.CountryPickerType
import com.garvatro.components.ui.picker.PickerBottomSheetScreen
import com.garvatro.components.ui.utils.constants.TestTags
import com.garvatro.components.ui.view.TextLabelView

/**
 * The country picker as a bottom sheet: title, search field and the countries the search leaves.
 * A tap on a row hands that country to [onCountrySelected] (the caller closes the sheet); for
 * [CountryPickerType.Phone] each row also shows the dialing code, and [selectedCountry]'s row is
 * shown in bold. Closing the sheet clears the search.
 */
@Composable
internal fun CountryPickerBottomSheetScreen(
    viewModel: CountryPickerViewModel,
    navController: NavController,
    type: CountryPickerType,
    selectedCountry: Country?,
    onCountrySelected: (Country) -> Unit,
) {
    // The direction comes from the view model's flag, not the device locale, so the field, the
    // list and every row are mirrored together.
    val direction = if (viewModel.isLocalRTL) LayoutDirection.Rtl else LayoutDirection.Ltr
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        // Clearing the search when the sheet is dismissed means a reopened picker starts from the
        // full list.
        PickerBottomSheetScreen(
            onBottomSheetDismissed = viewModel::clearSearch,
            navController = navController,
            containerColor = Color(viewModel.countryPickerStyle.containerColor),
            pickerScreenTestTag = "country_picker_screen",
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                TextLabelView(viewModel.titleViewStyle, viewModel.titleState)
                // The field shows the view model's current search text, so each change written by
                // onSearchChanged appears after recomposition.
                val field = viewModel.searchFieldState
                OutlinedTextField(
                    value = field.text.value,
                    onValueChange = viewModel::onSearchChanged,
                    modifier = viewModel.searchFieldViewStyle.modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .testTag(TestTags.PICKER_SEARCH_VIEW),
                    textStyle = viewModel.searchFieldViewStyle.textStyle,
                    leadingIcon = field.leadingIcon,
                    trailingIcon = field.trailingIcon,
                    placeholder = field.hint?.let { hint -> { Text(hint) } },
                    singleLine = true,
                    keyboardOptions = viewModel.searchFieldViewStyle.keyboardOptions,
                )
                LazyColumn {
                    // Rows are keyed by ISO code, so each country's row keeps its identity while
                    // the filter changes. LazyColumn needs these keys to be unique.
                    items(viewModel.visibleCountries(), key = { it.iso3166Alpha2 }) { country ->
                        CountryRow(viewModel, type, country, country == selectedCountry) {
                            // The search is cleared before the callback, so the filter is reset
                            // even when the caller closes the sheet right away.
                            viewModel.clearSearch()
                            onCountrySelected(country)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun CountryRow(
    viewModel: CountryPickerViewModel,
    type: CountryPickerType,
    country: Country,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Because clickable comes before padding, the whole padded row is the tap target. The test tag
    // carries the ISO code, for example country_picker_row_FR.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp)
            .testTag("country_picker_row_" + country.iso3166Alpha2),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val nameStyle = viewModel.countryNameViewStyle.textStyle
        // Bold weight is the only mark of the selected country; its size and colour stay those of
        // the style.
        Text(
            text = CountryPickerViewModel.displayName(country),
            style = if (isSelected) nameStyle.copy(fontWeight = FontWeight.Bold) else nameStyle,
        )
        // Dialing codes are shown only in the phone picker, with "+" in front; a dialingCode of
        // "44" is shown as "+44".
        if (type == CountryPickerType.Phone) {
            Text(text = "+" + country.dialingCode, style = viewModel.dialingCodeViewStyle.textStyle)
        }
    }
}
