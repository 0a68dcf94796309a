/*
 * Builds the networking stack for payment calls. provideMoshi and provideOkHttpClient (fed by
 * provideLoggingInterceptor) supply providePaymentSessionApi, whose result
 * providePaymentRepository wraps in a PaymentRepositoryImpl. The CVV tokenize service uses its own
 * client, qualified with CvvTokenizeClient and built without the logging interceptor, along with a
 * base URL of its own from Environment. The same Moshi instance converts bodies for both services.
 */
package com.garvatro.components.core.di.module


import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import com.garvatro.components.core.data.remote.CardCvvTokenizeApi
import com.garvatro.components.core.data.remote.PaymentSessionApi
import com.garvatro.components.core.data.repository.PaymentRepositoryImpl
import com.garvatro.components.core.di.CvvTokenizeClient
import com.garvatro.components.insight.di.extension.addUserAgentInterceptor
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
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit



/**
 * Holds no state, so every provider method builds a new object on each call; any sharing comes
 * from how the caller scopes the results.
 */
public class NetworkModule {
    /**
     * Each call wraps the given API in a new PaymentRepositoryImpl.
     */
    internal fun providePaymentRepository(api: PaymentSessionApi): PaymentRepository {
        return PaymentRepositoryImpl(api)
    }

    /**
     * Provides the Moshi instance for JSON serialisation.
     */
    public fun provideMoshi(): Moshi {
        // Moshi consults added adapters in registration order, so these custom adapters win over
        // the polymorphic factories and the reflective factory added after them.
        val builder = Moshi.Builder()
        builder.add(ApmRequestJsonAdapter())
        builder.add(PaymentContextRequestJsonAdapter())
        builder.add(DeclineReasonAdapter())
        builder.add(PaymentStatusAdapter())
        builder.add(PaymentMethodNameAdapter())
        builder.add(ErrorResponseAdapter())
        // Empty starting list for the hand-made label and subtype lists below.
        val emptyLabels: List<Any?> = Collections.emptyList()

        // The first subtype of each polymorphic factory is registered by hand,
        // with the same checks that withSubtype makes.
        val statusLabel = PaymentStatus.ActionRequired.value
            ?: throw NullPointerException("label == null")
        // Mirrors the uniqueness check that withSubtype makes; at this point no label has been
        // registered yet.
        if (emptyLabels.contains(statusLabel)) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        val statusLabels = ArrayList<Any?>(emptyLabels)
        statusLabels.add(statusLabel)
        val statusSubtypes = ArrayList<Any?>(emptyLabels)
        statusSubtypes.add(PayPaymentSessionResponse.ActionRequired::class.java)
        // Picks the PayPaymentSessionResponse subtype from the JSON field status, mapping the
        // ActionRequired, Approved and Declined values of PaymentStatus to the matching classes.
        // withSubtype throws if any of these values is null or repeated. With no fallback set, a
        // status outside these three fails to decode.
        builder.add(
            PolymorphicJsonAdapterFactory.of(PayPaymentSessionResponse::class.java, "status")
                .withSubtype(PayPaymentSessionResponse.ActionRequired::class.java, statusLabel)
                .withSubtype(
                    PayPaymentSessionResponse.Approved::class.java,
                    PaymentStatus.Approved.value,
                ).withSubtype(
                    PayPaymentSessionResponse.Declined::class.java,
                    PaymentStatus.Declined.value,
                ),
        )

        // Same hand-made first-subtype handling for PaymentAction; a null Redirect value throws
        // before the factory is built.
        val typeLabel = PaymentActionType.Redirect.value
            ?: throw NullPointerException("label == null")
        if (emptyLabels.contains(typeLabel)) {
            throw IllegalArgumentException("Labels must be unique.")
        }
        val typeLabels = ArrayList<Any?>(emptyLabels)
        typeLabels.add(typeLabel)
        val typeSubtypes = ArrayList<Any?>(emptyLabels)
        typeSubtypes.add(PaymentAction.Redirect::class.java)
        // Chooses the PaymentAction subtype from the JSON field type: the Redirect value gives
        // PaymentAction.Redirect and the ThreeDS value gives PaymentAction.ThreeDS, while any
        // other type fails to decode.
        builder.add(
            PolymorphicJsonAdapterFactory.of(PaymentAction::class.java, "type")
                .withSubtype(PaymentAction.Redirect::class.java, typeLabel)
                .withSubtype(
                    PaymentAction.ThreeDS::class.java,
                    PaymentActionType.ThreeDS.value,
                ),
        )
        // Added last so the reflective Kotlin adapter only handles types that no earlier adapter
        // or factory claimed.
        builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }

