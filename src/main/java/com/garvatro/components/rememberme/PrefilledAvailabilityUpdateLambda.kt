/*
 * Runs the same lookup as the authentication prompt for a prefilled identifier that may be null,
 * then stores the outcome in availabilityState.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.usecase.CheckIsAccountAvailablePrefilledUseCase
import com.garvatro.components.rememberme.utils.checkAccountAvailability
import kotlinx.coroutines.CoroutineScope

/**
 * Update checking if the prefilled contact is available.
 */
internal class PrefilledAvailabilityUpdateLambda(
    private val identifier: RememberMeAccountIdentifier?,
    private val useCase: CheckIsAccountAvailablePrefilledUseCase,
) {

    suspend operator fun CoroutineScope.invoke() {
        val accountAvailability: Boolean = identifier.checkAccountAvailability { accountIdentifier ->
            if (useCase.useNativeAuthentication) {
                // A failed or null hint result compares unequal to true, so it is stored as
                // unavailable.
                useCase.createHintUseCase(accountIdentifier).getOrNull() == true
            } else if (accountIdentifier is RememberMeAccountIdentifier.EmailAddress) {
                useCase.kmpRememberMe.isAccountAvailable(accountIdentifier.value).getOrNull() == true
            } else {
                false
            }
        }
        // This runs for every result, so a false result is written too and replaces any earlier
        // true.
        useCase.availabilityState.update(accountAvailability)
    }
}
