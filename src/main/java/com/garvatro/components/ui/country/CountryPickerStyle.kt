package com.garvatro.components.ui.country

import com.garvatro.components.interfaces.uicustomisation.designtoken.DefaultColors
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle

/**
 * The country picker sheet as configured: its background (ARGB), its title, the search field
 * over the list, and the country name and dialing code of each row.
 */
data class CountryPickerStyle(
    val containerColor: Long = DefaultColors.BACKGROUND,
    val titleStyle: TextLabelStyle = TextLabelStyle(),
    val searchFieldStyle: InputFieldStyle = InputFieldStyle(),
    val countryNameStyle: TextLabelStyle = TextLabelStyle(),
    val dialingCodeStyle: TextLabelStyle = TextLabelStyle(fontColor = DefaultColors.SECONDARY),
)
