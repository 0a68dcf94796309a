/*
 * Renders a checkbox with a label asking whether to store payment details, backed by a keyed
 * ViewModel whose checked value lives in shared payment state. The public overload gets the
 * ViewModel and turns its nullable Boolean flow into a plain checked flag. It then passes that
 * flag, the change callback, the label item and the design tokens to a private stateless overload
 * that does the layout.
 */
package com.garvatro.components.card.ui.component.savecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.card.di.base.Injector
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle
import com.garvatro.components.ui.view.CheckboxLabelView

@Composable
fun StorePaymentDetailsConsentView(
    injector: Injector,
    key: String
) {
    // The key is prefixed so each distinct key gets its own ViewModel within the current store
    // owner, while recomposing with the same key returns the existing instance.
    val viewModel: StorePaymentDetailsConsentViewModel = viewModel(
        key = "StorePaymentDetailsConsentViewModel-$key",
        factory = StorePaymentDetailsConsentViewModelFactory(injector)
    )
    // A null value, meaning no choice has been made yet, shows as unchecked, as does false; only
    // true checks the box.
    val checkedState = viewModel.isChecked().collectAsStateWithLifecycle().value == true
    val modifier = TextLabelViewItem(viewModel.labelStyle, viewModel.labelState)

    StorePaymentDetailsConsentView(checkedState, viewModel::onCheckedChange, modifier, viewModel.appearance)
}

@Composable
@Preview
private fun StorePaymentDetailsConsentViewPreview() {
    // The preview keeps the checked flag in local state, so toggling works without any ViewModel,
    // and design tokens are passed as null.
    val isChecked = remember { mutableStateOf(false) }

    MaterialTheme {
        Surface {
            val labelStyle = TextLabelViewStyle()
            val labelState = TextLabelState(remember { mutableStateOf("Save this card for future payments") })
            val viewItem = TextLabelViewItem(labelStyle, labelState)

            StorePaymentDetailsConsentView(isChecked.value, { isChecked.value = it }, viewItem, null)
        }
    }
}

@Composable
private fun StorePaymentDetailsConsentView(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    labelViewItem: TextLabelViewItem,
    appearance: DesignTokens?
) {
    // Keyed on the incoming item, so the padded copy is rebuilt only when that item changes; the
    // end padding is appended to the label's existing modifier rather than replacing it.
    val wrappedLabelViewItem: TextLabelViewItem = remember(labelViewItem) {
        labelViewItem.copy(
            style = labelViewItem.style.copy(
                modifier = labelViewItem.style.modifier.padding(end = 16.dp)
            )
        )
    }

    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CheckboxLabelView(
            appearance,
            wrappedLabelViewItem,
            checked,
            onCheckedChange,
            Modifier.semantics(mergeDescendants = false) {
                // Expose test tags as resource ids for UI automation
                testTagsAsResourceId = true
            },
            "store_payment_details_consent_checkbox",
        )
    }
}
