/*
 * Draws a stored-card payment row: a pay button whose label depends on the current payment state,
 * with an error label above it only when the state is a decline. StoredCardPayButton passes its
 * arguments straight to StoredCardRow and adds nothing of its own.
 */
package com.garvatro.components.merchantstoredcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.merchantstoredcards.model.StoredCardRowStyles
import com.garvatro.components.paymentmethods.core.savedcard.ComponentPayButtonView
import com.garvatro.components.ui.view.ErrorLabelView

@Composable
internal fun StoredCardRow(
    styles: StoredCardRowStyles,
    designTokens: DesignTokens?,
    paymentState: PaymentState,
    onClick: () -> Unit,
) {
    // The safe cast gives null for any state other than Declined, so in those states the error
    // label is left out.
    val declinedState = paymentState as? PaymentState.Declined

    // Spacing of 16dp only appears between two children, so a row with no decline shows just the
    // centred button.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (declinedState != null) {
            // The decline reason is turned into both the label's style and its state by the styles
            // object.
            val labelData = styles.errorLabelItem(declinedState.reason)
            // Marked as a heading without merging descendants so accessibility navigation can jump
            // to it; its test tag differs from the button's.
            ErrorLabelView(
                labelData.style,
                labelData.state,
                Modifier
                    .semantics(mergeDescendants = false) { heading() }
                    .testTag("stored_card_pay_button_error"),
            )
        }

        // The label text is computed from the full payment state, so every state, not only a
        // decline, can change what the button says.
        ComponentPayButtonView(
            styles.payButtonText(paymentState),
            true,
            onClick,
            designTokens,
            paymentState,
            "stored_card_pay_button",
        )
    }
}

/** The stored-card pay button with the decline message above it ([StoredCardRow]). */
@Composable
internal fun StoredCardPayButton(
    styles: StoredCardRowStyles,
    designTokens: DesignTokens?,
    paymentState: PaymentState,
    onClick: () -> Unit,
) = StoredCardRow(styles, designTokens, paymentState, onClick)
