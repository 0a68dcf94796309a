/*
 * A no-argument callback that passes each call on to the view model's selectNewCard.
 */
package com.garvatro.components.merchantstoredcards

class SelectNewCardAction(
    private val viewModel: StoredCardViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.selectNewCard()
}
