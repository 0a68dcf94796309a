/*
 * Decides where an entered account identifier leads when native authentication is enabled, running
 * on the given dispatcher (IO by default). It asks CreateHintUseCase whether hints exist. If they
 * do, it passes the identifier to the shared coordinator helper. If not, it emits the
 * Authentication screen for navigation.
 */
package com.garvatro.components.rememberme.usecase

import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.usecase.SuspendUseCase
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.model.RememberMeScreen
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckIsAccountAvailableUseCase(
    internal val createHintUseCase: CreateHintUseCase,
    internal val kmpRememberMe: CheckoutKMPRememberMe,
    internal val screenEventNavigationRepository: PrimitiveSharedFlowRepository<RememberMeScreen>,
    internal val useNativeAuthentication: Boolean,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SuspendUseCase<RememberMeAccountIdentifier?, Unit> {
    override suspend fun execute(data: RememberMeAccountIdentifier?): Unit = withContext(dispatcher) {
        // A null identifier ends the call without touching hints or navigation.
        if (data == null) return@withContext
        if (useNativeAuthentication) {
            // A failure ends the call silently, with no navigation and no coordinator call.
            createHintUseCase(data).fold(
                onSuccess = { hintIdFound ->
                    if (hintIdFound) {
                        // If coordinatorHelper is null, a found hint leads to no action.
                        kmpRememberMe.coordinatorHelper?.hint(data)
                    } else {
                        screenEventNavigationRepository.update(RememberMeScreen.Authentication)
                    }
                },
                onFailure = {}
            )
        }
    }
}
