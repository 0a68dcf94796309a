package com.garvatro.components.core.di.module

import Fk.LogLevel
import Fk.LoggingInterceptor
import Pg.DefaultJsonAdapterFactory
import Pg.Moshi
import Pg.MoshiBuilder
import Qg.PolymorphicAdapterFactory
import Sk.MoshiConverterFactory
import com.garvatro.components.core.data.remote.CardCvvTokenizeApi
import com.garvatro.components.core.data.remote.PaymentSessionApi
import com.garvatro.components.core.data.repository.PaymentRepositoryImpl
import com.garvatro.components.core.di.CvvTokenizeClient
import com.garvatro.components.core.di.extension.addUserAgentInterceptor
import com.garvatro.components.core.domain.repository.PaymentRepository
import com.garvatro.components.core.network.adapter.ApmRequestJsonAdapter
import com.garvatro.components.core.network.adapter.DeclineReasonAdapter
import com.garvatro.components.core.network.adapter.ErrorResponseAdapter
import com.garvatro.components.core.network.adapter.PaymentContextRequestJsonAdapter
import com.garvatro.components.core.network.adapter.PaymentMethodNameAdapter
import com.garvatro.components.core.network.adapter.PaymentStatusAdapter
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.core.network.model.response.PaymentAction
import com.garvatro.components.core.network.model.response.PaymentActionType
import com.garvatro.components.core.network.model.response.PaymentStatus
import com.garvatro.components.core.utils.extension.baseUrl
import com.garvatro.components.core.utils.extension.tokenizeBaseUrl
import com.garvatro.components.interfaces.Environment
import com.google.firebase.messaging.o_2
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit
import sk.OkHttpClient
import sk.OkHttpClientBuilder
import sk.Protocol

public class NetworkModule {
    /**
     * Creates a new PaymentRepositoryImpl on each call, wrapping the given api.
     */
    internal fun providePaymentRepository(api: PaymentSessionApi): PaymentRepository {
        return PaymentRepositoryImpl(api)
    }

    /**
     * Provides the Moshi instance for JSON serialisation.
     */
    public fun provideMoshi(): Moshi {
        val builder = MoshiBuilder(0, false)
        builder.add(ApmRequestJsonAdapter())
        builder.add(PaymentContextRequestJsonAdapter())
        builder.addAdapter(DeclineReasonAdapter())
        builder.addAdapter(PaymentStatusAdapter())
        builder.addAdapter(PaymentMethodNameAdapter())
        builder.addAdapter(ErrorResponseAdapter())
        // This is the shared empty starting list for both polymorphic factories. It is only
        // copied, never added to.
        val emptyLabels: List<Any?> = Collections.emptyList()

        // The first subtype of each polymorphic factory is registered by hand,
        // with the same checks that withSubtype makes.
        val statusLabel = PaymentStatus.ActionRequired.value
            ?: throw NullPointerException("label == null")
        if (emptyLabels.contains(statusLabel)) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        val statusLabels = ArrayList<Any?>(emptyLabels)
        statusLabels.add(statusLabel)
        val statusSubtypes = ArrayList<Any?>(emptyLabels)
        statusSubtypes.add(PayPaymentSessionResponse.ActionRequired::class.java)
        // Decodes PayPaymentSessionResponse by its "status" field. The ActionRequired, Approved
        // and Declined status values select the matching subtype. Labels and subtypes are parallel
        // lists, so index 0 of each must stay paired.
        builder.add(
            PolymorphicAdapterFactory(PayPaymentSessionResponse::class.java, "status", statusLabels, statusSubtypes)
                .withSubtype(
                    PayPaymentSessionResponse.Approved::class.java,
                    PaymentStatus.Approved.value,
                ).withSubtype(
                    PayPaymentSessionResponse.Declined::class.java,
                    PaymentStatus.Declined.value,
                ),
        )

        val typeLabel = PaymentActionType.Redirect.value
            ?: throw NullPointerException("label == null")
        if (emptyLabels.contains(typeLabel)) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        val typeLabels = ArrayList<Any?>(emptyLabels)
        typeLabels.add(typeLabel)
        val typeSubtypes = ArrayList<Any?>(emptyLabels)
        typeSubtypes.add(PaymentAction.Redirect::class.java)
        // The same scheme applies to PaymentAction, keyed on "type". The Redirect value maps to
        // PaymentAction.Redirect and the ThreeDS value maps to PaymentAction.ThreeDS.
        builder.add(
            PolymorphicAdapterFactory(PaymentAction::class.java, "type", typeLabels, typeSubtypes)
                .withSubtype(
                    PaymentAction.ThreeDS::class.java,
                    PaymentActionType.ThreeDS.value,
                ),
        )
        // Added last because Moshi consults factories in registration order, and the specific
        // adapters above must win.
        builder.add(DefaultJsonAdapterFactory(6))
        return Moshi(builder)
    }

