package com.garvatro.components.merchantstoredcards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.merchantstoredcards.model.StoredCardRowStyles
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardListContainerView
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardRowView
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.ui.view.TextLabelView

/**
 * The merchant stored-card row, wrapped in the saved card list container.
 *  - [isPreselected]: adds the pay content as the row's trailing content.
 *  - [onChangeTapped]: invoked by the change button.
 *  - [onPayTapped]: handed to the pay content.
 */
@Composable
internal fun StoredCardRow(
    item: SavedCardRowItem,
    styles: StoredCardRowStyles,
    tokens: DesignTokens?,
    paymentState: PaymentState,
    isPreselected: Boolean,
    cardContent: (@Composable () -> Unit)?,
    extraContent: (@Composable () -> Unit)?,
    onChangeTapped: () -> Unit,
    onPayTapped: () -> Unit,
) {
    // Every stored-card row sits inside the saved card list container, so its spacing and styling
    // come from the same tokens as the other saved cards.
    SavedCardListContainerView(tokens) {
        // The pay content is only built for a pre-selected row.
        val trailingContent: (@Composable () -> Unit)? =
            if (isPreselected) {
                { StoredCardPayButton(styles, tokens, paymentState, onPayTapped) }
            } else {
                // With no trailing content, a row that is not pre-selected shows only the card and
                // the change button.
                null
            }

        // The row is never drawn as selected or disabled here. The change button is always
        // present, even on a pre-selected row.
        SavedCardRowView(
            tokens,
            item,
            true,
            cardContent,
            testTagValue = "stored_card_default_row",
            trailingContent = trailingContent,
            extraContent = extraContent,
            isSelected = false,
            isDisabled = false,
            trailingAction = {
                val changeItem = styles.changeItem()
                TextLabelView(
                    changeItem.style.copy(
                        modifier =
                            Modifier
                                .testTag("stored_card_change_button")
                                .clickable { onChangeTapped() }
                                .padding(6.dp),
                    ),
                    changeItem.state,
                )
            },
        )
    }
}

/**
 * The merchant's default stored card shown alone: its CVV field, the pay button when
 * [showPayButton] and [belowPayButton] under it; the change button opens the other cards.
 */
@Composable
internal fun DefaultStoredCardRow(
    showPayButton: Boolean,
    tokens: DesignTokens?,
    item: SavedCardRowItem,
    cvvContent: (@Composable () -> Unit)?,
    belowPayButton: (@Composable () -> Unit)?,
    styles: StoredCardRowStyles,
    paymentState: PaymentState,
    onChangeTapped: () -> Unit,
    onPayTapped: () -> Unit,
) = StoredCardRow(item, styles, tokens, paymentState, showPayButton, cvvContent, belowPayButton, onChangeTapped, onPayTapped)
