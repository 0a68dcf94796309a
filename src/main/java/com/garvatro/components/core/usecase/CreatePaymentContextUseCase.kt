/*
 * Wraps PaymentRepository.createPaymentContext in a cold Flow that emits a single ResultWrapper.
 * On a 2xx answer with a body it emits Success with that body. Otherwise it emits Error, built
 * from the HTTP code and whatever error body can be decoded. Nothing is requested until the flow
 * is collected, and each collection makes a new request.
 */
package com.garvatro.components.core.usecase

import com.garvatro.components.core.domain.repository.PaymentRepository
import com.garvatro.components.core.network.model.request.PaymentContextRequest
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.garvatro.components.core.network.model.response.PaymentContextResponse
import com.garvatro.components.core.network.model.response.ResultWrapper
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import java.io.IOException

/**
 * Creates the payment context an alternative payment method needs before it can be paid: one
 * emission, the service's context or an error that carries the service's error body when it sent one.
 */
internal class CreatePaymentContextUseCase(
    private val adapter: JsonAdapter<ErrorResponse>,
    val paymentRepository: PaymentRepository,
) {
    /**
     * publicKey is sent as the Authorization header "Bearer <publicKey>", so callers pass the key
     * without the prefix.
     */
    operator fun invoke(
        publicKey: String,
        paymentSessionId: String,
        paymentSessionSecret: String,
        request: PaymentContextRequest,
    ): Flow<ResultWrapper<PaymentContextResponse>> = flow {
        val result: ResultWrapper<PaymentContextResponse> = try {
            val response: Response<PaymentContextResponse> = paymentRepository.createPaymentContext(
                "Bearer $publicKey",
                paymentSessionId,
                paymentSessionSecret,
                request,
            )
            // Success needs both a 2xx status and a non-null body. For example, a 204 with no
            // content falls to the error branch with the message "Payment context request failed
            // (204)".
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ResultWrapper.Success(body)
            } else {
                // string() consumes the error body, so it is read only once. A body that doesn't
                // parse, or parses to null, leaves errorResponse null, and the generic message is
                // used.
                val errorResponse = response.errorBody()?.string()?.let {
                    runCatching { adapter.fromJson(it) }.getOrNull()
                }
                // With error codes ["x", "y"] the message is "x, y". A 2xx without a body and
                // every non-2xx answer alike get PAYMENT_METHOD_ATTEMPT_FAILED.
                ResultWrapper.Error(
                    code = CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
                    message = errorResponse?.errorCodes?.joinToString()
                        ?: "Payment context request failed (${response.code()})",
                    checkoutErrorClass = CheckoutError.Request::class,
                    httpStatusCode = response.code(),
                    errorResponse = errorResponse,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation propagates unchanged. Only IOException, such as a lost connection or a
            // timeout, becomes a result; any other exception escapes to the collector.
            throw e
        } catch (e: IOException) {
            // No HTTP answer exists here, so httpStatusCode is null and the stack trace is kept
            // instead. A null message falls back to the exception's class name, for example
            // SocketTimeoutException.
            ResultWrapper.Error(
                code = CheckoutErrorCode.SERVER_COMMUNICATION_ERROR,
                message = e.message ?: e.javaClass.simpleName,
                checkoutErrorClass = CheckoutError.Request::class,
                httpStatusCode = null,
                stacktrace = e.stackTrace.toList(),
            )
        }
        // emit sits outside the try, so an IOException thrown by the collector while handling the
        // result is not caught and reported as a request error.
        emit(result)
    }
}
