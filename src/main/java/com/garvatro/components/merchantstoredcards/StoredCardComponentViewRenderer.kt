/*
 * Renders the stored-card payment component in Jetpack Compose from a StoredCardViewModel's state,
 * a shared PaymentState flow and the merchant's slot content. StoredCardView collects the
 * view-model state, the payment state and the error row id, and starts the view model.
 * StoredCardList then picks one of three layouts: the new card only, the single default card, or
 * the full saved-card list with a new-card row. Each row gets its own payment state from
 * rowPaymentState, so a decline marks only the failing row. Row taps and pay buttons call back
 * into the view model, and provideView hosts the whole tree in a ComposeView for view-based
 * callers.
 */
package com.garvatro.components.merchantstoredcards

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.ui.ViewRenderer
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.merchantstoredcards.model.StoredCardRowStyles
import com.garvatro.components.merchantstoredcards.model.StoredCardSlots
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardListContainerView
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardListDividerView
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardListView
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardRowView
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.paymentmethods.core.savedcard.model.SchemeImageStyle
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the inputs shared by every composable below; layoutDirection applies only to the card
 * list, and showPayButton decides whether the rows and the new-card view get pay buttons.
 */
abstract class StoredCardComponentViewRenderer(
    internal val viewModel: StoredCardViewModel,
    internal val slots: StoredCardSlots,
    internal val styles: StoredCardRowStyles,
    internal val designTokens: DesignTokens?,
    private val paymentStateFlow: StateFlow<PaymentState>,
    private val shouldInvokeOnReady: Boolean,
    private val layoutDirection: LayoutDirection,
    internal val showPayButton: Boolean,
) : ViewRenderer {

    /**
     * Uses the defaults, so there is no extra content and setHostTakesOverOnDecline receives
     * false.
     */
    @Composable
    override fun Render() {
        StoredCardView()
    }

    /**
     * The content is shown below the list only while the phase is ALL_CARDS. The showPayButton
     * parameter is passed only to setHostTakesOverOnDecline; pay buttons in the list follow the
     * constructor's showPayButton property.
     */
    @Composable
    fun StoredCardView(
        content: (@Composable () -> Unit)? = null,
        showPayButton: Boolean = false
    ) {
        val state by viewModel.state.collectAsState()
        val paymentState by paymentStateFlow.collectAsState()
        // Collecting with an initial value starts at null, so until the first emission a decline
        // shows on no row.
        val errorRowId by viewModel.errorRowId.collectAsState(initial = null)

        // SideEffect runs after every successful composition, which keeps the view model's flag in
        // step with the latest argument.
        SideEffect {
            viewModel.setHostTakesOverOnDecline(showPayButton)
        }

        if (shouldInvokeOnReady) {
            // Keyed on Unit, onReady fires once each time this view enters the composition, not on
            // recomposition; a null onReady is skipped.
            LaunchedEffect(Unit) { viewModel.onReady?.invoke() }
        }

        // viewModel is a fixed property, so initialise runs once per entry into the composition.
        LaunchedEffect(viewModel) {
            viewModel.initialise()
        }

        // A declined state is only shown on the row that caused the error.
        fun rowPaymentState(rowId: String): PaymentState {
            // For example, with Declined and errorRowId "card_a", row "card_a" gets Declined and
            // row "card_b" gets Default. If errorRowId is null, every row gets Default. Any state
            // other than Declined is passed to every row unchanged.
            val value = paymentState.takeUnless { it is PaymentState.Declined && errorRowId != rowId }
            return value ?: PaymentState.Default
        }

        val body: @Composable () -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Only the list is forced to the configured layout direction; the extra content
                // keeps the surrounding direction.
                CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                    StoredCardList(state, ::rowPaymentState)
                }
                if (content != null) {
                    AnimatedVisibility(visible = state.phase == StoredCardPhase.ALL_CARDS) {
                        content()
                    }
                }
            }
        }

        // When a contentHost slot is set, the host receives body and is responsible for composing
        // it; otherwise body is composed here.
        slots.contentHost?.let { host -> host(body) } ?: body()
    }

    @Composable
    private fun StoredCardList(
        state: StoredCardViewState,
        rowPaymentState: (String) -> PaymentState,
    ) {
        // When saved cards are hidden, only the new-card form is shown, and it uses the new-card
        // id to get its payment state.
        if (state.savedCardsHidden) {
            NewCardOnlyView(rowPaymentState("stored_card_new_card"))
            return
        }

        val defaultRow = viewModel.defaultRow()
        // The single default row appears only in the DEFAULT phase and only when a default row
        // exists; a DEFAULT phase without one falls through to the full list.
        if (state.phase == StoredCardPhase.DEFAULT && defaultRow != null) {
            // The consent slot replaces the row's expanded content even when the slot is null.
            val item = defaultRow.copy(expandedContent = slots.defaultRowConsent?.abovePayButton)
            val rowState = rowPaymentState(defaultRow.id)
            val cvvComponent = viewModel.cvvComponentFor(defaultRow.id)
            val cvvContent: (@Composable () -> Unit)? = if (cvvComponent != null) {
                { cvvComponent.Render() }
            } else {
                null
            }
            // The last two arguments are the show-all-cards action and a submit of this row's id.
            DefaultStoredCardRow(
                showPayButton,
                designTokens,
                item,
                cvvContent,
                slots.defaultRowConsent?.belowPayButton,
                styles,
                rowState,
                viewModel::showAllCards,
                { viewModel.submitSavedCard(defaultRow.id) },
            )
        } else {
            val abovePayButton = slots.storedCardRowConsent?.abovePayButton
            // Unlike the default row, list rows keep their own expanded content when no
            // above-pay-button consent is set.
            val rows = if (abovePayButton != null) {
                viewModel.rows().map { it.copy(expandedContent = abovePayButton) }
            } else {
                viewModel.rows()
            }
            // Each row's pay button uses the row id both to look up its payment state and to
            // submit that card.
            val payButton: (@Composable (String) -> Unit)? = if (showPayButton) {
                { instrumentReference ->
                    PayButton(rowPaymentState(instrumentReference)) {
                        viewModel.submitSavedCard(instrumentReference)
                    }
                }
            } else {
                null
            }
            val headerItem = styles.savedCardsHeaderItem()
            val belowPayButton = slots.storedCardRowConsent?.belowPayButton
            // Adapts the no-argument consent slot to the per-row signature, so every row gets the
            // same content whatever its id.
            val belowPayButtonContent: (@Composable (String) -> Unit)? = if (belowPayButton != null) {
                { _ -> belowPayButton() }
            } else {
                null
            }
            // CVV content is looked up by row id and renders nothing when the view model has no
            // CVV component for that row.
            SavedCardListView(
                rows,
                viewModel.selectedId,
                viewModel.disabledRows(),
                designTokens,
                "stored_card_saved_row_",
                payButton,
                headerItem,
                { instrumentReference -> viewModel.cvvComponentFor(instrumentReference)?.Render() },
                { NewCardRow(viewModel.isNewCardSelected(), rowPaymentState("stored_card_new_card")) },
                listFooter = slots.listConsentFooter,
                belowPayButton = belowPayButtonContent,
            )
        }
    }

    @Composable
    private fun NewCardOnlyView(paymentState: PaymentState) {
        // The new-card form is laid out directly with 24dp padding, not inside a selectable row.
        SavedCardListContainerView(designTokens) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                slots.newCardView?.invoke()
                slots.newCardRowConsent?.abovePayButton?.invoke()
                if (showPayButton) {
                    PayButton(paymentState) { viewModel.submitNewCard() }
                }
            }
            // The divider is added only together with a footer, so it never appears at the bottom
            // on its own.
            slots.listConsentFooter?.let { footer ->
                SavedCardListDividerView(designTokens)
                footer()
            }
        }
    }

    @Composable
    private fun NewCardRow(isSelected: Boolean, paymentState: PaymentState) {
        // The new-card row is never expired, default or disabled. Tapping it calls selectNewCard,
        // and its expanded area holds the merchant's new-card view and consent.
        val item = SavedCardRowItem(
            "stored_card_new_card",
            schemeImageStyle = SchemeImageStyle(styles.newCardImageStyle),
            isExpired = false,
            isNewCard = true,
            isDefault = false,
            expiredLabel = styles.expiredLabelItem(),
            defaultLabel = styles.defaultLabelItem(),
            titleLabel = styles.useANewCardItem(),
            infoImageStyle = styles.infoImageStyle,
            unavailableLabel = styles.unavailableLabelItem(),
            onClick = viewModel::selectNewCard,
            isDisabled = false,
            expandedContent = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    slots.newCardView?.invoke()
                    slots.newCardRowConsent?.abovePayButton?.invoke()
                }
            },
        )
        // Paying from this row calls submitNewCard rather than submitting a saved card id.
        val payButton: (@Composable () -> Unit)? = if (showPayButton) {
            { PayButton(paymentState) { viewModel.submitNewCard() } }
        } else {
            null
        }
        SavedCardRowView(
            designTokens,
            item,
            isSelected,
            testTag = "stored_card_new_card_row",
            payButton = payButton,
            belowPayButton = slots.newCardRowConsent?.belowPayButton,
        )
    }

    @Composable
    private fun PayButton(paymentState: PaymentState, onClick: () -> Unit) {
        StoredCardPayButton(styles, designTokens, paymentState, onClick)
    }

    /**
     * The container supplies only the Context; the returned ComposeView is not added to it, so the
     * caller must attach it.
     */
    fun provideView(container: View): View {
        val composeView = ComposeView(container.context)
        composeView.setContent { Render() }
        return composeView
    }

    fun showPayButton(): Boolean = showPayButton

    companion object {
        /** A tap on a row of the list: the new-card row ([StoredCardViewModel.NEW_CARD_ID]) or a saved card; no id selects nothing. */
        @JvmStatic
        fun onCardIdSelected(renderer: StoredCardComponentViewRenderer, id: String?) {
            // The new-card id is matched before the else branch, so it reaches selectNewCard
            // rather than select.
            when (id) {
                null -> Unit
                StoredCardViewModel.NEW_CARD_ID -> renderer.viewModel.selectNewCard()
                else -> renderer.viewModel.select(id)
            }
        }

        /** A tap on a saved card's row. */
        @JvmStatic
        fun onSavedCardSelected(renderer: StoredCardComponentViewRenderer, item: SavedCardRowItem) =
            onCardIdSelected(renderer, item.id)
    }
}