    /**
     * Provides the OkHttpClient configured with standard interceptors and timeouts.
     */
    internal fun provideOkHttpClient(loggingInterceptor: LoggingInterceptor): OkHttpClient {
        // Timeouts are 30 s to connect, 30 s per write and 50 s per read. Only HTTP/1.1 is
        // offered.
        val builder = OkHttpClientBuilder().addUserAgentInterceptor()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.writeTimeout(30L, unit)
        builder.readTimeout(50L, unit)
        builder.protocols(listOf(Protocol.HTTP_1_1))
        // Every request made through this client passes through the logging interceptor, which
        // provideLoggingInterceptor leaves at NONE.
        builder.addInterceptor(loggingInterceptor)
        return OkHttpClient(builder)
    }

    /**
     * Provides the logging interceptor for HTTP request/response logging, with logging turned off.
     */
    internal fun provideLoggingInterceptor(): LoggingInterceptor {
        return LoggingInterceptor().apply {
            // The interceptor is attached but silent. Raising this level turns on logging for
            // every payment session call.
            level = LogLevel.NONE
        }
    }

    /**
     * Provides the API for payment session operations.
     */
    internal fun providePaymentSessionApi(
        moshi: Moshi,
        httpClient: OkHttpClient,
        environment: Environment,
    ): PaymentSessionApi {
        val apiBuilder = o_2(6)
        // The base URL comes from the environment, so this API follows whichever environment was
        // configured.
        apiBuilder.k(environment.baseUrl())
        apiBuilder.e(MoshiConverterFactory(moshi))
        apiBuilder.a = httpClient
        return apiBuilder.n().b(PaymentSessionApi::class.java)
    }

    /**
     * Provides a dedicated OkHttpClient for tokenize operations (CVV tokenization).
     */
    @CvvTokenizeClient
    internal fun provideCardCvvTokenizeHttpClient(): OkHttpClient {
        // Same timeouts and protocol as the main client, but with no logging interceptor, so CVV
        // tokenize traffic never passes through it.
        val builder = OkHttpClientBuilder().addUserAgentInterceptor()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.writeTimeout(30L, unit)
        builder.readTimeout(50L, unit)
        builder.protocols(listOf(Protocol.HTTP_1_1))
        return OkHttpClient(builder)
    }

    /**
     * Provides the API for card CVV tokenization operations.
     *
     * Uses the dedicated [CvvTokenizeClient] HTTP client.
     */
    internal fun provideCardCvvTokenizeApi(
        moshi: Moshi,
        @CvvTokenizeClient httpClient: OkHttpClient,
        environment: Environment,
    ): CardCvvTokenizeApi {
        val apiBuilder = o_2(6)
        // Uses the tokenize base URL, not the payment session one. The @CvvTokenizeClient
        // qualifier is what selects this client over the one from provideOkHttpClient.
        apiBuilder.k(environment.tokenizeBaseUrl())
        apiBuilder.e(MoshiConverterFactory(moshi))
        apiBuilder.a = httpClient
        return apiBuilder.n().b(CardCvvTokenizeApi::class.java)
    }
}
