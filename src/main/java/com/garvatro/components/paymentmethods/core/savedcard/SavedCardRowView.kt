/*
 * Draws one saved card row in three variants, and all three go through the private
 * SavedCardRowLayout. The layout draws the card's line: radio button, scheme logos, title, status
 * labels, info icon and trailing action. Below that line it draws whatever content the variant
 * passes in. The layout works out once whether the row can be picked. That one value drives the
 * row click, the radio button's enabled state and the dimming. The selectable variant shows its
 * content only while selected. The standalone variant always shows its content. The preview
 * variant builds a sample SavedCardRowItem and puts it through the selectable variant.
 */
package com.garvatro.components.paymentmethods.core.savedcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.paymentmethods.core.savedcard.model.SchemeImageStyle
import com.garvatro.components.ui.R
import com.garvatro.components.ui.model.CardScheme
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.state.TextLabelState
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle
import com.garvatro.components.ui.utils.extensions.Utils
import com.garvatro.components.ui.utils.extensions.Utils.toComposeColor
import com.garvatro.components.ui.view.StyledImageView
import com.garvatro.components.ui.view.TextLabelView

/**
 * One saved card of a list: radio button, scheme logo(s), the card's title and its labels
 * (default, expired, not available). A selected row opens below it: the row's expanded content,
 * the "default payment" checkbox when [defaultPaymentItem] is given, then the pay button and
 * what goes under it. A disabled, expired or unavailable row takes no clicks.
 */
@Composable
fun SavedCardRowView(
    tokens: DesignTokens?,
    item: SavedCardRowItem,
    isSelected: Boolean,
    testTag: String = "",
    defaultPaymentItem: TextLabelViewItem? = null,
    isDefaultPayment: Boolean = false,
    onDefaultPaymentChanged: ((Boolean) -> Unit)? = null,
    checkboxTestTag: String = "",
    payButtonContent: (@Composable () -> Unit)? = null,
    payButton: (@Composable () -> Unit)? = null,
    belowPayButton: (@Composable () -> Unit)? = null,
) {
    // The radio button is always shown here, and the disabled state comes from the item itself.
    SavedCardRowLayout(
        tokens = tokens,
        item = item,
        isSelected = isSelected,
        isDisabled = item.isDisabled,
        showRadioButton = true,
        testTag = testTag,
        trailingAction = null,
    ) {
        // The order below is the order of the open section: expanded content, then the checkbox,
        // then the pay button slots. SavedCardListView puts all of its per-card content into
        // payButtonContent.
        if (isSelected) {
            item.expandedContent?.invoke()
            if (defaultPaymentItem != null) {
                DefaultPaymentCheckbox(tokens, defaultPaymentItem, isDefaultPayment, onDefaultPaymentChanged, checkboxTestTag)
            }
            payButtonContent?.invoke()
            payButton?.invoke()
            belowPayButton?.invoke()
        }
    }
}

/**
 * A saved card shown on its own ([isStandalone]: no radio button), as the merchant's stored-card
 * row draws it: [cardContent] (the CVV field) under the card, then [trailingContent] (the pay
 * button) and [extraContent] under it; [trailingAction] sits at the end of the card's line.
 */
@Composable
fun SavedCardRowView(
    tokens: DesignTokens?,
    item: SavedCardRowItem,
    isStandalone: Boolean,
    cardContent: (@Composable () -> Unit)?,
    testTagValue: String,
    trailingContent: (@Composable () -> Unit)?,
    extraContent: (@Composable () -> Unit)?,
    isSelected: Boolean,
    isDisabled: Boolean,
    trailingAction: (@Composable () -> Unit)?,
) {
    SavedCardRowLayout(
        tokens = tokens,
        item = item,
        isSelected = isSelected,
        isDisabled = isDisabled,
        showRadioButton = !isStandalone,
        testTag = testTagValue,
        trailingAction = trailingAction,
    ) {
        // This content is drawn whatever isSelected is; isSelected only reaches the radio button,
        // which is hidden when standalone.
        item.expandedContent?.invoke()
        cardContent?.invoke()
        trailingContent?.invoke()
        extraContent?.invoke()
    }
}

