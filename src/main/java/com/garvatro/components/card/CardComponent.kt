package com.garvatro.components.card

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.garvatro.components.card.di.component.CardComponentImpl
import com.garvatro.components.card.di.module.ComponentStyleModule
import com.garvatro.components.card.di.module.ComponentStyleModule_ProvidePayButtonStyleFactory
import com.garvatro.components.card.di.module.StyleMapperModule
import com.garvatro.components.card.operations.PaymentOperationManager
import com.garvatro.components.card.operations.api.CardValidator
import com.garvatro.components.card.operations.network.NetworkApiClient
import com.garvatro.components.card.operations.tokenisation.network.model.CardTokenRequest
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.card.operations.tokenisation.repository.TokenRepositoryImpl
import com.garvatro.components.card.scan.CardScanCoordinator
import com.garvatro.components.card.ui.CardFormView
import com.garvatro.components.card.ui.CardResourceProvider
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel
import com.garvatro.components.card.ui.component.cvv.CVVViewModel
import com.garvatro.components.card.ui.component.expirydate.ExpiryDateViewModel
import com.garvatro.components.card.ui.component.paybutton.PayButtonViewModel
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.component.PaymentButtonAction
import com.garvatro.components.interfaces.component.PaymentStateWriter
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.insight.ProductEventName
import com.garvatro.components.interfaces.insight.ProductEventProperties
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.ComponentResult
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.TokenDetails
import com.garvatro.components.interfaces.model.UpdateDetails
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.ui.mapper.ButtonStyleToInternalStateMapper
import com.garvatro.components.ui.mapper.ButtonStyleToInternalViewStyleMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.model.CardScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The card payment method: the card number, expiry date and CVV fields. Submitting it goes through
 * its pay button ([PayButtonViewModel], [PaymentOperationManager]): the fields are checked (each
 * invalid one shows its error), the card service is asked for a token ([TokenRepositoryImpl]) and
 * the token goes to [onTokenized] (with the scheme the customer preferred and the store-card
 * consent); a refused form or token request is reported through [onError].
 */
