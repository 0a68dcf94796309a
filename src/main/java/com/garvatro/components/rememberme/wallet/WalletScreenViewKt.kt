/*
 * Builds the wallet screen of the saved-card flow. A composable gets a view model keyed to the
 * dependency component, collects its state, and passes each field to a private layout that wraps
 * WalletListView in a column. The caller's callbacks for new-card submission, card metadata lookup
 * and tokenization checks go into the view model factory. Pay, logout and default-payment actions
 * route back to the view model. Per-card slots choose which CVV input appears under a row and
 * whether merchant stored cards get a saved-for-future-use label.
 */
package com.garvatro.components.rememberme.wallet

import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletBridge
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.ui.model.ButtonItem
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.style.base.ImageStyle
import com.garvatro.components.ui.view.TextLabelView

@Composable
fun WalletScreenView(
    di: DiComponent,
    onInfoClick: () -> Unit,
    addCardView: @Composable () -> Unit,
    onSubmitNewCard: suspend (token: String, useNativeAuthentication: Boolean, onFailure: () -> Unit) -> Unit,
    onSendCardMetaDataRequest: suspend (cardNumber: String) -> Result<CardMetadata>,
    isTokenizationInProgress: () -> Boolean,
    rememberMeAddCardMetadataProvider: () -> CardMetadata?,
    merchantStoredCardWalletBridge: MerchantStoredCardWalletBridge? = null,
    showRememberMeCheckboxSync: Boolean? = null,
    /** The merged wallet's zero-auth setting (MergedWalletView); the wallet list is drawn the same either way. */
    enableZeroAuthSetup: Boolean = true,
) {
    // This runs on every recomposition, so the click handler always holds the most recent
    // onInfoClick passed in.
    di.kmpRememberMeClickHandler().setInfoTextNavigator(onInfoClick)

    // The key is the component's hash code, so each distinct DiComponent gets its own view model,
    // and recompositions with the same component reuse it. The factory, and the callbacks captured
    // in it, only take effect when a view model is first created for that key. Lambdas passed on
    // later recompositions never reach an existing view model.
    val viewModel = viewModel<WalletScreenViewModel>(
        key = di.hashCode().toString(),
        factory = WalletScreenViewModelFactory(
            component = di,
            addCardView = addCardView,
            onSubmitNewCard = onSubmitNewCard,
            onSendCardMetaDataRequest = onSendCardMetaDataRequest,
            isTokenizationInProgress = isTokenizationInProgress,
            rememberMeAddCardMetadataProvider = rememberMeAddCardMetadataProvider,
            merchantStoredCardWalletBridge = merchantStoredCardWalletBridge,
            showRememberMeCheckboxSync = showRememberMeCheckboxSync,
        )
    )
    // The flow is passed down uncollected, so payment state changes do not make this function
    // recompose.
    val paymentStateFlow = viewModel.paymentStateFlow

    // collectAsState recomposes this function whenever the view model emits a new state.
    val walletScreenViewState by viewModel.state.collectAsState()
    // The value is computed once per component, not on every recomposition. When config() returns
    // null, native authentication defaults to on.
    val nativeAuthentication = remember(di) {
        di.config()?.useNativeAuthentication ?: true
    }

    // Until the view model publishes a non-null state, nothing is drawn.
    walletScreenViewState?.let { viewState ->
        renderWalletList(
            showPayButton = viewState.showPayButton,
            designTokens = di.designTokens(),
            kmpRememberMe = di.kmpRememberMe(),
            toKnowUsViewItem = di.styleProvider().toKnowUsViewItem(),
            onInfoClick = onInfoClick,
            selectedMethodId = viewState.selectedMethodId,
            logoutItem = viewState.logoutItem,
            emailItem = viewState.emailItem,
            overflowImageStyle = viewState.overflowImageStyle,
            walletListItems = viewState.walletListItems,
            addCardItem = viewState.addCardItem,
            onPayButtonClick = { viewModel.onPayButtonClick() },
            errorLabelViewItem = viewState.errorLabelViewItem,
            useNativeAuthentication = nativeAuthentication,
            onDefaultPaymentChecked = viewModel::onDefaultPaymentChecked,
            walletListContent = { cardId: String ->
                // Merchant stored cards show the merchant's CVV field,
                // other cards the CVV component for that card
                if (viewModel.isMerchantStoredCardRow(cardId)) {
                    // When no bridge was supplied, a row the view model marks as merchant stored
                    // shows no CVV field at all.
                    merchantStoredCardWalletBridge?.CvvField(cardId)
                } else {
                    // A null CVV component for this card id leaves the slot under the row empty.
                    viewModel.cvvComponentFor(cardId)?.Render()
                }
            },
            defaultPaymentChecked = viewState.defaultPaymentChecked,
            buttonItem = viewState.buttonItem,
            defaultPaymentItem = viewState.defaultPaymentItem,
            errorCardId = viewState.errorCardId,
            onLogoutClick = viewModel::onLogoutClick,
            paymentStateFlow = paymentStateFlow,
            merchantCardSaveMessageSlot = if (viewState.showMerchantCardSaveMessage) {
                { cardId: String ->
                    // Show the "saved for future use" label under merchant stored card rows
                    if (viewState.merchantStoredCardRowIds.contains(cardId)) {
                        // Only ids listed in merchantStoredCardRowIds get the label. Every other
                        // row gets nothing in this slot.
                        renderStoredCardSavedForFutureUseLabel(di)
                    }
                }
            } else {
                // With the flag off, the slot is null, and no row gets the saved-for-future-use
                // label.
                null
            }
        )
    }
}

