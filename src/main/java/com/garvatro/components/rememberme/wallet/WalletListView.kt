/*
 * Renders the remembered-card wallet: a list of saved cards with a header, an add-card row and a
 * secured-by footer, plus content shown below a card. The first overload reads the payment state
 * from the flow. It builds one optional per-card lambda that shows the error label, the pay
 * button, or both. That lambda goes to SavedCardListView for the listed cards, and is also called
 * with addCardItem.id for the add-card row. The screen-named overload only renames its inputs and
 * turns an empty errorCardId into null, which shows the error under every card.
 */
package com.garvatro.components.rememberme.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.paymentmethods.core.savedcard.ComponentPayButtonView
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardListView
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardRowView
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.rememberme.footer.SecuredByCheckoutFooterContainer
import com.garvatro.components.ui.model.ButtonItem
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.view.TextLabelView
import kotlinx.coroutines.flow.StateFlow

/**
 * Everything below a card depends on isVaulted, on the error label's text and on
 * currentPaymentType. The pay button's appearance also follows the collected PaymentState.
 */
@Composable
fun WalletListView(
    tokens: DesignTokens?,
    isFooterEnabled: Boolean,
    kmpRememberMe: CheckoutKMPRememberMe,
    getToKnowUsItem: TextLabelViewItem,
    onInfoClick: () -> Unit,
    selectedMethodId: String,
    logoutTextItem: TextLabelViewItem,
    emailItem: TextLabelViewItem,
    overflowImageStyle: ImageStyle,
    walletListItems: List<SavedCardRowItem>,
    addCardItem: SavedCardRowItem,
    onLogoutClick: () -> Unit,
    defaultPaymentItem: TextLabelViewItem,
    isDefaultPayment: Boolean,
    onDefaultPaymentChanged: (Boolean) -> Unit,
    cardRowContent: (@Composable (String) -> Unit)?,
    isVaulted: Boolean,
    buttonItem: ButtonItem,
    errorLabelViewItem: TextLabelViewItem,
    currentPaymentType: String?,
    onPayButtonClick: () -> Unit,
    paymentStateFlow: StateFlow<PaymentState>,
    payButtonContent: (@Composable (String) -> Unit)? = null,
) {
    // collectAsState recomposes this view each time the flow emits a new state. The value only
    // reaches ComponentPayButtonView.
    val uiState by paymentStateFlow.collectAsState()
    // Read once per composition and captured by the lambda below. An empty text turns off every
    // error display.
    val errorText = errorLabelViewItem.state.text.value
    // Error label and pay button shown below the card with the given id
    val errorMessage: (@Composable (String) -> Unit)? = if (isVaulted || errorText.isNotEmpty()) {
        { cardId ->
            val showError = errorText.isNotEmpty() && (currentPaymentType == null || currentPaymentType == cardId)
            // Keeps a 16 dp gap between the error label and the pay button when both appear.
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The error shows only if the text is non-empty and either no payment type is set
                // or it equals this card's id. For example, with currentPaymentType "a" the error
                // appears under card "a" and not under card "b". With it null, the error appears
                // under every card.
                if (showError) {
                    // Draws the label with its own style and state objects, so the shown text is
                    // the same one checked above.
                    TextLabelView(errorLabelViewItem.style, errorLabelViewItem.state)
                }
                // With isVaulted false but an error present, the column holds only the error
                // label.
                if (isVaulted) {
                    // Reads the button's text and enabled flag from their state values at
                    // composition time. Every card that shows a button uses the same test tag.
                    ComponentPayButtonView(
                        buttonItem.state.textState.text.value,
                        buttonItem.state.isEnabled.value,
                        onPayButtonClick,
                        tokens,
                        uiState,
                        "rm_wallet_pay_button",
                    )
                }
            }
        }
    } else {
        // No content is given below any card, including the add-card row, when the user is not
        // vaulted and there is no error text.
        null
    }
    // Listed cards get errorMessage through the list view. The add-card row is composed here
    // instead, so it can carry the default-payment checkbox.
    SavedCardListView(
        walletListItems,
        selectedMethodId,
        tokens = tokens,
        testTagPrefix = "rm_wallet_list_item_",
        errorMessage = errorMessage,
        cardRowContent = cardRowContent,
        addCardContent = {
            val isSelected = selectedMethodId == addCardItem.id
            SavedCardRowView(
                tokens,
                addCardItem,
                isSelected,
                defaultPaymentItem = defaultPaymentItem,
                isDefaultPayment = isDefaultPayment,
                onDefaultPaymentChanged = onDefaultPaymentChanged,
                checkboxTestTag = "rm_set_default_card_checkbox",
                testTag = "rm_wallet_add_card",
                payButtonContent = if (errorMessage == null) {
                    // Passes null through so the add-card row gets no extra content. Otherwise the
                    // same lambda runs with the add-card id, so the error shows there when
                    // currentPaymentType is null or equals that id.
                    null
                } else {
                    { errorMessage(addCardItem.id) }
                },
            )
        },
        headerContent = {
            WalletListHeaderView(tokens, logoutTextItem, emailItem, overflowImageStyle, onLogoutClick)
        },
        footerContent = {
            SecuredByCheckoutFooterContainer(
                isFooterEnabled,
                kmpRememberMe,
                tokens,
                getToKnowUsItem,
                onInfoClick,
                Modifier.padding(start = 24.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            )
        },
        payButtonContent = payButtonContent,
    )
}

