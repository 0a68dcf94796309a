package com.garvatro.components.core.common.components

import android.view.View
import com.garvatro.components.card.CardComponent
import com.garvatro.components.card.operations.api.CardValidator
import com.garvatro.components.card.TokenizationResultHandler
import com.garvatro.components.card.operations.network.NetworkApiClient
import com.garvatro.components.card.scan.CardScanCoordinator
import com.garvatro.components.core.PaymentSessionLambda
import com.garvatro.components.core.RedirectOutcomeHandlerReference
import com.garvatro.components.core.TokenSubmitLambda
import com.garvatro.components.core.di.module.RedirectHandlerModule
import com.garvatro.components.core.di.module.RedirectHandlerModule_ProvideRedirectDelegateFactoryFactory
import com.garvatro.components.core.network.PayRequestBuilder
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.core.network.model.response.PaymentAction
import com.garvatro.components.core.network.model.response.ResultWrapper
import com.garvatro.components.core.risk.RiskFactory
import com.garvatro.components.core.risk.RiskManager
import com.garvatro.components.core.ui.FlowComponent
import com.garvatro.components.core.usecase.GetPaymentSessionUseCase
import com.garvatro.components.core.usecase.PayPaymentSessionUseCase
import com.garvatro.components.insight.di.LoggerComponentImpl
import com.garvatro.components.insight.di.LoggerModule
import com.garvatro.components.insight.di.NetworkModule as InsightNetworkModule
import com.garvatro.components.interfaces.api.CheckoutComponents
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.component.CheckoutComponentConfiguration
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.component.PaymentButtonAction
import com.garvatro.components.interfaces.component.StoredCardConfiguration
import com.garvatro.components.interfaces.component.StoredCardSubmitHandler
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.insight.LogDetailsImpl
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.insight.PaymentSessionDetails
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.paymentsession.PaymentSession
import com.garvatro.components.merchantstoredcards.StoredCardComponent
import com.garvatro.components.merchantstoredcards.StoredCardComponentFactory
import com.squareup.moshi.JsonAdapter
import okhttp3.ResponseBody
import retrofit2.Response
import com.garvatro.components.redirecthandler.RedirectDelegate
import com.garvatro.components.redirecthandler.RedirectOutcome
import com.garvatro.components.redirecthandler.extension.isCustomTabAvailable
import com.garvatro.components.redirecthandler.model.RedirectRequest
import com.garvatro.components.redirecthandler.model.RedirectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/**
 * The components of one payment session. The flow's pay button goes through the submit handler
 * (StoredCardSubmitHandlerFactory): the card component tokenizes the card and its token is
 * submitted to the payment session (TokenSubmitLambda); the service's answer sets the payment
 * state and reaches the merchant's callbacks: an approved payment through onSuccess, a declined
 * one (or a failed request) through onError. A payment that asks for a redirect (3-D Secure) gets
 * its outcome from the redirect (RedirectDelegate).
 */
