/*
 * Binds one account identifier to the repository so a later suspend call asks it to create a hint.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.data.AuthenticationRepositoryImpl
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier

internal class CreateHintContinuation2(
    private val repository: AuthenticationRepositoryImpl,
    private val identifier: RememberMeAccountIdentifier,
) {
    /**
     * Every call repeats the request with the same identifier.
     */
    suspend fun run(): Result<Any?> {
        // The repository's Result is returned as is.
        return repository.createHint(identifier)
    }
}
