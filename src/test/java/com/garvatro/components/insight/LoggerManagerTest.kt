/*
 * Checks that the insight logger uploads an error event with its code and session ids, and sends
 * nothing when disabled. Each test starts a payments server and points the payments URL property
 * at it, and logger() builds the insight API, repository and send-logs use case on that endpoint.
 * Uploads run on the class's coroutine scope, so the tests check what the server recorded rather
 * than what the log calls return.
 */
package com.garvatro.components.insight

import androidx.test.core.app.ApplicationProvider
import com.garvatro.components.core.utils.extension.PAYMENTS_URL_PROPERTY
import com.garvatro.components.insight.config.EnvironmentConfig
import com.garvatro.components.insight.data.repository.InsightRepositoryImpl
import com.garvatro.components.insight.di.NetworkModule
import com.garvatro.components.insight.usecase.SendLogsUseCase
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.insight.PaymentSessionDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentsstub.PaymentsServer

/**
 * The insight logger's errors, uploaded to the insights endpoint (the payments stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class LoggerManagerTest {
    private lateinit var server: PaymentsServer
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope for the others, and
     * Dispatchers.IO runs the network calls off the test thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun startServer() {
        server = PaymentsServer.start(0)
        System.setProperty(PAYMENTS_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Cancelling first stops uploads still running before the server they target goes away.
        scope.cancel()
        System.clearProperty(PAYMENTS_URL_PROPERTY)
        server.stop()
    }

    private fun logger(enabled: Boolean): LoggerManager {
        val module = NetworkModule()
        val api = module.`provideInsightApi$insight_standardRelease`(
            module.provideMoshi(),
            module.`provideOkHttpClient$insight_standardRelease`(module.`provideLoggingInterceptor$insight_standardRelease`()),
            EnvironmentConfig(Environment.SANDBOX),
        )
        return LoggerManager(
            sessionId = "ms_1",
            merchantId = "pk_test",
            details = PaymentSessionDetails("ps_1"),
            context = ApplicationProvider.getApplicationContext(),
            sendLogsUseCase = SendLogsUseCase(InsightRepositoryImpl(api)),
            debug = false,
            enabled = enabled,
            formatter = TimestampFormatter { 0L },
            scope = scope,
        )
    }

    /**
     * Polls every 20 ms until the server holds count events or 5 s pass, and returns quietly on
     * timeout so the assertions after it report the failure.
     */
    private fun awaitEvents(count: Int) {
        val deadline = System.currentTimeMillis() + 5_000
        while (server.insightEvents().size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun errorIsUploadedWithItsCodeAndSession() {
        logger(enabled = true).logError("Wallet not loaded", "REMEMBER_ME_WALLET", "timeout")

        awaitEvents(1)
        val event = server.insightEvents().single()
        assertEquals("log", event.get("type").asString)
        assertEquals("error", event.get("level").asString)
        assertEquals("REMEMBER_ME_WALLET", event.get("errorCode").asString)
        assertEquals("ms_1", event.get("mobileSessionId").asString)
        assertEquals("ps_1", event.get("paymentSessionId").asString)
        assertEquals("1970-01-01T00:00:00Z", event.get("timestamp").asString)
    }

    @Test
    fun disabledLoggerSendsNothing() {
        val logger = logger(enabled = false)
        logger.logWarning("Slow answer", "SLOW", "3 s")
        logger.logError("Wallet not loaded", "REMEMBER_ME_WALLET", "timeout")

        // An absent event can't be polled for, so the test waits a fixed 300 ms and then expects
        // the server to have recorded none.
        Thread.sleep(300)
        assertTrue(server.insightEvents().isEmpty())
    }
}
