/*
 * A no-argument callback that passes each call on to the view model's expand.
 */
package com.garvatro.components.merchantstoredcards

class ExpandAction(
    private val viewModel: StoredCardViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.expand()
}