internal class InternalCheckoutComponents(
    private val configuration: CheckoutComponentConfiguration,
    private val payPaymentSessionUseCase: PayPaymentSessionUseCase,
    private val getPaymentSessionUseCase: GetPaymentSessionUseCase,
    private val paymentSessionAdapter: JsonAdapter<PaymentSession>,
    private val networkApiClient: NetworkApiClient,
    private val coroutineScope: CoroutineScope,
    private val payRequestBuilder: PayRequestBuilder = PayRequestBuilder(),
) : CheckoutComponents {

    private val paymentStateFlow = MutableStateFlow<PaymentState>(PaymentState.Default)
    val paymentState: StateFlow<PaymentState> get() = paymentStateFlow

    private val callback: ComponentCallback get() = configuration.componentCallback
    private val paymentSessionId: String get() = configuration.paymentSession.id

    /** The mobile session of the insight log; the logger and every component's log details share it. */
    private val mobileSessionId = UUID.randomUUID().toString()

    private val paymentStateWriter = PaymentStateWriterImpl { updatePaymentState(it) }

    val cardComponent: CardComponent by lazy {
        CardComponent(
            context = configuration.context,
            cardValidator = CardValidator(),
            networkApiClient = networkApiClient,
            paymentSessionId = paymentSessionId,
            paymentState = paymentState,
            paymentStateWriter = paymentStateWriter,
            resetPaymentState = { updatePaymentState(PaymentState.Default, PaymentMethodName.card.value) },
            onTokenized = TokenizationResultHandler { result ->
                TokenSubmitLambda(result.result, this, result.saveCard, cardComponent, callback)(coroutineScope)
            },
            onError = { component, error -> forwardError(component, error) },
            logger = logger,
            logDetails = LogDetailsImpl(mobileSessionId, paymentSessionId, PaymentMethodName.card.value),
            scope = coroutineScope,
            // The configuration names no card scanner, so the scan icon does nothing.
            scanCoordinator = CardScanCoordinator(null, logger),
            designTokens = configuration.uiCustomisation,
        )
    }

    /** What the flow's pay button does: pays with a stored card or with the new card form. */
    val submitHandler: StoredCardSubmitHandler by lazy {
        StoredCardSubmitHandlerFactory(
            logger = logger,
            networkScope = coroutineScope,
            riskManager = riskManager,
            effectiveAppIdentifier = appIdentifier,
            submitPayment = { component, callback, payload -> submitComponentPayment(component, callback, payload.withDeviceSession()) },
            resetPaymentState = { updatePaymentState(PaymentState.Default, it) },
            paymentStateWriter = paymentStateWriter,
        )(callback, PaymentButtonAction.PAYMENT, { storedCardComponent ?: cardComponent }, { cardComponent })
    }

    /** A stored card's payment carries the risk SDK's device session and the app a redirect comes back to. */
    private suspend fun PayRequestPayload.withDeviceSession(): PayRequestPayload =
        if (this is PayRequestPayload.StoredCard && deviceSessionId == null) {
            copy(
                deviceSessionId = riskManager.publishAndHandleRiskResult(null),
                appIdentifier = this@InternalCheckoutComponents.appIdentifier.takeIf { isCustomTabAvailable() },
            )
        } else {
            this
        }

    /**
     * The cards the merchant stored for the customer, with the new card form as their last row;
     * null until the payment session was loaded with stored cards ([loadPaymentSession]).
     */
    var storedCardComponent: StoredCardComponent? = null
        private set

    /** Loads the payment session; its stored cards are listed by the flow. A failed load leaves the card form alone. */
    suspend fun loadPaymentSession() {
        val response = runCatching {
            PaymentSessionLambda(getPaymentSessionUseCase, configuration.paymentSession.paymentSessionSecret, paymentSessionId, configuration.locale.value, "")() as Response<*>
        }.getOrNull()
        val session = (response?.body() as? ResponseBody)?.use { body -> runCatching { paymentSessionAdapter.fromJson(body.string()) }.getOrNull() }
        if (session == null) {
            logger.logWarning("Payment session could not be loaded", "payment_session_load_failed", "HTTP ${response?.code()}")
            return
        }
        if (session.storedCards.isEmpty()) return
        storedCardComponent = StoredCardComponentFactory().create(
            context = configuration.context,
            instruments = session.storedCards,
            configuration = StoredCardConfiguration(),
            slots = createStoredCardSlots(lazy { cardComponent }),
            submitHandler = submitHandler,
            designTokens = configuration.uiCustomisation,
            paymentStateFlow = paymentState,
            logDetails = LogDetailsImpl(mobileSessionId, paymentSessionId, PaymentMethodName.storedCard.value),
            showPayButton = false,
        )
    }

    val flow: FlowComponent by lazy {
        FlowComponent(configuration.context, listOf(storedCardComponent ?: cardComponent), paymentState, coroutineScope, submitHandler)
    }

    override fun flowComponent(): View = flow.provideView()

    fun updatePaymentState(state: PaymentState, paymentMethod: String? = null) {
        // One payment method is shown at a time, so the state is the flow's whatever the method.
        paymentStateFlow.value = state
    }

    /** The app's package, which the payment service's redirects come back to. */
    val appIdentifier: String get() = configuration.context.packageName

    /** The configuration the components were built with (public key, environment, callbacks). */
    val appConfig: CheckoutComponentConfiguration get() = configuration

    /**
     * The session's insight logger (one mobile session id per components instance; uploads are
     * authorised with the merchant's public key). Built on first use.
     */
    val logger: Logger by lazy {
        LoggerComponentImpl(
            LoggerModule(),
            InsightNetworkModule(),
            mobileSessionId,
            configuration.publicKey,
            PaymentSessionDetails(paymentSessionId),
            configuration.context,
            configuration.environment,
            false,
        ).getLogger()
    }

    /** Publishes the risk SDK's device data before a payment; its failures go to [logger]. */
    val riskManager: RiskManager by lazy { RiskManager(logger, RiskFactory(), coroutineScope) }

    /** True when a redirect can open in a Custom Tab: an activity context and a Custom Tabs browser. */
    fun isCustomTabAvailable(): Boolean = configuration.context.isCustomTabAvailable()

    /** Pays the payment session with what [component] handed over; the answer reaches [callback]. */
    suspend fun submitComponentPayment(component: PaymentMethodComponent, callback: ComponentCallback, payload: PayRequestPayload) {
        updatePaymentState(PaymentState.InProgress, component.name.value)
        pay(component, callback, payRequestBuilder.build(payload))
    }

    /** Pays with a wallet's (Google Pay) payload; the answer reaches [callback] as for any component. */
    suspend fun handlePaymentResult(component: PaymentMethodComponent, callback: ComponentCallback, payload: PayRequestPayload) =
        submitComponentPayment(component, callback, payload)

    /** Sends [request] for payment session [sessionId] straight to the payment service; the answer reaches [callback]. */
    suspend fun handleDirectApiCall(
        component: PaymentMethodComponent,
        callback: ComponentCallback,
        request: PayPaymentSessionRequest,
        sessionId: String,
    ) {
        updatePaymentState(PaymentState.InProgress, component.name.value)
        pay(component, callback, request, sessionId)
    }

    private suspend fun pay(
        component: PaymentMethodComponent,
        callback: ComponentCallback,
        request: PayPaymentSessionRequest,
        sessionId: String = paymentSessionId,
    ) {
        when (val result = payPaymentSessionUseCase(configuration.paymentSession.paymentSessionSecret, sessionId, request)) {
            is ResultWrapper.Success -> handlePaymentResponse(component, callback, result.data)
            is ResultWrapper.Error -> {
                updatePaymentState(PaymentState.Default, component.name.value)
                forwardError(
                    component,
                    CheckoutError.Request(
                        result.message,
                        result.code,
                        CheckoutErrorDetails.Request(sessionId, null, component.name, result.message, statusCode = result.httpStatusCode),
                    ),
                    callback,
                )
            }
        }
    }

    private fun handlePaymentResponse(component: PaymentMethodComponent, callback: ComponentCallback, response: PayPaymentSessionResponse) {
        when (response) {
            is PayPaymentSessionResponse.Approved -> {
                updatePaymentState(PaymentState.Completed, component.name.value)
                callback.onSuccess?.invoke(component, response.id)
            }
            is PayPaymentSessionResponse.Declined -> {
                updatePaymentState(PaymentState.Declined(response.declineReason.value), component.name.value)
                forwardError(component, paymentFailed(component, "The payment was declined: ${response.declineReason.value}"), callback)
            }
            is PayPaymentSessionResponse.ActionRequired -> {
                // The payment stays in progress until the redirect reports how it ended.
                redirectPayment = RedirectPayment(component, callback, response.id)
                val url = when (val action = response.action) {
                    is PaymentAction.Redirect -> action.url
                    is PaymentAction.ThreeDS -> action.url
                }
                redirectDelegate.handle(RedirectRequest(url) { outcome, _ -> RedirectOutcomeHandlerReference(this)(outcome) })
            }
        }
    }

    /** The payment whose redirect is open: who paid, whom to answer and the payment's id. */
    private class RedirectPayment(val component: PaymentMethodComponent, val callback: ComponentCallback, val paymentId: String)

    private var redirectPayment: RedirectPayment? = null

    private val redirectDelegate: RedirectDelegate by lazy {
        RedirectHandlerModule_ProvideRedirectDelegateFactoryFactory.provideRedirectDelegateFactory(RedirectHandlerModule())
            .create(configuration.context)
    }

    /** The open redirect ended: its payment is approved, or declined with the redirect's reason. */
    fun buildRedirectOutcomeHandler(outcome: RedirectOutcome) {
        val payment = redirectPayment ?: return
        redirectPayment = null
        when (outcome) {
            RedirectResult.Success -> {
                updatePaymentState(PaymentState.Completed, payment.component.name.value)
                payment.callback.onSuccess?.invoke(payment.component, payment.paymentId)
            }
            is RedirectResult.Failure -> {
                val reason = outcome.declineReason ?: "redirect_failed"
                updatePaymentState(PaymentState.Declined(reason), payment.component.name.value)
                forwardError(payment.component, paymentFailed(payment.component, "The payment was declined: $reason"), payment.callback)
            }
        }
    }

    private fun paymentFailed(component: PaymentMethodComponent, message: String) = CheckoutError.Request(
        message,
        CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
        CheckoutErrorDetails.Request(paymentSessionId, null, component.name, message),
    )

    private fun forwardError(component: PaymentMethodComponent, error: CheckoutError, callback: ComponentCallback = this.callback) {
        callback.onError?.invoke(component, error)
    }
}
