/*
 * Function object that passes each chosen CardScheme straight to the card number view model's
 * onCardSchemeSelected; it holds no state of its own.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel
import com.garvatro.components.ui.model.CardScheme

internal class CardSchemeSelectedFunction(
    private val viewModel: CardNumberViewModel,
) : Function1<CardScheme, Unit> {
    override fun invoke(it: CardScheme) {
        viewModel.onCardSchemeSelected(it)
    }
}
