/*
 * Requests a payment context for a named payment method and turns the outcome into an
 * ApmPaymentContextResult. The public key, session id, secret and use case all come from
 * handlerFactory. Only the use case flow's first emission is awaited. A created response yields
 * its id and optional client token. A response that was not created, and a request error, are both
 * logged and returned as Failure with a resolved decline message.
 */
package com.garvatro.components.core.common.components

import com.garvatro.components.core.error.CommonErrorMessages
import com.garvatro.components.core.network.model.request.PaymentContextRequest
import com.garvatro.components.core.network.model.response.ResultWrapper
import com.garvatro.components.core.utils.extension.toStackTraceString
import com.garvatro.components.interfaces.component.ApmPaymentContextHandler
import com.garvatro.components.interfaces.component.ApmPaymentContextResult
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import kotlinx.coroutines.flow.first

/**
 * Implementation of [ApmPaymentContextHandler] that requests a payment context using the
 * dependencies held by [ApmPaymentContextHandlerFactory].
 */
internal class ApmPaymentContextHandlerImpl(
    private val handlerFactory: ApmPaymentContextHandlerFactory,
) : ApmPaymentContextHandler {

    override suspend operator fun invoke(
        paymentMethodName: String,
        paymentContextFields: Map<String, Any?>,
    ): ApmPaymentContextResult {
        val request = PaymentContextRequest(paymentMethodName, paymentContextFields)

        // first() suspends until the flow's first emission and ignores any later ones. If the flow
        // completes without emitting, first() throws NoSuchElementException.
        val result = handlerFactory.createPaymentContextUseCase(
            handlerFactory.publicKey,
            handlerFactory.logDetails.paymentSessionId,
            handlerFactory.sessionSecret,
            request,
        ).first()

        return when (result) {
            is ResultWrapper.Success -> {
                val response = result.data
                // A successful request alone does not mean a context exists. isCreated decides
                // between Success and a declined Failure.
                if (response.isCreated()) {
                    ApmPaymentContextResult.Success(
                        contextId = response.id,
                        clientToken = response.partnerMetadata?.clientToken,
                    )
                } else {
                    val declineReason = response.declineReason
                    // The decline reason, when present, is logged as a one-item list of error
                    // codes, along with the response id.
                    handlerFactory.logRequestError(
                        CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
                        CommonErrorMessages.buildPaymentContextDeclinedErrorMessage(
                            paymentMethod = paymentMethodName,
                            declineReason = declineReason,
                        ),
                        response.id,
                        declineReason?.let { listOf(it) },
                    )
                    // The resolver may receive a null reason when the response carried none.
                    ApmPaymentContextResult.Failure(
                        declineMessage = handlerFactory.declineMessageResolver.resolve(declineReason),
                        declineReason = declineReason,
                    )
                }
            }

            is ResultWrapper.Error -> {
                // Transport failures log the HTTP status, server error codes, request id and a
                // stack trace, none of which a declined response has.
                handlerFactory.logRequestError(
                    code = result.code,
                    message = CommonErrorMessages.buildPaymentContextRequestFailedErrorMessage(
                        paymentMethod = paymentMethodName,
                        requestErrorMessage = result.message,
                    ),
                    httpStatusCode = result.httpStatusCode,
                    errorCodes = result.errorResponse?.errorCodes,
                    requestId = result.errorResponse?.requestId,
                    stacktrace = result.toStackTraceString(),
                )
                // A request error carries no decline reason, so the resolver is given null and the
                // Failure's declineReason is null.
                ApmPaymentContextResult.Failure(
                    declineMessage = handlerFactory.declineMessageResolver.resolve(null),
                    declineReason = null,
                )
            }
        }
    }
}
