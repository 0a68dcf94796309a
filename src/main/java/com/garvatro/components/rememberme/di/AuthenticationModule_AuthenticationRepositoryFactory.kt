/*
 * A Dagger Factory that builds an AuthenticationRepository on each get(). It pulls an
 * AuthenticationApi from its provider and passes it to AuthenticationModule. The static create and
 * authenticationRepository helpers let callers build the factory or call the module method without
 * a factory instance.
 */
package com.garvatro.components.rememberme.di

import com.garvatro.components.rememberme.data.AuthenticationApi
import com.garvatro.components.rememberme.data.AuthenticationRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class AuthenticationModule_AuthenticationRepositoryFactory(
    private val module: AuthenticationModule,
    private val provider: Provider<AuthenticationApi>
) : Factory<AuthenticationRepository> {
    /**
     * Calls provider.get() on every request, so this factory caches no repository.
     */
    override fun get(): AuthenticationRepository = authenticationRepository(module, provider.get())

    public companion object {
        @JvmStatic
        public fun create(module: AuthenticationModule, provider: Provider<AuthenticationApi>):
                AuthenticationModule_AuthenticationRepositoryFactory =
            AuthenticationModule_AuthenticationRepositoryFactory(module, provider)

        @JvmStatic
        public fun authenticationRepository(module: AuthenticationModule, api: AuthenticationApi):
                AuthenticationRepository = module.authenticationRepository(api)
    }
}
