/*
 * Decides whether the shopper's identifier belongs to an available account and, only when it does,
 * emits the Authentication screen event. The lambda given to checkAccountAvailability picks one
 * lookup: the native hint use case when useNativeAuthentication is set, otherwise the
 * kmpRememberMe lookup, which is used for email addresses only.
 */
package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.model.RememberMeScreen
import com.garvatro.components.rememberme.usecase.CheckIsAccountAvailableUseCase
import com.garvatro.components.rememberme.utils.checkAccountAvailability
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the [RememberMeScreen.Authentication] event when an account has been detected for the shopper.
 */
internal class AuthenticationPromptLambda(
    private val identifier: RememberMeAccountIdentifier,
    private val useCase: CheckIsAccountAvailableUseCase,
) {

    suspend operator fun CoroutineScope.invoke() {
        identifier.checkAccountAvailability { accountIdentifier ->
            if (useCase.useNativeAuthentication) {
                // Comparing with true makes a failed or null result count as unavailable.
                useCase.createHintUseCase(accountIdentifier).getOrNull() == true
            } else if (accountIdentifier is RememberMeAccountIdentifier.EmailAddress) {
                useCase.kmpRememberMe.isAccountAvailable(accountIdentifier.value).getOrNull() == true
            } else {
                // When native authentication is off, other identifier kinds count as unavailable,
                // so no event is emitted.
                false
            }
        }.also { availability ->
            if (availability) {
                useCase.screenEventNavigationRepository.emit(RememberMeScreen.Authentication)
            }
        }
    }
}
