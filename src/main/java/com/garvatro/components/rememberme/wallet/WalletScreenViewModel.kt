/*
 * Holds the wallet screen's state and its actions. The view state lives in a repository taken from
 * the DI component. Every change copies the current value and writes it back through update, so
 * each action first reads state.value and does nothing while it is null. The init block starts
 * four collectors in viewModelScope: payment states, merchant stored-card declines, decline
 * messages from the shared state manager, and wallet changes. A pay click goes to the merchant
 * bridge or to the remember-me pay callback depending on the row. Log-out sets the token, wallet
 * and view state to null.
 */
package com.garvatro.components.rememberme.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvComponentFactory
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardCvvComponents
import com.garvatro.components.paymentmethods.core.savedcard.model.MerchantStoredCardWalletBridge
import com.garvatro.components.rememberme.PaymentStateCollector
import com.garvatro.components.rememberme.WalletDeclineCollector
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.model.PaymentMethod
import com.garvatro.components.rememberme.model.RememberMeCallback
import com.garvatro.components.rememberme.model.WalletScreenViewState
import com.garvatro.components.rememberme.ui.manager.RMStateManager
import com.garvatro.components.ui.model.state.TextLabelState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The wallet screen's state: which saved card is selected, whether it becomes the default, the
 * decline shown under a card, and the pay/logout actions. The rows come from [stateRepository]
 * (filled by WalletStateCollector); payment results come in through [paymentStateFlow].
 */
