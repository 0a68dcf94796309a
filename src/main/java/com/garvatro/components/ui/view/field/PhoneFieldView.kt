package com.garvatro.components.ui.view.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvatro.components.ui.model.InputComponentViewItem
import com.garvatro.components.ui.view.InputComponentContainerView

/**
 * A phone number input behind its country's dialing code. The code is not typed: tapping it opens
 * the country picker. Each edit of the number goes to [onPhoneNumberChange] with [fieldIndex]
 * (-1 when the form has a single phone field).
 */
@Composable
fun PhoneFieldView(
    fieldIndex: Int,
    phoneNumberViewItem: InputComponentViewItem,
    countryCodeViewItem: InputComponentViewItem,
    phoneTestTag: String,
    onPhoneNumberChange: (Int, String) -> Unit,
    goToCountryPicker: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box {
            InputComponentContainerView(
                style = countryCodeViewItem.style,
                componentState = countryCodeViewItem.state,
                onValueChanged = {},
                testTag = "${phoneTestTag}_country_code",
            )
            Box(modifier = Modifier.matchParentSize().clickable(onClick = goToCountryPicker))
        }
        InputComponentContainerView(
            style = phoneNumberViewItem.style,
            componentState = phoneNumberViewItem.state,
            onValueChanged = { number -> onPhoneNumberChange(fieldIndex, number) },
            testTag = phoneTestTag,
        )
    }
}
