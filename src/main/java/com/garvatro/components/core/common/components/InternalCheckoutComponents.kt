package com.garvatro.components.core.common.components

import android.view.View
import com.garvatro.components.card.CardComponent
import com.garvatro.components.card.operations.api.CardValidator
import com.garvatro.components.card.operations.network.CardTokenizeApi
import com.garvatro.components.core.network.model.request.CardMetadata
import com.garvatro.components.core.network.model.request.InternalPlatform
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.request.SessionMetaData
import com.garvatro.components.core.network.model.request.Source
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.core.network.model.response.ResultWrapper
import com.garvatro.components.core.ui.FlowComponent
import com.garvatro.components.core.usecase.PayPaymentSessionUseCase
import com.garvatro.components.interfaces.api.CheckoutComponents
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.component.CheckoutComponentConfiguration
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The components of one payment session. The card component's token is submitted to the payment
 * session; the service's answer sets the payment state and reaches the merchant's callbacks: an
 * approved payment through onSuccess, a declined one (or a failed request) through onError.
 */
internal class InternalCheckoutComponents(
    private val configuration: CheckoutComponentConfiguration,
    private val payPaymentSessionUseCase: PayPaymentSessionUseCase,
    private val cardTokenizeApi: CardTokenizeApi,
    private val coroutineScope: CoroutineScope,
) : CheckoutComponents {

    private val paymentStateFlow = MutableStateFlow<PaymentState>(PaymentState.Default)
    val paymentState: StateFlow<PaymentState> get() = paymentStateFlow

    private val callback: ComponentCallback get() = configuration.componentCallback
    private val paymentSessionId: String get() = configuration.paymentSession.id

    val cardComponent: CardComponent by lazy {
        CardComponent(
            context = configuration.context,
            cardValidator = CardValidator(),
            tokenizeApi = cardTokenizeApi,
            publicKey = configuration.publicKey,
            paymentSessionId = paymentSessionId,
            onTokenized = { component, token -> submitCardPayment(component, token) },
            onError = { component, error -> forwardError(component, error) },
        )
    }

    val flow: FlowComponent by lazy {
        FlowComponent(configuration.context, listOf(cardComponent), paymentState, coroutineScope)
    }

    override fun flowComponent(): View = flow.provideView()

    fun updatePaymentState(state: PaymentState, paymentMethod: String) {
        // One payment method is shown at a time, so the state is the flow's whatever the method.
        paymentStateFlow.value = state
    }

    private suspend fun submitCardPayment(component: PaymentMethodComponent, token: TokenDetailsResponse) {
        callback.onSubmit?.invoke(component)
        if (callback.handleTap?.invoke(component) == false) return
        updatePaymentState(PaymentState.InProgress, PaymentMethodName.card.value)
        val request = PayPaymentSessionRequest.Card(
            metadata = CardMetadata(bin = token.bin.orEmpty()),
            source = Source(token = token.token),
            sessionData = SessionMetaData(internalPlatform = InternalPlatform("CheckoutAndroidComponents", "2.9.0")),
        )
        when (val result = payPaymentSessionUseCase(configuration.paymentSession.paymentSessionSecret, paymentSessionId, request)) {
            is ResultWrapper.Success -> handlePaymentResponse(component, result.data)
            is ResultWrapper.Error -> {
                updatePaymentState(PaymentState.Default, PaymentMethodName.card.value)
                forwardError(
                    component,
                    CheckoutError.Request(
                        result.message,
                        result.code,
                        CheckoutErrorDetails.Request(paymentSessionId, null, component.name, result.message, statusCode = result.httpStatusCode),
                    ),
                )
            }
        }
    }

    private fun handlePaymentResponse(component: PaymentMethodComponent, response: PayPaymentSessionResponse) {
        when (response) {
            is PayPaymentSessionResponse.Approved -> {
                updatePaymentState(PaymentState.Completed, PaymentMethodName.card.value)
                callback.onSuccess?.invoke(component, response.id)
            }
            is PayPaymentSessionResponse.Declined -> {
                updatePaymentState(PaymentState.Declined(response.declineReason.value), PaymentMethodName.card.value)
                forwardError(component, paymentFailed(component, "The payment was declined: ${response.declineReason.value}"))
            }
            is PayPaymentSessionResponse.ActionRequired -> {
                // The redirect that would complete it is not part of the flow yet: the payment is
                // not made.
                updatePaymentState(PaymentState.Default, PaymentMethodName.card.value)
                forwardError(component, paymentFailed(component, "The payment needs an action: ${response.action.type}"))
            }
        }
    }

    private fun paymentFailed(component: PaymentMethodComponent, message: String) = CheckoutError.Request(
        message,
        CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
        CheckoutErrorDetails.Request(paymentSessionId, null, component.name, message),
    )

    private fun forwardError(component: PaymentMethodComponent, error: CheckoutError) {
        callback.onError?.invoke(component, error)
    }
}
