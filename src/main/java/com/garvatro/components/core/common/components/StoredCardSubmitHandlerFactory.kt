/*
 * Builds stored-card submit handlers that combine per-screen callbacks and component suppliers
 * with shared logging, payment-state and network-scope dependencies. Each handler does its checks
 * and merchant callbacks on the caller's coroutine. It then marks the payment in progress and
 * launches the network work on networkScope, so the suspend call returns without waiting for it.
 * Stored-card payments tokenize the CVV and pass a PayRequestPayload to the injected submitPayment
 * lambda. New-card flows share one gate that checks tokenization state, form readiness and the
 * merchant's tap handler.
 */
package com.garvatro.components.core.common.components

import com.garvatro.components.card.CardComponent
import com.garvatro.components.core.risk.RiskManager
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.api.TokenizableComponent
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.interfaces.component.ComponentCallback
import com.garvatro.components.interfaces.component.PaymentButtonAction
import com.garvatro.components.interfaces.component.PaymentStateWriter
import com.garvatro.components.interfaces.component.StoredCardSubmitHandler
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.insight.ProductEventName
import com.garvatro.components.interfaces.insight.ProductEventProperties
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.interfaces.model.PaymentMethodName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The factory is itself a function type, so callers invoke it like a lambda with the four
 * per-screen arguments.
 */
