/*
 * Supplies a PaymentRepository to Dagger. get() reads a PaymentSessionApi from the provider and
 * hands it to the static providePaymentRepository, which builds a new PaymentRepositoryImpl on
 * each call. That method repeats NetworkModule.providePaymentRepository rather than calling it, so
 * changes to one do not reach the other.
 */
package com.garvatro.components.core.di.module

import com.garvatro.components.core.data.remote.PaymentSessionApi
import com.garvatro.components.core.data.repository.PaymentRepositoryImpl
import com.garvatro.components.core.domain.repository.PaymentRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class `NetworkModule_ProvidePaymentRepository$core_standardReleaseFactory`(
    module: NetworkModule,
    provider: Provider<PaymentSessionApi>,
) : Factory<PaymentRepository> {
    private val module: NetworkModule
    private val provider: Provider<PaymentSessionApi>

    init {
        this.module = module
        this.provider = provider
    }

    override fun `get`(): PaymentRepository = providePaymentRepository(module, provider.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            module: NetworkModule,
            provider: Provider<PaymentSessionApi>,
        ): `NetworkModule_ProvidePaymentRepository$core_standardReleaseFactory` =
            `NetworkModule_ProvidePaymentRepository$core_standardReleaseFactory`(module, provider)

        @JvmStatic
        internal fun providePaymentRepository(module: NetworkModule, api: PaymentSessionApi): PaymentRepository {
            // No null check is made here, since a constructor call cannot return null.
            return PaymentRepositoryImpl(api)
        }
    }
}
