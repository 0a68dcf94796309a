package com.garvatro.components.card.ui.component.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel
import com.garvatro.components.ui.view.InputComponentContainerView

/**
 * The card number field of the card form: the digits typed (the scheme follows them), the error
 * its rule gives when the customer leaves the field or tries to pay.
 */
@Composable
internal fun RenderCardNumberInput(viewModel: CardNumberViewModel) {
    InputComponentContainerView(
        style = viewModel.style,
        state = viewModel.state,
        onValueChanged = remember(viewModel) { viewModel::onValueChange },
        onFocusChanged = remember(viewModel) { viewModel::onFocusChange },
        testTag = "card_number_input",
        onFormSubmit = remember(viewModel) { viewModel::onFormSubmit },
        inputName = "card_number_input",
    )
}
