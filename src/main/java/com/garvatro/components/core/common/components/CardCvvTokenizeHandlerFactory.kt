package com.garvatro.components.core.common.components

import com.garvatro.components.core.data.remote.CardCvvTokenizeApi
import com.garvatro.components.core.network.adapter.ErrorResponseAdapter
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.garvatro.components.interfaces.component.CardCvvTokenizeResult
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.toRequestErrorDetails
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.insight.Logger
import com.squareup.moshi.Moshi
import retrofit2.Response
import java.io.IOException

/**
 * What the CVV tokenizer needs besides the CVV: the tokens API and the public key that authorises
 * it, and the failures it reports, each logged (with the server's error codes and request id when
 * it answered with an error body).
 */
class CardCvvTokenizeHandlerFactory internal constructor(
    private val cardCvvTokenizeApi: CardCvvTokenizeApi,
    internal val publicKey: String,
    private val logger: Logger,
    private val logDetails: LogDetails,
    errorResponseAdapter: ErrorResponseAdapter,
) {
    internal val tokenizeApi: CardCvvTokenizeApi get() = cardCvvTokenizeApi

    private val errorResponseJson = Moshi.Builder().add(errorResponseAdapter).build().adapter(ErrorResponse::class.java)

    /** The server refused the token request. */
    internal fun serverErrorFailure(response: Response<*>): CardCvvTokenizeResult.Failure {
        val errorResponse = runCatching { response.errorBody()?.string()?.let(errorResponseJson::fromJson) }.getOrNull()
        val codes = errorResponse?.errorCodes?.takeIf { it.isNotEmpty() }?.joinToString(prefix = " (", postfix = ")")
        return failure(
            CheckoutErrorCode.SERVER_COMMUNICATION_ERROR,
            "CVV tokenization failed with HTTP ${response.code()}${codes.orEmpty()}, request ${errorResponse?.requestId}",
            statusCode = response.code(),
        )
    }

    /** The server answered success without a token. */
    internal fun nullBodyFailure(response: Response<*>): CardCvvTokenizeResult.Failure = failure(
        CheckoutErrorCode.SERVER_COMMUNICATION_ERROR,
        "CVV tokenization returned no token",
        statusCode = response.code(),
    )

    /** The request never got an answer. */
    internal fun networkErrorFailure(e: IOException): CardCvvTokenizeResult.Failure = failure(
        CheckoutErrorCode.SERVER_COMMUNICATION_ERROR,
        "CVV tokenization could not reach the server: ${e.message}",
        stackTrace = e.stackTraceToString(),
    )

    /** Anything else that went wrong building the request or reading the answer. */
    internal fun internalErrorFailure(e: Exception): CardCvvTokenizeResult.Failure = failure(
        CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
        "CVV tokenization failed: ${e.message}",
        stackTrace = e.stackTraceToString(),
    )

    private fun failure(
        code: CheckoutErrorCode,
        message: String,
        statusCode: Int? = null,
        stackTrace: String = "",
    ): CardCvvTokenizeResult.Failure {
        val error = CheckoutError.Request(
            message,
            code,
            logDetails.toRequestErrorDetails(message, statusCode = statusCode),
        )
        logger.logError(error, stackTrace)
        return CardCvvTokenizeResult.Failure(error)
    }
}
