/*
 * Draws the card form as a full-width column: the card number, expiry date and CVV fields, then
 * the consent to store the card. Each field reads its text and error from its view model's state
 * and sends edits back through onValueChange. The view model therefore decides what the field
 * shows, such as the card number field keeping only digits.
 */
package com.garvatro.components.card.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.garvatro.components.card.CardComponent
import com.garvatro.components.card.R
import com.garvatro.components.card.ui.component.base.InputComponentViewModel
import com.garvatro.components.card.ui.component.savecard.StorePaymentDetailsConsentView

/**
 * The card form: card number, expiry date and CVV, each with the error its rule gives once the
 * customer tried to pay, and the consent to store the card for later payments.
 */
@Composable
internal fun CardFormView(component: CardComponent) {
    Column(modifier = Modifier.fillMaxWidth()) {
        CardInput(component.cardNumberViewModel, stringResource(R.string.cko_card_number))
        CardInput(component.expiryDateViewModel, stringResource(R.string.cko_card_expiry_date))
        CardInput(component.cvvViewModel, stringResource(com.garvatro.components.ui.R.string.cko_card_security_code_placeholder))
        StorePaymentDetailsConsentView(component.cardComponentImpl, key = component.name.value)
    }
}

/**
 * Every field uses the number keyboard and a single line, including expiry date, whose view model
 * drops any non-digit.
 */
@Composable
private fun CardInput(viewModel: InputComponentViewModel, label: String) {
    // An empty error text gives no supporting line at all rather than an empty one.
    val error = viewModel.state.errorState.text.value
    // isError and the error text are separate states; the view model's showError and hideError set
    // both together.
    OutlinedTextField(
        value = viewModel.state.inputFieldState.text.value,
        onValueChange = viewModel::onValueChange,
        label = { Text(label) },
        isError = viewModel.state.inputFieldState.isError.value,
        supportingText = if (error.isNotEmpty()) ({ Text(error) }) else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth(),
    )
}
