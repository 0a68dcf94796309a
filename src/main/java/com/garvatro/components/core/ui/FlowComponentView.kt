/*
 * The Compose screen of FlowComponent. It collects the payment state, draws the selected method's
 * own UI and any decline reason, and shows a pay button whose clicks go to
 * FlowComponent.onPayClicked. The button is disabled in InProgress and Completed, the same states
 * in which onPayClicked does nothing.
 */
package com.garvatro.components.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.ui.R

/**
 * The flow's screen: the selected method's own view, then the pay button, whose text follows the
 * payment state.
 */
@Composable
internal fun FlowComponentView(flowComponent: FlowComponent) {
    // collectAsState recomposes the screen on each new state, so the reason, the enabled flag and
    // the label all follow it.
    val state by flowComponent.paymentState.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        flowComponent.selected?.Render()
        // The explicit cast is needed because state is a delegated property, which Kotlin does not
        // smart-cast.
        if (state is PaymentState.Declined) Text((state as PaymentState.Declined).reason)
        Button(
            onClick = flowComponent::onPayClicked,
            enabled = state != PaymentState.InProgress && state != PaymentState.Completed,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Any state other than InProgress and Completed, Declined included, shows the default
            // pay label.
            Text(
                stringResource(
                    when (state) {
                        PaymentState.InProgress -> R.string.cko_pay_button_payment_processing
                        PaymentState.Completed -> R.string.cko_pay_button_payment_complete
                        else -> R.string.cko_pay_button
                    },
                ),
            )
        }
    }
}
