/*
 * Wraps the card number view model's scan-card click handler as a no-argument function, and each
 * call forwards one click.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel

internal class ScanCardClickFunction(
    private val viewModel: CardNumberViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onScanCardClicked()
    }
}