class WalletScreenViewModel internal constructor(
    private val component: DiComponent,
    val addCardView: @Composable () -> Unit,
    val onSubmitNewCard: suspend (token: String, useNativeAuthentication: Boolean, onFailure: () -> Unit) -> Unit,
    val binLookup: suspend (cardNumber: String) -> Result<CardMetadata>,
    val isTokenizationInProgress: () -> Boolean,
    val rememberMeAddCardMetadataProvider: () -> CardMetadata?,
    private val merchantStoredCardWalletBridge: MerchantStoredCardWalletBridge?,
    val showRememberMeCheckboxSync: Boolean?,
) : ViewModel() {

    /**
     * The annotation fixes the JVM name of this property's getter to the one written here.
     */
    @get:JvmName("getStateRepository\$rememberme_standardRelease")
    internal val stateRepository: PrimitiveStateFlowRepository<WalletScreenViewState?> =
        component.walletScreenViewStateRepository()

    /**
     * A read-only view of the repository's state. Every copy-then-update method below starts from
     * its current value.
     */
    val state: StateFlow<WalletScreenViewState?> = stateRepository.state

    /**
     * Each value emitted here is handed to PaymentStateCollector by the first collector in init.
     */
    val paymentStateFlow: StateFlow<PaymentState> = component.paymentStateFlow()

    /**
     * Its uiPaymentErrorMessage flow is what the third collector in init watches.
     */
    @JvmField
    internal val paymentStateRepository: RMStateManager = component.rmStateManager()

    /**
     * Holds the fetched wallet. onPayButtonClick looks the selected method up here, and each
     * non-null value written here clears the CVV components.
     */
    internal val walletRepository: PrimitiveStateFlowRepository<GetWalletResponse?> = component.walletRepository()

    internal val rememberMeCallback: RememberMeCallback? = component.callback()

    /**
     * CVV fields are captured only when the config's captureCvv is true. A missing config counts
     * as false.
     */
    internal val cvvComponents = WalletCvvComponents(
        component.cardCvvComponentFactory(),
        component.config()?.captureCvv ?: false,
    )

    /** What the shopper typed in the wallet's search field. */
    val searchText = MutableStateFlow("")

    /**
     * These collectors run for as long as viewModelScope lives, so they stop when the view model
     * is cleared.
     */
    init {
        // The collector receives this view model so it can update the wallet state as payment
        // states arrive.
        viewModelScope.launch { paymentStateFlow.collect(PaymentStateCollector(this@WalletScreenViewModel)) }
        viewModelScope.launch {
            // A decline of a merchant stored card is shown under that card's row.
            merchantStoredCardWalletBridge?.paymentDecline?.collect(WalletDeclineCollector(this@WalletScreenViewModel))
        }
        // A message that arrives while the view state is null is dropped, not kept for later.
        viewModelScope.launch {
            // A decline reported through the shared payment state shows under the selected card.
            paymentStateRepository.uiPaymentErrorMessage.collect { message ->
                val current = state.value ?: return@collect
                // An empty message hides the label; any other text is placed under the card
                // selected at that moment. For example, with card "a" selected, "Declined" sets
                // errorCardId to "a".
                if (message.isEmpty()) clearErrorMessage() else updateErrorMessage(message, current.selectedMethodId)
            }
        }
        // filterNotNull keeps the null written by log-out from reaching this collector;
        // onLogoutClick clears the components itself.
        viewModelScope.launch {
            // A new wallet (or none after logout) drops the CVV components of the old one.
            walletRepository.flow.filterNotNull().collect { cvvComponents.clear() }
        }
    }

    /**
     * A row counts as a merchant stored card when the view state lists its id, or else when one of
     * the bridge's current entries has that instrument reference. A null state or null bridge
     * makes its half false.
     */
    fun isMerchantStoredCardRow(cardId: String): Boolean =
        state.value?.merchantStoredCardRowIds?.contains(cardId) == true ||
            merchantStoredCardWalletBridge?.entries?.value?.any { it.instrument.instrumentReference == cardId } == true

    fun selectPaymentMethod(paymentMethod: PaymentMethod) = selectMethod(paymentMethod.id)

    /**
     * Choosing the card that is already selected changes nothing, so a decline shown under it
     * stays. Switching to another card clears errorCardId and empties the error label.
     */
    internal fun selectMethod(id: String) {
        val current = state.value ?: return
        if (current.selectedMethodId == id) return
        stateRepository.update(current.copy(selectedMethodId = id, errorCardId = "", errorLabelViewItem = errorLabel(current, "")))
    }

    fun onSearchChanged(text: String) {
        searchText.value = text
    }

    fun onDefaultPaymentChecked(checked: Boolean) = onDefaultPaymentCheckedChange(checked)

    /**
     * Only the checkbox flag changes; the selection and any shown decline are kept.
     */
    fun onDefaultPaymentCheckedChange(checked: Boolean) {
        val current = state.value ?: return
        stateRepository.update(current.copy(defaultPaymentChecked = checked))
    }

    /**
     * Pays with the selected card: a merchant stored card through the merchant's bridge, a
     * remember-me card through the component's pay callback once its CVV (when asked) is valid.
     */
    fun onPayButtonClick() {
        val current = state.value ?: return
        val selectedId = current.selectedMethodId
        // A click does nothing when no card is selected (empty id) or while a new-card
        // tokenization is running.
        if (selectedId.isEmpty() || isTokenizationInProgress()) return
        viewModelScope.launch {
            // Merchant stored cards skip the wallet lookup and the CVV check. With no bridge set,
            // the click does nothing.
            if (isMerchantStoredCardRow(selectedId)) {
                merchantStoredCardWalletBridge?.pay(selectedId)
                return@launch
            }
            // If the selected id is not in the current wallet, the click ends without any message.
            val method = walletRepository.flow.value?.paymentMethods?.find { it.id == selectedId } ?: return@launch
            val cvvComponent = if (requiresCvv(method)) cvvComponentFor(selectedId) else null
            // With no CVV component the payment goes ahead. An invalid CVV is tokenized only to
            // show its error, and the pay callback is not called.
            if (cvvComponent != null && !cvvComponent.isValid()) {
                // Tokenizing an invalid CVV shows its error under the field.
                val result = cvvComponent.tokenize()
                // Only a Failure result goes to the component's error callback, and only when that
                // callback is set.
                if (result is CardCvvTokenizeResult.Failure) component.onError()?.invoke(result.error)
                return@launch
            }
            // Any decline from an earlier attempt is cleared before the new payment starts.
            clearErrorMessage()
            component.onPayRememberMe().invoke(method)
        }
    }

    /** Logging out forgets the shopper's token and wallet. */
    fun onLogoutClick() {
        // After these four steps the view state is null, so every action above returns early until
        // a new state is written.
        cvvComponents.clear()
        component.jwtTokenRepository().update(null)
        walletRepository.update(null)
        stateRepository.update(null)
    }

    fun clearErrorMessage() {
        val current = state.value ?: return
        // Clearing sets errorCardId to "" and hides the label. The label's style is kept.
        stateRepository.update(current.copy(errorCardId = "", errorLabelViewItem = errorLabel(current, "")))
    }

    @JvmName("updateErrorMessage\$rememberme_standardRelease")
    internal fun updateErrorMessage(reason: String, instrumentReference: String) {
        val current = state.value ?: return
        stateRepository.update(withErrorMessage(reason, this, instrumentReference, current))
    }

    /**
     * JvmStatic members that forward to the instance methods, so Java code can call them as static
     * methods.
     */
    companion object {
        /** The state with [reason] shown under the card [instrumentReference]. */
        @JvmStatic
        fun withErrorMessage(reason: String, viewModel: WalletScreenViewModel, instrumentReference: String, state: WalletScreenViewState) =
            state.copy(errorCardId = instrumentReference, errorLabelViewItem = viewModel.errorLabel(state, reason))

        @JvmStatic
        fun selectPaymentMethod(viewModel: WalletScreenViewModel, paymentMethod: PaymentMethod) =
            viewModel.selectPaymentMethod(paymentMethod)

        @JvmStatic
        fun onSearchChanged(viewModel: WalletScreenViewModel, text: String) = viewModel.onSearchChanged(text)

        /** Shows the wallet again as it is, without a decline under any card. */
        @JvmStatic
        fun refreshWalletState(viewModel: WalletScreenViewModel): Any = viewModel.clearErrorMessage()
    }

    /**
     * Builds a new TextLabelState on every call, visible only when the text is not empty, so ""
     * hides the label. The existing error label's style is reused.
     */
    private fun errorLabel(state: WalletScreenViewState, text: String) =
        state.errorLabelViewItem.copy(state = TextLabelState(mutableStateOf(text), mutableStateOf(text.isNotEmpty())))

    /**
     * Releases the CVV components when the view model is destroyed.
     */
    override fun onCleared() {
        cvvComponents.clear()
    }
}