/** Preview row: a sample card of [brand] (the generic card without one). */
@Composable
internal fun SavedCardRowView(
    selected: Boolean = false,
    cardDetails: Boolean = false,
    brand: CardScheme? = null,
    enabled: Boolean = true,
    isLast: Boolean = false,
    showError: Boolean = false,
) {
    // Wraps a fixed text in a default label style with its own mutable state.
    fun label(text: String) = TextLabelViewItem(TextLabelViewStyle(), TextLabelState(text = mutableStateOf(text)))
    // Without a brand, the id falls back to "card" and the logo falls back to the generic card
    // icon. enabled false becomes isDisabled, which dims the row to 0.5.
    val item = SavedCardRowItem(
        id = brand?.name ?: "card",
        schemeImageStyle = SchemeImageStyle(ImageStyle(resId = brand?.imageId ?: R.drawable.cko_ic_card)),
        isDisabled = !enabled,
        expiredLabel = label("Expired"),
        defaultLabel = label("Default"),
        titleLabel = label("•••• 4242"),
        unavailableLabel = label("Not available"),
        expandedContent = if (cardDetails) {
            { TextLabelView(TextLabelViewStyle(), TextLabelState(text = mutableStateOf("Expires 12/30"))) }
        } else {
            null
        },
    )
    // The divider is drawn outside the row, so isLast can drop it without touching the row.
    Column {
        // The decline text goes in the payButton slot, so with showError true but selected false
        // nothing of it shows.
        SavedCardRowView(
            tokens = null,
            item = item,
            isSelected = selected,
            payButton = if (showError) {
                { TextLabelView(TextLabelViewStyle(), TextLabelState(text = mutableStateOf("Payment declined"))) }
            } else {
                null
            },
        )
        // Puts a divider under every sample row but the last.
        if (!isLast) SavedCardListDividerView(null)
    }
}

/**
 * Shared body of every row variant: the card's line, then the caller's content stacked under it.
 */
@Composable
private fun SavedCardRowLayout(
    tokens: DesignTokens?,
    item: SavedCardRowItem,
    isSelected: Boolean,
    isDisabled: Boolean,
    showRadioButton: Boolean,
    testTag: String,
    trailingAction: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
) {
    // An expired or unsupported card stays listed but can't be picked.
    val clickable = !isDisabled && !item.isExpired && item.isAvailable
    // The modifier is built up step by step, so the test tag and the click handler are added only
    // when they apply.
    var modifier = Modifier.fillMaxWidth()
    if (testTag.isNotEmpty()) modifier = modifier.testTag(testTag)
    // clickable comes before padding in the chain, so the whole padded row takes the tap. The
    // radio button fires the same item.onClick.
    if (clickable) modifier = modifier.clickable { item.onClick() }
    // Only rows with a radio button dim. For example, an expired card in a list is not clickable,
    // so it shows at 0.5, while a standalone expired card stays at 1.
    Column(
        modifier = modifier.padding(16.dp).alpha(if (clickable || !showRadioButton) 1f else 0.5f),
        verticalArrangement = Arrangement.spacedBy(SavedCardStyleConstants.EXPANDED_SECTION_TOP_PADDING.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showRadioButton) {
                RadioButton(
                    selected = isSelected,
                    onClick = if (clickable) item.onClick else null,
                    enabled = clickable,
                    colors = RadioButtonDefaults.colors(selectedColor = Utils.actionColor(tokens).toComposeColor()),
                )
                // The gap after the radio button exists only when the radio button is drawn.
                Spacer(Modifier.width(SavedCardStyleConstants.RADIO_END_PADDING.dp))
            }
            SchemeImages(item.schemeImageStyle)
            Spacer(Modifier.width(SavedCardStyleConstants.CARD_NUMBER_START_PADDING.dp))
            // weight(1f) makes the text take the leftover width, which pushes the info icon and
            // the trailing action to the end.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(SavedCardStyleConstants.INFO_SPACING.dp)) {
                TextLabelView(item.titleLabel.style, item.titleLabel.state)
                Row(horizontalArrangement = Arrangement.spacedBy(SavedCardStyleConstants.INFO_SPACING.dp)) {
                    if (item.isDefault) SavedCardRowLabelView(Utils.borderColor(tokens).toComposeColor(), item.defaultLabel)
                    if (item.isExpired) SavedCardRowLabelView(Utils.errorColor(tokens).toComposeColor(), item.expiredLabel)
                    // An expired card that is also unavailable shows only the expired label, so
                    // the two labels never appear together.
                    if (!item.isAvailable && !item.isExpired) {
                        SavedCardRowLabelView(Utils.disabledColor(tokens).toComposeColor(), item.unavailableLabel)
                    }
                }
            }
            // The info icon is shown for the same cards that carry the expired or unavailable
            // label.
            item.infoImageStyle?.takeIf { !item.isAvailable || item.isExpired }?.let { StyledImageView(it) }
            trailingAction?.invoke()
        }
        content()
    }
}

@Composable
private fun SchemeImages(style: SchemeImageStyle) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(SavedCardStyleConstants.SCHEME_ICON_SPACING.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledImageView(style.primary)
        // A second logo appears only for a co-badged card that has a secondary style.
        style.secondary?.let { StyledImageView(it) }
    }
}

/**
 * The "default payment" checkbox with its label beside it, coloured with the action colour from
 * the tokens.
 */
@Composable
private fun DefaultPaymentCheckbox(
    tokens: DesignTokens?,
    item: TextLabelViewItem,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    testTag: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null onCheckedChange leaves the checkbox showing its state without reacting to taps.
        // An empty testTag adds no tag.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = if (testTag.isEmpty()) Modifier else Modifier.testTag(testTag),
            colors = CheckboxDefaults.colors(checkedColor = Utils.actionColor(tokens).toComposeColor()),
        )
        TextLabelView(item.style, item.state)
    }
}
