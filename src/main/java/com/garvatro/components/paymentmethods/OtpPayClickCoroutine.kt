/*
 * Forwards a pay click from the component to its view model's onPayClicked.
 */
package com.garvatro.components.paymentmethods

internal class OtpPayClickCoroutine(
    private val component: BaseOtpComponent,
) {
    suspend operator fun invoke() {
        component.viewModel.onPayClicked()
    }
}
