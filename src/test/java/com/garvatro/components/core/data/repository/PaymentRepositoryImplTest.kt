/*
 * Checks that PaymentRepositoryImpl, built from NetworkModule's providers, fetches a payment
 * session over HTTP from a payments server that each test starts. The server starts and the
 * payments URL property is set to its address before repository() builds the API. The teardown
 * clears the property before stopping the server.
 */
package com.garvatro.components.core.data.repository

import com.garvatro.components.core.di.module.NetworkModule
import com.garvatro.components.core.utils.extension.PAYMENTS_URL_PROPERTY
import com.garvatro.components.interfaces.Environment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import paymentsstub.PaymentsServer

/**
 * The payment repository fetches a payment session from the payment service.
 */
class PaymentRepositoryImplTest {
    private lateinit var server: PaymentsServer

    @Before
    fun startServer() {
        server = PaymentsServer.start(0)
        System.setProperty(PAYMENTS_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(PAYMENTS_URL_PROPERTY)
        server.stop()
    }

    private fun repository(): PaymentRepositoryImpl {
        val module = NetworkModule()
        val api = module.providePaymentSessionApi(
            module.provideMoshi(),
            module.provideOkHttpClient(module.provideLoggingInterceptor()),
            Environment.SANDBOX,
        )
        return PaymentRepositoryImpl(api)
    }

    @Test
    fun getPaymentSessionReturnsTheServiceSession() {
        val response = runBlocking { repository().getPaymentSession("Bearer pk_test", "ps_42", "en-GB", "GB") }

        assertTrue(response.isSuccessful)
        // The body is read as raw text, so the check is on the serialized id field rather than on
        // a parsed model; the !! fails the test if the response carries no body.
        val body = response.body()!!.string()
        assertTrue(body, body.contains("\"id\":\"ps_42\""))
    }
}
