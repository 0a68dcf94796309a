/*
 * Builds the checkout components from the merchant's configuration. It wires two network stacks: a
 * payment-session client for paying and loading the session, and a separate card client for
 * tokenization that is authorised with the public key. create builds the components and then loads
 * the payment session, so stored cards are known before the flow view picks its component.
 */
package com.garvatro.components.core

import com.garvatro.components.card.di.module.NetworkModule_ProvideMoshiFactory
import com.garvatro.components.card.di.module.NetworkModule_ProvideNetworkApiClientImplFactory
import com.garvatro.components.card.di.module.NetworkModule_ProvideOkHttpClientFactory
import com.garvatro.components.core.common.components.InternalCheckoutComponents
import com.garvatro.components.core.di.module.NetworkModule
import com.garvatro.components.card.di.module.NetworkModule as CardNetworkModule
import com.garvatro.components.core.network.model.response.ErrorResponse
import com.garvatro.components.core.usecase.GetPaymentSessionUseCase
import com.garvatro.components.core.usecase.PayPaymentSessionUseCase
import com.garvatro.components.core.utils.extension.tokenizeBaseUrl
import com.garvatro.components.interfaces.annotations.CkoPublicApi
import com.garvatro.components.interfaces.api.CheckoutComponents
import com.garvatro.components.interfaces.component.CheckoutComponentConfiguration
import com.garvatro.components.interfaces.model.paymentsession.PaymentSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Builds the components of the configured payment session, with the clients of the payment
 * service of the configured environment (or of the server the `payments.url` setting names).
 */
@CkoPublicApi
class CheckoutComponentsFactory(private val config: CheckoutComponentConfiguration) {

    /** The components, with the payment session's stored cards loaded. */
    suspend fun create(): CheckoutComponents = build().also { it.loadPaymentSession() }

    /**
     * Calling build alone skips loadPaymentSession, so storedCardComponent stays null and the flow
     * shows only the card form.
     */
    internal fun build(): InternalCheckoutComponents {
        val module = NetworkModule()
        val moshi = module.provideMoshi()
        // Only the payment-session client gets the module's logging interceptor; the card client
        // below builds its own OkHttp with the public key.
        val httpClient = module.provideOkHttpClient(module.provideLoggingInterceptor())
        val paymentSessionApi = module.providePaymentSessionApi(moshi, httpClient, config.environment)
        val repository = module.providePaymentRepository(paymentSessionApi)
        // The pay and get use cases each take an ErrorResponse adapter from the same Moshi and
        // share one repository.
        val useCase = PayPaymentSessionUseCase(moshi.adapter(ErrorResponse::class.java), repository)
        val cardModule = CardNetworkModule()
        val networkApiClient = NetworkModule_ProvideNetworkApiClientImplFactory.provideNetworkApiClientImpl(
            cardModule,
            NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(cardModule, config.publicKey),
            NetworkModule_ProvideMoshiFactory.provideMoshi(cardModule),
            config.environment.tokenizeBaseUrl(),
            config.publicKey,
        )
        // Because of the SupervisorJob, one failing coroutine does not cancel the others, and
        // Main.immediate skips a redispatch when the caller is already on the main thread.
        return InternalCheckoutComponents(
            config,
            useCase,
            GetPaymentSessionUseCase(moshi.adapter(ErrorResponse::class.java), repository),
            moshi.adapter(PaymentSession::class.java),
            networkApiClient,
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
        )
    }
}
