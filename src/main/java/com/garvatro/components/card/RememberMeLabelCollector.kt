/*
 * Writes each UI payment error message into the error label's text state, but blanks the label
 * while remember-me shows its Wallet or Authentication screen.
 */
package com.garvatro.components.card

import com.garvatro.components.card.ui.component.errorlabel.ErrorLabelViewModel
import com.garvatro.components.rememberme.model.RememberMeScreen
import kotlinx.coroutines.flow.FlowCollector

internal class RememberMeLabelCollector(
    private val viewModel: ErrorLabelViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val rememberMe = viewModel.rememberMe
        // A null rememberMe gives a null screen, which matches neither screen, so the message is
        // shown.
        val currentScreen = rememberMe?.currentScreen()
        val isWalletScreen =
            currentScreen == RememberMeScreen.Wallet || currentScreen == RememberMeScreen.Authentication

        // Example: an emitted "Card declined" becomes "" on the Wallet screen and stays "Card
        // declined" on any other screen.
        val errorText = if (isWalletScreen) "" else value

        viewModel.labelState.text.value = errorText
    }
}
