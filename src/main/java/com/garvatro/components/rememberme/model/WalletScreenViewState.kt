package com.garvatro.components.rememberme.model

import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.ui.model.ButtonItem
import com.garvatro.components.ui.model.TextLabelViewItem
import com.garvatro.components.ui.model.style.base.ImageStyle

/**
 * What the wallet screen draws: the saved cards, the selected one, the pay button and the error
 * shown under the card whose payment was declined ([errorCardId]).
 */
data class WalletScreenViewState(
    val selectedMethodId: String,
    val walletListItems: List<SavedCardRowItem>,
    val addCardItem: SavedCardRowItem,
    val emailItem: TextLabelViewItem,
    val logoutItem: TextLabelViewItem,
    val overflowImageStyle: ImageStyle,
    val defaultPaymentItem: TextLabelViewItem,
    val defaultPaymentChecked: Boolean,
    val buttonItem: ButtonItem,
    val showPayButton: Boolean,
    val errorLabelViewItem: TextLabelViewItem,
    val errorCardId: String = "",
    val merchantStoredCardRowIds: Set<String> = emptySet(),
    val showMerchantCardSaveMessage: Boolean = false,
)