internal class StoredCardSubmitHandlerFactory(
    private val logger: Logger,
    private val networkScope: CoroutineScope,
    internal val riskManager: RiskManager,
    private val effectiveAppIdentifier: String,
    internal val submitPayment: suspend (PaymentMethodComponent, ComponentCallback, PayRequestPayload) -> Unit,
    internal val resetPaymentState: (String?) -> Unit,
    private val paymentStateWriter: PaymentStateWriter,
    internal val callbackDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : (ComponentCallback, PaymentButtonAction, () -> PaymentMethodComponent, () -> CardComponent) -> StoredCardSubmitHandler {

    /**
     * Each call returns a new handler. The suppliers are kept as lambdas and called only when a
     * handler method runs, so the handler reads the component current at that moment.
     */
    override fun invoke(
        componentCallback: ComponentCallback,
        paymentButtonAction: PaymentButtonAction,
        getComponent: () -> PaymentMethodComponent,
        getNewCardComponent: () -> CardComponent,
    ): StoredCardSubmitHandler = DefaultStoredCardSubmitHandler(
        componentCallback = componentCallback,
        paymentButtonAction = paymentButtonAction,
        getComponent = getComponent,
        getNewCardComponent = getNewCardComponent,
    )

    /**
     * Stored-card press event. The new-card equivalent is sent inside processCardSubmission under
     * the card payment method name.
     */
    private fun sendStoredCardPressEvent() {
        logger.sendProductEvent(
            ProductEventName.Press,
            ProductEventProperties(
                paymentMethodName = PaymentMethodName.storedCard.value,
                actionType = "pay_button"
            )
        )
    }

    // Delivers the CVV error on the callback dispatcher.
    internal suspend fun reportCvvFailure(
        componentCallback: ComponentCallback,
        component: PaymentMethodComponent,
        error: CheckoutError,
        reportToMerchant: Boolean,
    ) {
        // onError is invoked only when reportToMerchant is true and the callback is non-null.
        withContext(callbackDispatcher) {
            if (reportToMerchant) {
                componentCallback.onError?.invoke(component, error)
            }
        }
    }

    /**
     * Declared inner so it can use the factory's logger, networkScope, paymentStateWriter and
     * submitPayment lambda.
     */
    private inner class DefaultStoredCardSubmitHandler(
        private val componentCallback: ComponentCallback,
        private val paymentButtonAction: PaymentButtonAction,
        private val getComponent: () -> PaymentMethodComponent,
        private val getNewCardComponent: () -> CardComponent,
    ) : StoredCardSubmitHandler {

        override suspend fun submitPayment(
            instrumentReference: String,
            bin: String,
            cvvComponent: TokenizableComponent<CardCvvTokenizeResult>?,
            consumerAuthorization: String?,
        ) {
            // Fetched once, so the event, the callbacks and the payment all use the same
            // component.
            val component: PaymentMethodComponent = getComponent()

            sendStoredCardPressEvent()
            // onSubmit fires before the CVV check, so the merchant is notified even when an
            // invalid CVV stops the payment.
            componentCallback.onSubmit?.invoke(component)

            // A null cvvComponent skips this block and the payment continues. An invalid CVV is
            // tokenized only to get its failure error.
            if (cvvComponent != null && !cvvComponent.isValid()) {
                val cvvResult: CardCvvTokenizeResult = cvvComponent.tokenize()
                if (cvvResult is CardCvvTokenizeResult.Failure) {
                    reportCvvFailure(
                        componentCallback,
                        component,
                        cvvResult.error,
                        reportToMerchant = false,
                    )
                }
                // Returns whether or not tokenize reported Failure, so an invalid CVV never
                // reaches the network.
                return
            }

            // The merchant's tap handler may cancel the submission.
            if (componentCallback.handleTap?.invoke(component) == false) {
                // Only an explicit false stops the flow. A missing handleTap gives null, and the
                // submission continues.
                return
            }

            // Written before the launch, so in-progress state is set before any network work
            // starts.
            paymentStateWriter.writeInProgress()

            networkScope.launch {
                // The CVV is tokenized inside the coroutine. With no cvvComponent the payload
                // carries a null cvvTokenizeResult.
                val cvvResult: CardCvvTokenizeResult? = cvvComponent?.tokenize()
                // The qualifier targets the factory's lambda property. Without it the call would
                // resolve to this handler's own submitPayment.
                this@StoredCardSubmitHandlerFactory.submitPayment(
                    component,
                    componentCallback,
                    PayRequestPayload(
                        instrumentReference = instrumentReference,
                        bin = bin,
                        cvvTokenizeResult = cvvResult,
                        consumerAuthorization = consumerAuthorization,
                    ),
                )
            }
        }

        override suspend fun tokenizeNewCard() {
            val cardComponent: CardComponent = getNewCardComponent()
            // No press event is sent. Both actions call tokenize, so an unready form shows its
            // field errors through tokenize.
            processCardSubmission(
                cardComponent = cardComponent,
                sendPressEvent = false,
                showErrors = { cardComponent.tokenize() },
                tokenize = { cardComponent.tokenize() }
            )
        }

        override suspend fun showNewCardFormErrors() {
            val cardComponent: CardComponent = getNewCardComponent()
            // A form that is already tokenizing or is ready is left untouched. tokenize is called
            // only to surface validation errors.
            if (cardComponent.isTokenizationInProgress()) return
            if (cardComponent.isReadyForTokenization().not()) {
                cardComponent.tokenize()
            }
        }

        override suspend fun submitNewCard(consumerAuthorization: String?) {
            val cardComponent: CardComponent = getNewCardComponent()
            // Unlike tokenizeNewCard, actual tokenization goes through paymentButtonAction, which
            // also receives consumerAuthorization.
            processCardSubmission(
                cardComponent = cardComponent,
                sendPressEvent = true,
                showErrors = { cardComponent.tokenize() },
                tokenize = {
                    paymentButtonAction.invoke(
                        cardComponent,
                        consumerAuthorization,
                    )
                }
            )
        }

        private suspend fun processCardSubmission(
            cardComponent: CardComponent,
            sendPressEvent: Boolean,
            showErrors: suspend () -> Unit,
            tokenize: suspend () -> Unit,
        ) {
            // Repeated taps during tokenization return here, before any event or callback.
            if (cardComponent.isTokenizationInProgress()) return

            if (sendPressEvent) {
                logger.sendProductEvent(
                    ProductEventName.Press,
                    ProductEventProperties(
                        paymentMethodName = PaymentMethodName.card.value,
                        actionType = "pay_button"
                    )
                )
            }

            // The press event is already sent before this check, but onSubmit and handleTap run
            // only for a ready form.
            if (cardComponent.isReadyForTokenization().not()) {
                showErrors()
                return
            }

            if (sendPressEvent) {
                componentCallback.onSubmit?.invoke(cardComponent)
            }

            // The merchant's tap handler may cancel the submission.
            if (componentCallback.handleTap?.invoke(cardComponent) == false) {
                // Same rule as the stored-card path: only an explicit false cancels.
                return
            }

            paymentStateWriter.writeInProgress()

            // tokenize runs on networkScope, and this method does not wait for it to finish.
            networkScope.launch {
                tokenize()
            }
        }
    }
}
