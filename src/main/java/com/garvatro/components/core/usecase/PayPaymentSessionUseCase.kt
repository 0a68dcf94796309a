/*
 * Submits a payment through PaymentRepository and turns the Retrofit answer into a ResultWrapper:
 * Success carries the approved, declined or action-required body, and Error carries the HTTP code
 * and any decoded error body. It follows the same success and error rules as
 * CreatePaymentContextUseCase, but as a suspend call that returns the result directly instead of a
 * Flow.
 */
package com.garvatro.components.core.usecase

import com.garvatro.components.core.domain.repository.PaymentRepository
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.core.network.model.response.ResultWrapper
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CancellationException
import java.io.IOException

/**
 * Submits a payment session: the service's answer (approved, declined or an action to take), or
 * an error that carries the service's error body when it sent one.
 */
internal class PayPaymentSessionUseCase(
    private val adapter: JsonAdapter<ErrorResponse>,
    val paymentRepository: PaymentRepository,
) {
    suspend operator fun invoke(
        bearerToken: String,
        paymentSessionId: String,
        request: PayPaymentSessionRequest,
    ): ResultWrapper<PayPaymentSessionResponse> = try {
        // The "Bearer " prefix is added here, so a token passed with the prefix already on it
        // would be sent as "Bearer Bearer …".
        val response = paymentRepository.payPaymentSession("Bearer $bearerToken", paymentSessionId, request)
        val body = response.body()
        // A 200 whose body converts to null still falls to the error branch, with httpStatusCode
        // 200.
        if (response.isSuccessful && body != null) {
            ResultWrapper.Success(body)
        } else {
            // An error body that fails to parse gives a null errorResponse instead of throwing, so
            // the Error is still returned.
            val errorResponse = response.errorBody()?.string()?.let {
                runCatching { adapter.fromJson(it) }.getOrNull()
            }
            // The service's error codes, joined with ", ", become the message. Without them the
            // message reads, for example, "Payment request failed (500)".
            ResultWrapper.Error(
                code = CheckoutErrorCode.PAYMENT_METHOD_ATTEMPT_FAILED,
                message = errorResponse?.errorCodes?.joinToString() ?: "Payment request failed (${response.code()})",
                checkoutErrorClass = CheckoutError.Request::class,
                httpStatusCode = response.code(),
                errorResponse = errorResponse,
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled coroutine stops instead of reporting a failed payment.
        throw e
    } catch (e: IOException) {
        // Network failures have no status code, so SERVER_COMMUNICATION_ERROR and the stack trace
        // are recorded instead. Exceptions other than IOException reach the caller uncaught.
        ResultWrapper.Error(
            code = CheckoutErrorCode.SERVER_COMMUNICATION_ERROR,
            message = e.message ?: e.javaClass.simpleName,
            checkoutErrorClass = CheckoutError.Request::class,
            httpStatusCode = null,
            stacktrace = e.stackTrace.toList(),
        )
    }
}