/**
 * The wallet list as the wallet screen names its inputs: the secured-by footer shows with native
 * authentication, the pay button when [showPayButton], and the payment error under the card
 * [errorCardId] (under every card while it is empty).
 */
@Composable
@JvmName("WalletListViewOfScreen")
fun WalletListView(
    designTokens: DesignTokens?,
    useNativeAuthentication: Boolean,
    kmpRememberMe: CheckoutKMPRememberMe,
    toKnowUsViewItem: TextLabelViewItem,
    onInfoClick: () -> Unit,
    selectedMethodId: String,
    logoutItem: TextLabelViewItem,
    emailItem: TextLabelViewItem,
    overflowImageStyle: ImageStyle,
    walletListItems: List<SavedCardRowItem>,
    addCardItem: SavedCardRowItem,
    onLogoutClick: () -> Unit,
    defaultPaymentItem: TextLabelViewItem,
    defaultPaymentChecked: Boolean,
    onDefaultPaymentChecked: (Boolean) -> Unit,
    walletListContent: (@Composable (String) -> Unit)?,
    showPayButton: Boolean,
    buttonItem: ButtonItem,
    errorLabelViewItem: TextLabelViewItem,
    errorCardId: String,
    onPayButtonClick: () -> Unit,
    paymentStateFlow: StateFlow<PaymentState>,
    merchantCardSaveMessageSlot: (@Composable (String) -> Unit)? = null,
) = WalletListView(
    tokens = designTokens,
    isFooterEnabled = useNativeAuthentication,
    kmpRememberMe = kmpRememberMe,
    getToKnowUsItem = toKnowUsViewItem,
    onInfoClick = onInfoClick,
    selectedMethodId = selectedMethodId,
    logoutTextItem = logoutItem,
    emailItem = emailItem,
    overflowImageStyle = overflowImageStyle,
    walletListItems = walletListItems,
    addCardItem = addCardItem,
    onLogoutClick = onLogoutClick,
    defaultPaymentItem = defaultPaymentItem,
    isDefaultPayment = defaultPaymentChecked,
    onDefaultPaymentChanged = onDefaultPaymentChecked,
    cardRowContent = walletListContent,
    isVaulted = showPayButton,
    buttonItem = buttonItem,
    errorLabelViewItem = errorLabelViewItem,
    currentPaymentType = errorCardId.ifEmpty { null },
    onPayButtonClick = onPayButtonClick,
    paymentStateFlow = paymentStateFlow,
    payButtonContent = merchantCardSaveMessageSlot,
)