/** One CVV component per saved card of the wallet, created when a card that needs CVV is drawn. */
internal class WalletCvvComponents(factory: CardCvvComponentFactory?, captureCvv: Boolean) {
    /**
     * Every call below is passed straight to SavedCardCvvComponents, which owns the created
     * components.
     */
    private val components = SavedCardCvvComponents(factory, captureCvv)

    fun componentFor(
        paymentMethodId: String,
        scheme: String?,
        schemeLocal: String?,
        onChange: () -> Unit,
    ): TokenizableComponent<CardCvvTokenizeResult>? = components.componentFor(paymentMethodId, scheme, schemeLocal, onChange)

    fun requiresCvv(scheme: String?, schemeLocal: String?): Boolean = components.requiresCvv(scheme, schemeLocal)

    fun clear() = components.clear()
}

/** Builds the wallet screen's view model with the screen's callbacks. */
internal class WalletScreenViewModelFactory(
    private val component: DiComponent,
    private val addCardView: @Composable () -> Unit,
    private val onSubmitNewCard: suspend (token: String, useNativeAuthentication: Boolean, onFailure: () -> Unit) -> Unit,
    private val onSendCardMetaDataRequest: suspend (cardNumber: String) -> Result<CardMetadata>,
    private val isTokenizationInProgress: () -> Boolean,
    private val rememberMeAddCardMetadataProvider: () -> CardMetadata?,
    private val merchantStoredCardWalletBridge: MerchantStoredCardWalletBridge?,
    private val showRememberMeCheckboxSync: Boolean?,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never looked at: every request gets a WalletScreenViewModel built from the
     * stored callbacks and cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WalletScreenViewModel(
        component,
        addCardView,
        onSubmitNewCard,
        onSendCardMetaDataRequest,
        isTokenizationInProgress,
        rememberMeAddCardMetadataProvider,
        merchantStoredCardWalletBridge,
        showRememberMeCheckboxSync,
    ) as T
}