/**
 * Draws the saved-for-future-use label from the style provider, adding padding so it lines up
 * under the card row.
 */
@Composable
private fun renderStoredCardSavedForFutureUseLabel(component: DiComponent) {
    // The view item is fetched once per component and reused across recompositions.
    val viewItem = remember(component) { component.styleProvider().storedCardSavedForFutureUseViewItem() }
    // The padding is appended to the style's own modifier rather than replacing it, adding 24dp on
    // the start and end and 16dp below.
    TextLabelView(
        viewItem.style.copy(
            modifier = viewItem.style.modifier.padding(
                start = 24.dp,
                end = 24.dp,
                bottom = 16.dp
            )
        ),
        viewItem.state
    )
}

/**
 * Forwards every argument unchanged to WalletListView. The only additions are a tagged column and
 * its spacing. A new wallet parameter must be added both here and in the call above.
 */
@Composable
private fun renderWalletList(
    designTokens: DesignTokens,
    showPayButton: Boolean,
    kmpRememberMe: CheckoutKMPRememberMe,
    toKnowUsViewItem: TextLabelViewItem,
    onInfoClick: () -> Unit,
    selectedMethodId: String,
    logoutItem: TextLabelViewItem,
    emailItem: TextLabelViewItem,
    overflowImageStyle: ImageStyle,
    walletListItems: List<SavedCardRowItem>,
    addCardItem: SavedCardRowItem,
    onPayButtonClick: () -> Unit,
    errorLabelViewItem: TextLabelViewItem,
    useNativeAuthentication: Boolean,
    onDefaultPaymentChecked: (Boolean) -> Unit,
    walletListContent: @Composable (String) -> Unit,
    defaultPaymentChecked: Boolean,
    buttonItem: ButtonItem,
    defaultPaymentItem: TextLabelViewItem,
    errorCardId: String,
    onLogoutClick: () -> Unit,
    paymentStateFlow: StateFlow<PaymentState>,
    merchantCardSaveMessageSlot: (@Composable (String) -> Unit)? = null,

    ) {
    // UI tests find the wallet screen by the rm_wallet_screen tag. The 16dp spacing applies
    // between children, and the column holds one child.
    Column(
        modifier = Modifier.testTag("rm_wallet_screen"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        WalletListView(
            designTokens = designTokens,
            useNativeAuthentication = useNativeAuthentication,
            kmpRememberMe = kmpRememberMe,
            toKnowUsViewItem = toKnowUsViewItem,
            onInfoClick = onInfoClick,
            selectedMethodId = selectedMethodId,
            logoutItem = logoutItem,
            emailItem = emailItem,
            overflowImageStyle = overflowImageStyle,
            walletListItems= walletListItems,
            addCardItem = addCardItem,
            onLogoutClick = onLogoutClick,
            defaultPaymentItem = defaultPaymentItem,
            defaultPaymentChecked = defaultPaymentChecked,
            onDefaultPaymentChecked = onDefaultPaymentChecked,
            walletListContent = walletListContent,
            showPayButton = showPayButton,
            buttonItem = buttonItem,
            errorLabelViewItem = errorLabelViewItem,
            errorCardId = errorCardId,
            onPayButtonClick = onPayButtonClick,
            paymentStateFlow = paymentStateFlow,
            merchantCardSaveMessageSlot = merchantCardSaveMessageSlot,
        )
    }
}
