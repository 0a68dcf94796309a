package com.garvatro.components.ui.utils

import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.R
import com.garvatro.components.ui.country.CountryPickerStyle
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.base.TextStyle
import com.garvatro.components.ui.utils.extensions.Utils

/**
 * The country picker's style in the merchant's design tokens: the sheet in the background colour,
 * title and country names in the primary colour, dialing codes in the secondary colour, the
 * search field in the input font; texts from [resourceProvider] (so translations apply).
 */
class CountryPickerStyleUtils(
    private val designTokens: DesignTokens?,
    private val resourceProvider: ResourceProvider,
) {
    fun style(): CountryPickerStyle = CountryPickerStyle(
        containerColor = Utils.backgroundColor(designTokens),
        titleStyle = TextLabelStyle(
            text = resourceProvider.getString(R.string.cko_country_picker_title),
            fontColor = Utils.primaryColor(designTokens),
            font = Utils.subheadingFont(designTokens),
        ),
        searchFieldStyle = InputFieldStyle(
            textStyle = TextStyle(color = Utils.primaryColor(designTokens), font = Utils.inputFont(designTokens)),
            hintText = resourceProvider.getString(R.string.cko_country_picker_search_hint),
        ),
        countryNameStyle = TextLabelStyle(fontColor = Utils.primaryColor(designTokens), font = Utils.labelFont(designTokens)),
        dialingCodeStyle = TextLabelStyle(fontColor = Utils.secondaryColor(designTokens), font = Utils.labelFont(designTokens)),
    )
}