class CardComponent internal constructor(
    context: Context,
    private val cardValidator: CardValidator,
    networkApiClient: NetworkApiClient,
    private val paymentSessionId: String,
    paymentState: StateFlow<PaymentState>,
    paymentStateWriter: PaymentStateWriter,
    private val resetPaymentState: () -> Unit,
    private val onTokenized: TokenizationResultHandler,
    private val onError: (CardComponent, CheckoutError) -> Unit,
    private val logger: Logger,
    logDetails: LogDetails,
    private val scope: CoroutineScope,
    scanCoordinator: CardScanCoordinator,
    designTokens: DesignTokens?,
) : PaymentMethodComponent {

    val paymentStateManager = PaymentStateManager(paymentState = paymentState)
    internal val cardNumberViewModel = CardNumberViewModel(context, paymentStateManager, cardValidator, scanCoordinator)
    internal val expiryDateViewModel = ExpiryDateViewModel(context, paymentStateManager, cardValidator, scanCoordinator)
    internal val cvvViewModel = CVVViewModel(context, paymentStateManager, cardValidator)

    private val resourceProvider = CardResourceProvider(context, null)

    /** The card form's object graph (the store-card consent's view model comes from it). */
    internal val cardComponentImpl = CardComponentImpl(ComponentStyleModule(), StyleMapperModule(), designTokens, resourceProvider, paymentStateManager)

    internal val payButtonViewModel = PayButtonViewModel(
        ComponentStyleModule_ProvidePayButtonStyleFactory.providePayButtonStyle(cardComponentImpl.module, designTokens, resourceProvider),
        ButtonStyleToInternalViewStyleMapper.DEFAULT,
        ButtonStyleToInternalStateMapper(TextLabelStyleToStateMapper()),
        paymentStateManager,
        TokenRepositoryImpl(networkApiClient, scope, logDetails),
        resourceProvider,
        PaymentButtonAction.PAYMENT,
        { scope.launch { submit() } },
        { isValid() },
        paymentStateWriter,
        { onError(this, it) },
        logDetails,
    )

    private val paymentOperationManager: PaymentOperationManager = PaymentOperationManager(payButtonViewModel) { cardTokenRequest() }

    override val name: ComponentName = PaymentMethodName.card

    override suspend fun isAvailable(): Boolean = true

    override suspend fun isValid(): Boolean = CardFormValidityCheck(paymentStateManager).check(
        isCardNumberValid = cardNumberViewModel.isValid(),
        isExpiryDateValid = expiryDateViewModel.isValid(),
        isCardholderNameValid = true,
        cvvRequired = true,
        cvvText = cvvViewModel.isValid(),
    )

    /** True while a payment started with the card is under way: a second tap then does nothing. */
    val tokenizationInProgress: Boolean get() = paymentStateManager.paymentState.value == PaymentState.InProgress

    fun isTokenizationInProgress(): Boolean = tokenizationInProgress

    /** Whether every field holds a valid value, so a submit would request a token. */
    suspend fun isReadyForTokenization(): Boolean = isValid()

    override suspend fun submit() = paymentOperationManager.submit()

    /** Forgets the remember-me token the form holds, so the next payment goes without it. */
    fun clearRememberMeToken() {
        paymentStateManager.rememberMeJWTToken.value = null
    }

    /**
     * Pays with a remember-me token (the pay button's PAYMENT with a token): the token becomes the
     * one the payment carries ([PaymentStateManager.rememberMeJWTToken]), then the form is
     * submitted as [submit] does. A blank token is a remember-me set-up without a token:
     * [onErrorInvalidConfiguration] runs and nothing is submitted. [requestRememberMe] (save the
     * card to the customer's remember-me account as well) is not sent: no remember-me enrolment
     * request exists in this build.
     */
    suspend fun submitWithRememberMe(
        rememberMeToken: String,
        requestRememberMe: Boolean,
        onErrorInvalidConfiguration: () -> Unit,
    ) = paymentOperationManager.performPaymentAction(rememberMeToken, onErrorInvalidConfiguration, null, false)

    /** Asks for the card's token alone: it is handed back without a payment. */
    override suspend fun tokenize() = paymentOperationManager.tokenize()

    /** The form's card as a token request, or null while the form does not pass. */
    private suspend fun cardTokenRequest(): CardTokenRequest? {
        if (!isValid()) return null
        val expiryDate = expiryDateViewModel.expiryDate() ?: return null
        return CardTokenRequest(
            tokenRequest = TokenRequest(
                number = cardNumberViewModel.text,
                expiryMonth = expiryDate.month,
                expiryYear = expiryDate.year,
                cvv = cvvViewModel.text,
            ),
            clientId = name.value,
            paResponseListener = TokenizationResultHandler { result -> onTokenized(result.withFormChoices()) },
            reportTokenVerificationCallback = { clientId -> reportTokenization(clientId, "success") },
            reportTokenFailureCallback = { reportTokenization(name.value, "failure") },
            errorCallback = { onError(this, it) },
            retryTokenization = resetPaymentState,
        )
    }

    /** The token with the scheme the customer chose for a co-badged card and the store-card consent. */
    private fun com.garvatro.components.interfaces.model.TokenizationResult.withFormChoices() = copy(
        result = ComponentResult.Success(
            (result.value as TokenDetails).copy(
                preferredScheme = paymentStateManager.preferredCardScheme.value.takeIf { it != CardScheme.UNKNOWN }?.name?.lowercase(),
                storeForFutureUse = paymentStateManager.storePaymentDetailsConsent.value,
            ),
        ),
    )

    private fun reportTokenization(clientId: String?, result: String) {
        logger.sendProductEvent(
            ProductEventName.PaymentActionCompleted,
            ProductEventProperties(paymentMethodName = clientId, actionType = "tokenize", result = result),
        )
    }

    override fun update(updateDetails: UpdateDetails) {
        // The card form takes no details after it was created.
    }

    override fun provideView(container: View): View =
        ComposeView(container.context).apply { setContent { Render() } }

    @Composable
    override fun Render() {
        CardFormView(this)
    }

    /** The card form in the stored-card list's new-card row (createStoredCardSlots). */
    @Composable
    fun RenderStoredCardNewCardView() {
        CardFormView(this)
    }

    /** The card form in the merged wallet's add-card step (RememberMeConsentContentFactory). */
    @Composable
    fun RenderAddCardView() {
        CardFormView(this)
    }
}
