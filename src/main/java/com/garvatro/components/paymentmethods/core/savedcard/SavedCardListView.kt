package com.garvatro.components.paymentmethods.core.savedcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.view.TextLabelView

/**
 * A list of saved cards in the saved-card container: the header, the selectable [items] (the one
 * with [selectedId] opened), the [disabledItems] (shown, not selectable), the add-card row and
 * the footer, with a divider between rows. Under the selected card come its own content
 * ([cardRowContent], e.g. the CVV field), the error ([errorMessage]), the pay button ([payButton]
 * or [payButtonContent]) and what goes under it ([belowPayButton]); each takes the card's id.
 * Rows are tagged [testTagPrefix] + id.
 */
@Composable
fun SavedCardListView(
    items: List<SavedCardRowItem>,
    selectedId: String?,
    disabledItems: List<SavedCardRowItem> = emptyList(),
    tokens: DesignTokens? = null,
    testTagPrefix: String = "",
    payButton: (@Composable (String) -> Unit)? = null,
    headerItem: TextLabelViewItem? = null,
    cardRowContent: (@Composable (String) -> Unit)? = null,
    addCardContent: (@Composable () -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
    footerContent: (@Composable () -> Unit)? = null,
    listFooter: (@Composable () -> Unit)? = null,
    errorMessage: (@Composable (String) -> Unit)? = null,
    payButtonContent: (@Composable (String) -> Unit)? = null,
    belowPayButton: (@Composable (String) -> Unit)? = null,
) {
    SavedCardListContainerView(tokens) {
        headerContent?.invoke()
        headerItem?.let { header ->
            TextLabelView(
                header.style.copy(
                    modifier = header.style.modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = SavedCardStyleConstants.LIST_TITLE_SPACING.dp,
                    ),
                ),
                header.state,
            )
        }
        var first = headerContent == null && headerItem == null
        val rows = items.map { it to true } + disabledItems.map { it to false }
        rows.forEach { (item, selectable) ->
            if (!first) SavedCardListDividerView(tokens)
            first = false
            val isSelected = selectable && item.id == selectedId
            val rowItem = if (selectable) item else item.copy(isDisabled = true)
            SavedCardRowView(
                tokens,
                rowItem,
                isSelected,
                testTag = testTagPrefix + item.id,
                payButtonContent = if (isSelected) {
                    {
                        cardRowContent?.invoke(item.id)
                        errorMessage?.invoke(item.id)
                        payButton?.invoke(item.id)
                        payButtonContent?.invoke(item.id)
                        belowPayButton?.invoke(item.id)
                    }
                } else {
                    null
                },
            )
        }
        addCardContent?.let { addCard ->
            if (!first) SavedCardListDividerView(tokens)
            first = false
            addCard()
        }
        val footer = footerContent ?: listFooter
        if (footer != null) {
            if (!first) SavedCardListDividerView(tokens)
            footer()
        }
    }
}
