/*
 * Creates a session's LoggerManager with sending enabled, timestamps from the system clock and a
 * new background scope.
 */
package com.garvatro.components.insight.di

import android.content.Context
import com.garvatro.components.insight.LoggerManager
import com.garvatro.components.insight.TimestampFormatter
import com.garvatro.components.insight.usecase.SendLogsUseCase
import com.garvatro.components.interfaces.insight.PaymentSessionDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Builds the session's insight logger; its uploads run on their own background scope. */
internal class LoggerModule {
    /**
     * SupervisorJob stops one failed upload from cancelling the scope and the other uploads, and
     * Dispatchers.IO keeps network work off the main thread. Each call creates a new scope, and
     * nothing here cancels it.
     */
    fun provideLoggerManager(
        sessionId: String,
        merchantId: String,
        details: PaymentSessionDetails,
        context: Context,
        sendLogsUseCase: SendLogsUseCase,
        debug: Boolean,
    ): LoggerManager = LoggerManager(
        sessionId = sessionId,
        merchantId = merchantId,
        details = details,
        context = context,
        sendLogsUseCase = sendLogsUseCase,
        debug = debug,
        enabled = true,
        formatter = TimestampFormatter(),
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    )
}
