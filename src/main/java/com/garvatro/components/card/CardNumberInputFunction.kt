/*
 * Function object that forwards each text string it receives to the card number view model's
 * onInputTextChanged and returns nothing.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel

internal class CardNumberInputFunction(
    private val viewModel: CardNumberViewModel,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onInputTextChanged(it)
    }
}
