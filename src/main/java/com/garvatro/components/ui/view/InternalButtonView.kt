/*
 * Renders the pay button from a style, a state holder and an optional payment state. The payment
 * state overrides both the enabled flag and the colours. A null payment state counts as neither
 * running nor completed, so the button then follows state.isEnabled alone.
 */
package com.garvatro.components.ui.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.ui.model.state.InternalButtonState
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle

/**
 * The SDK's button (the pay button). While a payment runs it shows a progress indicator and takes
 * no clicks; once the payment completed it takes the success colour. A disabled state takes no
 * clicks either.
 */
@Composable
fun InternalButtonView(
    viewStyle: InternalButtonViewStyle,
    state: InternalButtonState,
    paymentState: PaymentState? = null,
    onClick: () -> Unit,
    testTag: String? = null,
) {
    val inProgress = paymentState == PaymentState.InProgress
    val completed = paymentState == PaymentState.Completed
    // Only a completed payment switches to the success colour. While a payment runs, the button is
    // disabled and not completed, so Material draws it in the style's disabled container colour.
    val containerColor = if (completed) viewStyle.successContainerColor else viewStyle.containerColor
    // A completed payment also disables the button, so the disabled container colour is set to the
    // success colour; otherwise the finished button would show the plain disabled colour.
    Button(
        onClick = onClick,
        modifier = if (testTag == null) viewStyle.modifier else viewStyle.modifier.testTag(testTag),
        enabled = state.isEnabled.value && !inProgress && !completed,
        shape = viewStyle.shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = viewStyle.contentColor,
            disabledContainerColor = if (completed) containerColor else viewStyle.disabledContainerColor,
            disabledContentColor = viewStyle.disabledContentColor,
        ),
    ) {
        if (inProgress) {
            // The 20 dp spinner replaces the label for the whole run and uses the enabled content
            // colour, even though the button is disabled then.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = viewStyle.contentColor, strokeWidth = 2.dp)
        } else {
            // Outside a running payment the label shows, though TextLabelView still draws nothing
            // while its state is hidden.
            TextLabelView(viewStyle.textStyle, state.textState)
        }
    }
}
