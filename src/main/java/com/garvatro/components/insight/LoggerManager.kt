/*
 * Routes the components' errors, warnings and product events to the insights endpoint. Each error
 * or warning becomes an EventData.Log that is uploaded on its own in a coroutine on the injected
 * scope. Product events go to a batcher that is built lazily on first use. Both paths stamp each
 * event with the formatter's time and the session id. The debug flag controls logcat output, and
 * the enabled flag decides whether anything is sent.
 */
package com.garvatro.components.insight

import android.content.Context
import android.util.Log
import com.garvatro.components.insight.batching.InsightProductEventSender
import com.garvatro.components.insight.batching.ProductEventBatcher
import com.garvatro.components.insight.batching.ProductEventBatcherImpl
import com.garvatro.components.insight.data.dto.EventData
import com.garvatro.components.insight.data.dto.Events
import com.garvatro.components.insight.usecase.SendLogsUseCase
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.insight.PaymentSessionDetails
import com.garvatro.components.interfaces.insight.ProductEventName
import com.garvatro.components.interfaces.insight.ProductEventProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The logcat tag for the debug output of errors and warnings.
 */
private const val TAG = "CheckoutComponents"

/**
 * The components' insight logger for one mobile session ([sessionId]): errors and warnings go to
 * the insights endpoint at once, product events through the batcher. The merchant's public key
 * ([merchantId]) authorises the uploads. Nothing is sent while [enabled] is false; with [debug]
 * every error and warning is also written to logcat. Sending never fails the caller.
 */
class LoggerManager internal constructor(
    private val sessionId: String,
    private val merchantId: String,
    private val details: PaymentSessionDetails,
    private val context: Context,
    internal val sendLogsUseCase: SendLogsUseCase,
    private val debug: Boolean,
    private val enabled: Boolean,
    private val formatter: TimestampFormatter,
    private val scope: CoroutineScope,
) : Logger {

    /** The key the uploads are sent with. */
    internal val publicKey: String get() = merchantId

    override val mobileSessionId: String get() = sessionId

    /**
     * The batcher is lazy, so it and its sender are built only when the first enabled product
     * event arrives. It shares the logger's scope, public key and debug flag.
     */
    private val batcher: ProductEventBatcher by lazy {
        ProductEventBatcherImpl(scope, InsightProductEventSender(sendLogsUseCase, publicKey), isDebug = debug)
    }

    override fun logError(checkoutError: CheckoutError, stackTrace: String) {
        val details = checkoutError.details
        // The detail message is appended only for a request error that has one. For example,
        // "Payment failed" with the detail "timeout" gives "Payment failed (timeout)". The error
        // code's name is sent as the code.
        val errorMessage = if (details is CheckoutErrorDetails.Request && details.message != null) {
            "${checkoutError.message} (${details.message})"
        } else {
            checkoutError.message
        }
        log("error", checkoutError.message, checkoutError.code.name, errorMessage, stackTrace)
    }

    /**
     * This is for callers that already have the parts. The stack trace may be null.
     */
    override fun logError(message: String, errorCode: String, errorMessage: String, errorStackTrace: String?) {
        log("error", message, errorCode, errorMessage, errorStackTrace)
    }

    /**
     * Warnings are always sent without a stack trace.
     */
    override fun logWarning(message: String, errorCode: String, errorMessage: String) {
        log("warning", message, errorCode, errorMessage, null)
    }

    override fun sendProductEvent(name: ProductEventName, properties: ProductEventProperties) {
        // Unlike errors and warnings, product events are never written to logcat, so a disabled
        // logger does nothing here.
        if (!enabled) return
        batcher.submit(
            EventData.ProductEvent(
                event = name.key,
                timestamp = formatter.now(),
                mobileSessionId = sessionId,
                componentName = properties.componentName,
                paymentMethodName = properties.paymentMethodName,
                actionType = properties.actionType,
                renderer = properties.renderer,
                paymentId = properties.paymentId,
                result = properties.result,
                name = properties.name,
            ),
        )
    }

    /**
     * The logcat line is written before the enabled check, so debug output still appears when
     * sending is off.
     */
    private fun log(level: String, message: String, errorCode: String, errorMessage: String, stackTrace: String?) {
        if (debug) {
            if (level == "error") Log.e(TAG, "$message [$errorCode] $errorMessage") else Log.w(TAG, "$message [$errorCode] $errorMessage")
        }
        if (!enabled) return
        val event = EventData.Log(
            level = level,
            message = message,
            errorCode = errorCode,
            errorMessage = errorMessage,
            stackTrace = stackTrace,
            timestamp = formatter.now(),
            mobileSessionId = sessionId,
            merchantId = merchantId,
            paymentSessionId = details.paymentSessionId,
        )
        // Each event is uploaded in its own coroutine as a one-event Events, so the caller returns
        // without waiting for the network.
        scope.launch { sendLogs(Events(listOf(event))) }
    }
}
