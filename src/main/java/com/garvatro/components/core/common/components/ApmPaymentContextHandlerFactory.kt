/*
 * Builds APM payment context handlers that all share one set of dependencies, and logs failed
 * payment context requests. create() hands the factory itself to each new handler. Both
 * logRequestError overloads end in the same path: they build request error details from logDetails
 * and log a CheckoutError.Request.
 */
package com.garvatro.components.core.common.components

import com.garvatro.components.core.usecase.CreatePaymentContextUseCase
import com.garvatro.components.interfaces.component.ApmPaymentContextHandler
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.toRequestErrorDetails
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.insight.Logger

class ApmPaymentContextHandlerFactory internal constructor(
    internal val createPaymentContextUseCase: CreatePaymentContextUseCase,
    internal val publicKey: String,
    internal val sessionSecret: String,
    internal val declineMessageResolver: DeclineMessageResolver,
    private val logger: Logger,
    internal val logDetails: LogDetails,
) {

    /**
     * Each call returns a new handler built around this factory, so every handler shares the same
     * use case, keys, resolver and log details.
     */
    fun create(): ApmPaymentContextHandler = ApmPaymentContextHandlerImpl(this)

    /**
     * Logs a payment context request that failed: [requestId] and the service's [errorCodes] go to
     * the error's details, [stacktrace] beside it.
     */
    fun logRequestError(
        code: CheckoutErrorCode,
        message: String,
        httpStatusCode: Int?,
        errorCodes: List<String>?,
        requestId: String?,
        stacktrace: String?,
    ) = logRequestError(
        errorCode = code,
        exceptionMessage = message,
        message = requestId,
        requiredFields = errorCodes,
        statusCode = httpStatusCode,
        errorInfo = stacktrace,
    )

    /**
     * The other overload calls this one with named arguments that only this signature has, so it
     * does not call itself. fallBackType is never passed from there and stays null.
     */
    fun logRequestError(
        errorCode: CheckoutErrorCode,
        exceptionMessage: String,
        message: String? = null,
        requiredFields: List<String>?,
        fallBackType: String? = null,
        statusCode: Int? = null,
        errorInfo: String? = null,
    ) {
        // Arguments are passed by position, so their order must match toRequestErrorDetails.
        val details = logDetails.toRequestErrorDetails(
            message,
            requiredFields,
            fallBackType,
            statusCode,
        )
        // A null errorInfo is logged as an empty string.
        logger.logError(
            CheckoutError.Request(
                exceptionMessage,
                errorCode,
                details,
            ),
            errorInfo.orEmpty(),
        )
    }
}