    /**
     * Provides the OkHttpClient configured with standard interceptors and timeouts.
     */
    @JvmName("provideOkHttpClient\$core_standardRelease")
    internal fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        val builder = OkHttpClient.Builder().addUserAgentInterceptor()
        val unit = TimeUnit.SECONDS
        // Connecting and writing may each take up to 30 seconds, and reading a response up to 50.
        builder.connectTimeout(30L, unit)
        builder.writeTimeout(30L, unit)
        builder.readTimeout(50L, unit)
        // Listing only HTTP/1.1 stops OkHttp from negotiating HTTP/2 with the server.
        builder.protocols(listOf(Protocol.HTTP_1_1))
        // The level set in provideLoggingInterceptor decides what this logs; raising it would log
        // the payment session traffic on this client.
        builder.addInterceptor(loggingInterceptor)
        return builder.build()
    }

    /**
     * Provides the logging interceptor for HTTP request/response logging, with logging turned off.
     */
    @JvmName("provideLoggingInterceptor\$core_standardRelease")
    internal fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // At NONE the interceptor passes requests and responses through without logging
            // anything.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Provides the API for payment session operations.
     */
    @JvmName("providePaymentSessionApi\$core_standardRelease")
    internal fun providePaymentSessionApi(
        moshi: Moshi,
        httpClient: OkHttpClient,
        environment: Environment,
    ): PaymentSessionApi {
        val apiBuilder = Retrofit.Builder()
        // Retrofit throws IllegalArgumentException here if the base URL path does not end in a
        // slash.
        apiBuilder.baseUrl(environment.baseUrl())
        apiBuilder.addConverterFactory(MoshiConverterFactory.create(moshi))
        apiBuilder.client(httpClient)
        // create returns a proxy whose methods send requests through httpClient and convert bodies
        // with the Moshi instance passed in.
        return apiBuilder.build().create(PaymentSessionApi::class.java)
    }

    /**
     * Provides a dedicated OkHttpClient for tokenize operations (CVV tokenization).
     */
    @CvvTokenizeClient
    @JvmName("provideCardCvvTokenizeHttpClient\$core_standardRelease")
    internal fun provideCardCvvTokenizeHttpClient(): OkHttpClient {
        // Uses the same timeouts and HTTP/1.1 setting as the payment client, but adds no logging
        // interceptor, so tokenize traffic never passes through HttpLoggingInterceptor.
        val builder = OkHttpClient.Builder().addUserAgentInterceptor()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.writeTimeout(30L, unit)
        builder.readTimeout(50L, unit)
        builder.protocols(listOf(Protocol.HTTP_1_1))
        return builder.build()
    }

    /**
     * Provides the API for card CVV tokenization operations.
     *
     * Uses the dedicated [CvvTokenizeClient] HTTP client.
     */
    @JvmName("provideCardCvvTokenizeApi\$core_standardRelease")
    internal fun provideCardCvvTokenizeApi(
        moshi: Moshi,
        @CvvTokenizeClient httpClient: OkHttpClient,
        environment: Environment,
    ): CardCvvTokenizeApi {
        val apiBuilder = Retrofit.Builder()
        // Tokenize calls use their own base URL from Environment rather than the payment session
        // one.
        apiBuilder.baseUrl(environment.tokenizeBaseUrl())
        apiBuilder.addConverterFactory(MoshiConverterFactory.create(moshi))
        // Takes the CvvTokenizeClient-qualified client, so this service does not share the logging
        // client used for payment sessions.
        apiBuilder.client(httpClient)
        return apiBuilder.build().create(CardCvvTokenizeApi::class.java)
    }
}
