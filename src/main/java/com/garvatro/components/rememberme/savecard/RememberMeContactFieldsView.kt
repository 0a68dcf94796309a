/*
 * Renders the optional email and phone contact fields of the save-card form from
 * SaveCardViewState, and sends user input back through RememberMeContactFieldsActions and the
 * country-picker callback. Each field is either left out, shown as read-only prefilled text with
 * an edit action, or shown as an editable input. AnimatedContent animates the change when the
 * matching prefilled flag flips.
 */
package com.garvatro.components.rememberme.savecard

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvatro.components.rememberme.model.RememberMeContactFieldsActions
import com.garvatro.components.ui.view.InputComponentContainerView
import com.garvatro.components.ui.view.field.PhoneFieldView

@Composable
internal fun RememberMeContactFieldsView(
    state: SaveCardViewState,
    actions: RememberMeContactFieldsActions,
    goToCountryPicker: () -> Unit,
    emailTestTag: String = "rm_edit_email_input",
    phoneTestTag: String = "rm_edit_phone_input"
) {
    // A hidden field emits nothing at all, so its 16.dp top padding also disappears and the phone
    // block moves up.
    if (!state.hideEmailField) {
        // Keyed on showPrefilledEmailView, so the view animates only when that flag changes value,
        // for example after the edit click leads the state to clear it.
        AnimatedContent(
            targetState = state.showPrefilledEmailView,
            modifier = Modifier.padding(top = 16.dp),
            label = "EmailViewSwitch"
        ) { showPrefilled ->
            if (showPrefilled) {
                // The email and phone prefilled views share editLabelViewItem, so both edit
                // actions show the same label.
                PrefilledTextView(
                    state.prefilledEmailLabelViewItem,
                    state.prefilledEmailTextViewItem,
                    state.editLabelViewItem,
                    actions.onEmailEditClick,
                    "rm_edit_email_text_button"
                )
            } else {
                // The text shown comes from emailViewItem.state, and each change goes to
                // onEmailChange.
                InputComponentContainerView(
                    style = state.emailViewItem.style,
                    componentState = state.emailViewItem.state,
                    onValueChanged = actions.onEmailChange,
                    testTag = emailTestTag
                )
            }
        }
    }
    if (!state.hidePhoneField) {
        AnimatedContent(
            targetState = state.showPrefilledPhoneView,
            modifier = Modifier.padding(top = 16.dp),
            label = "PhoneViewSwitch"
        ) { showPrefilled ->
            if (showPrefilled) {
                PrefilledTextView(
                    state.prefilledPhoneLabelViewItem,
                    state.prefilledPhoneTextViewItem,
                    state.editLabelViewItem,
                    actions.onPhoneEditClick,
                    "rm_edit_phone_text_button"
                )
            } else {
                // The phone number and the country code are passed separately; picking a country
                // leaves this view through goToCountryPicker.
                PhoneFieldView(
                    -1,
                    phoneNumberViewItem = state.phoneNumberViewItem,
                    countryCodeViewItem = state.countryCodeViewItem,
                    phoneTestTag = phoneTestTag,
                    onPhoneNumberChange = remember(actions) {
                        { _, number ->
                            actions.onPhoneNumberChange(number)
                        }
                    },
                    goToCountryPicker = goToCountryPicker,
                )
            }
        }
    }
}
