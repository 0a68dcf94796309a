/*
 * Supplies the AuthenticationRepository by wrapping the given AuthenticationApi in
 * AuthenticationRepositoryImpl. Callers see only the interface type.
 */
package com.garvatro.components.rememberme.di

import com.garvatro.components.rememberme.data.AuthenticationApi
import com.garvatro.components.rememberme.data.AuthenticationRepository
import com.garvatro.components.rememberme.data.AuthenticationRepositoryImpl

internal class AuthenticationModule {
    fun authenticationRepository(
        authenticationApi: AuthenticationApi
    ): AuthenticationRepository {
        return AuthenticationRepositoryImpl(authenticationApi)
    }
}
