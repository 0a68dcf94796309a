/*
 * Runs a saved-card payment as a chain of guards. Each guard reports through fail and calls the
 * completion callback before returning. The order is: selected state and card, consumer token,
 * token subject, then the CVV component where the scheme requires one, and finally CVV
 * tokenization. Only after all of them pass is a merchant token created. On success the shown
 * payment error is cleared and a RememberMe payload goes to onSubmit. The companion's submit lets
 * callers outside coroutines start a payment.
 */
package com.garvatro.components.rememberme.usecase

import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.toRequestErrorDetails
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.rememberme.FailureNotification
import com.garvatro.components.rememberme.model.PaymentMethod
import com.garvatro.components.rememberme.model.SubmitSavedCardUseCaseRequest
import com.garvatro.components.rememberme.utils.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Pays with the shopper's selected remember-me card: the card's CVV is tokenized when its field is
 * shown, a merchant token is made for the card from the shopper's token, and the payload goes to
 * the request's onSubmit. Every failure is reported (onError, the error under the card, the log)
 * and nothing is paid.
 */
internal class SubmitSavedCardUseCase(private val request: SubmitSavedCardUseCaseRequest) {

    /** Pays with the card selected on the wallet screen; [onComplete] runs once the attempt ends. */
    suspend fun execute(onComplete: (() -> Unit)?) {
        // The screen state and the wallet are each read once as snapshots. The card is the wallet
        // entry whose id matches the selected id.
        val state = request.walletScreenViewStateRepository.flow.value
        val method = state?.let { current ->
            request.walletRepository.flow.value?.paymentMethods?.find { it.id == current.selectedMethodId }
        }
        // A missing screen state, a missing wallet and a selected id not found in the wallet all
        // end here.
        if (state == null || method == null) {
            fail(ErrorMessages.NONE_PAYMENT_METHOD_SELECTED, CheckoutErrorCode.COMPONENT_INVALID)
            onComplete?.invoke()
            return
        }
        submitSavedCard(method, state.defaultPaymentChecked, onComplete)
    }

    /**
     * Pays with [method]; [storeForFutureUse] is the shopper's "default payment" choice.
     */
    suspend fun submitSavedCard(method: PaymentMethod, storeForFutureUse: Boolean, onComplete: (() -> Unit)?) {
        // Turns a null callback into a no-op, so every exit path can call done without a null
        // check.
        val done = onComplete ?: {}
        val token = request.jwtTokenRepository.flow.value
        // A null token and an empty token both fail here, before any decoding.
        if (token.isNullOrEmpty()) {
            fail(ErrorMessages.MISSING_CONSUMER_TOKEN, CheckoutErrorCode.DEPENDENCY_NOT_PROVIDED)
            done()
            return
        }
        // runCatching turns a decoder exception into null. A token that throws and one with an
        // empty subject therefore take the same failure path.
        val consumerId = runCatching { request.jwtDecoder.getSub(token) }.getOrNull()
        if (consumerId.isNullOrEmpty()) {
            fail(ErrorMessages.CONSUMER_TOKEN_DECODED_FAILED, CheckoutErrorCode.DEPENDENCY_NOT_PROVIDED)
            done()
            return
        }
        val cvvComponents = request.savedCardCvvComponents
        val cvvComponent = cvvComponents.get(method.id)
        // A missing CVV component fails only when requiresCvv says this card's scheme needs one.
        // Otherwise the payment goes on with a null cvvToken.
        if (cvvComponent == null && cvvComponents.requiresCvv(method.cardDetails.scheme, method.cardDetails.schemeLocal)) {
            fail(ErrorMessages.MISSING_CVV_COMPONENT, CheckoutErrorCode.COMPONENT_INVALID)
            done()
            return
        }
        // No component gives a null cvvToken. A tokenize failure is handed to FailureNotification
        // together with done, and the method returns before any merchant token is requested.
        val cvvToken = when (val result = cvvComponent?.tokenize()) {
            null -> null
            is CardCvvTokenizeResult.Success -> result.token
            is CardCvvTokenizeResult.Failure -> {
                FailureNotification(done, request, result)()
                return
            }
        }
        // The card id is the target of the merchant token and is sent again below as
        // tokenReference.
        request.consumerRepository.createMerchantToken(token, request.publicKey, consumerId, method.id)
            .onSuccess { (_, response) ->
                val details = request.tokenDetailsMapper.map(response)
                // Clears any error message left from an earlier attempt before the payload is
                // handed on.
                request.rmStateManager.uiPaymentErrorMessage.value = ""
                request.onSubmit(
                    PayRequestPayload.RememberMe(
                        token = details.token,
                        tokenReference = method.id,
                        bin = details.bin,
                        storeForFutureUse = storeForFutureUse,
                        deviceSessionId = null,
                        cvvToken = cvvToken,
                    ),
                )
            }
            .onFailure { error ->
                fail(
                    ErrorMessages.MERCHANT_TOKEN_CREATION_FAILED + (error.message ?: ""),
                    CheckoutErrorCode.SERVER_COMMUNICATION_ERROR,
                    error.stackTraceToString(),
                )
            }
        // Runs after both outcomes of the merchant-token call, once onSubmit or fail has returned.
        done()
    }

    /**
     * Each failure is reported in this order: first the message shown under the card, then the
     * optional onError callback, then the logger with the stack trace, which is empty unless one
     * is passed.
     */
    private fun fail(message: String, code: CheckoutErrorCode, stackTrace: String = "") {
        val error = CheckoutError.Request(message, code, request.logDetails.toRequestErrorDetails(message))
        request.rmStateManager.uiPaymentErrorMessage.value = message
        request.onError?.invoke(error)
        request.logger.logError(error, stackTrace)
    }

    companion object {
        /** Starts a payment with the selected card off the caller's thread of control. */
        @JvmStatic
        fun submit(request: SubmitSavedCardUseCaseRequest, onComplete: () -> Unit) {
            // Each call creates its own scope. With Main.immediate, a call made on the main thread
            // runs the payment at once until its first suspension.
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
                SubmitSavedCardUseCase(request).execute(onComplete)
            }
        }
    }
}
