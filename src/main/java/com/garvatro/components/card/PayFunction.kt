/*
 * Wraps the pay button view model as a no-argument function, so each invocation makes exactly one
 * pay call.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.paybutton.PayButtonViewModel

internal class PayFunction(
    private val viewModel: PayButtonViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.pay()
    }
}
