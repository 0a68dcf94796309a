/*
 * Shows the CVV field by passing the controller's style and state to the shared input container
 * view under a fixed layout direction. Text and focus changes go straight back to the controller.
 * onReady runs from a launched effect keyed on Unit, which runs once each time the renderer enters
 * composition rather than on every recomposition.
 */
package com.garvatro.components.cardcvv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.garvatro.components.interfaces.ui.ViewRenderer
import com.garvatro.components.ui.view.InputComponentContainerView

/**
 * Composable view renderer for the [CardCvvComponent].
 *
 * [onReady] is called once the view has been composed.
 */
internal class CardCvvComponentViewRenderer(
    private val inputController: CardCvvInputController,
    private val layoutDirection: LayoutDirection,
    private val onReady: () -> Unit = {},
) : ViewRenderer {

    @Composable
    override fun Render() {
        // Wait for view to be rendered before calling onReady
        LaunchedEffect(Unit) { onReady() }

        // Overrides the ambient direction so the field follows the configured layout direction
        // regardless of the host.
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            val style = inputController.cvvComponent.state.style
            val state = inputController.cvvComponent.state.state
            InputComponentContainerView(
                style,
                state,
                inputController::onInputTextChanged,
                inputController::onFocusChanged,
                "card_cvv_input"
            )
        }
    }
}
