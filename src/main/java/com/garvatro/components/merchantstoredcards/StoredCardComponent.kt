/*
 * Exposes a stored-card payment component that is a thin shell over StoredCardViewModel: drawing
 * is inherited from StoredCardComponentViewRenderer, and most calls forward straight to the view
 * model. The constructor copies the supplied callbacks into the view model. The callback
 * properties read and write the view model's fields directly, so assigning one later replaces what
 * was installed at construction. The wallet bridge and the two Boolean flows are built once from
 * the view model, and the same instances are returned on every call.
 */
package com.garvatro.components.merchantstoredcards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.model.CallbackResult
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.UpdateDetails
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.merchantstoredcards.model.StoredCardCallbacks
import com.garvatro.components.merchantstoredcards.model.StoredCardRowStyles
import com.garvatro.components.merchantstoredcards.model.StoredCardSlots
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletBridge


internal class StoredCardComponent(
    viewModel: StoredCardViewModel,
    slots: StoredCardSlots = StoredCardSlots(),
    callbacks: StoredCardCallbacks = StoredCardCallbacks(),
    styles: StoredCardRowStyles,
    designTokens: DesignTokens? = null,
    paymentStateFlow: StateFlow<PaymentState> = MutableStateFlow(PaymentState.Default),
    shouldInvokeOnReady: Boolean = false,
    layoutDirection: androidx.compose.ui.unit.LayoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr,
    showPayButton: Boolean = true
) : StoredCardComponentViewRenderer(
    viewModel = viewModel,
    slots = slots,
    styles = styles,
    designTokens = designTokens,
    paymentStateFlow = paymentStateFlow,
    shouldInvokeOnReady = shouldInvokeOnReady,
    layoutDirection = layoutDirection,
    showPayButton = showPayButton
), PaymentMethodComponent {

    /**
     * Runs before the properties below are initialised, so the view model holds the caller's
     * callbacks from construction onward.
     */
    init {
        viewModel.onReady = callbacks.onReady
        viewModel.onChange = callbacks.onChange
        viewModel.onError = callbacks.onError
        viewModel.onCardBinChanged = callbacks.onCardBinChanged
    }

    /**
     * There is no backing field here: get and set go to the view model, so this always shows the
     * callback the view model currently holds.
     */
    var onReady: (() -> Unit)?
        get() = viewModel.onReady
        set(value) {
            viewModel.onReady = value
        }

    var onChange: (() -> Unit)?
        get() = viewModel.onChange
        set(value) {
            viewModel.onChange = value
        }

    var onError: ((CheckoutError) -> Unit)?
        get() = viewModel.onError
        set(value) {
            viewModel.onError = value
        }

    var onCardBinChanged: ((CardMetadata) -> CallbackResult)?
        get() = viewModel.onCardBinChanged
        set(value) {
            viewModel.onCardBinChanged = value
        }

    override val name: ComponentName = PaymentMethodName.storedCard

    fun merchantStoredCardWalletBridge(): MerchantStoredCardWalletBridge = walletBridge

    private val walletBridge = StoredCardWalletBridgeImpl(viewModel)

    /**
     * Built once from viewModel.state when the component is constructed, and each call returns
     * that same flow instance.
     */
    fun savedCardsHidden(): Flow<Boolean> = savedCardsHiddenFlow
    private val savedCardsHiddenFlow = SavedCardsHiddenState(viewModel.state)

    fun savedCardListShown(): Flow<Boolean> = savedCardListShownFlow
    private val savedCardListShownFlow = SavedCardListShownState(viewModel.state)

    override suspend fun isAvailable(): Boolean = true

    /**
     * Expands the component first, then moves the selection to the new-card entry.
     */
    fun selectNewCard() {
        viewModel.expand()
        viewModel.selectNewCard()
    }

    fun selectedInstrument(): StoredCardInstrument? = viewModel.defaultInstrument

    fun showSavedCards() = viewModel.showSavedCards()

    fun showAllCards() = viewModel.showAllCards()

    /**
     * This is the inverse of showPayButton. When the component hides its own pay button
     * (showPayButton false), the host must supply one, so this reports true.
     */
    override val isPayButtonRequired: Boolean
        get() = !showPayButton

    /**
     * A reference with no CVV component counts as valid, so a card that needs no CVV entry passes.
     * Otherwise the CVV component's own check decides.
     */
    suspend fun isSavedCardValid(instrumentReference: String): Boolean {
        val cvvComponent = cvvComponentFor(
            viewModel = viewModel,
            instrumentId = instrumentReference
        ) ?: return true
        return cvvComponent.isValid()
    }

    /**
     * Suspends until the job returned by the view model completes. A null result means nothing was
     * started, and this returns at once.
     */
    suspend fun paySavedCard(instrumentReference: String) {
        viewModel.submitSavedCard(instrumentReference)?.join()
    }

    fun continueWithoutSavedCards() = viewModel.continueWithoutSavedCards()

    override suspend fun isValid(): Boolean = viewModel.isSelectedValid()

    override suspend fun submit() {
        viewModel.submit()
    }

    override suspend fun tokenize() {
        viewModel.tokenize()
    }

    /**
     * Update details have no effect on this component.
     */
    override fun update(updateDetails: UpdateDetails) {
        // no-op
    }

}
