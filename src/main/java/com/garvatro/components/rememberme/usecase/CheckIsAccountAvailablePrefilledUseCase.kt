package com.garvatro.components.rememberme.usecase

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.usecase.SuspendUseCase
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.rememberme.PrefilledAvailabilityUpdateLambda
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up whether the contact the merchant prefilled has a remember-me account and publishes the
 * answer to [availabilityState] (false for no contact or a failed lookup). Runs on the IO
 * dispatcher by default.
 */
internal class CheckIsAccountAvailablePrefilledUseCase(
    internal val useNativeAuthentication: Boolean,
    internal val createHintUseCase: CreateHintUseCase,
    internal val availabilityState: PrimitiveStateFlowRepository<Boolean>,
    internal val kmpRememberMe: CheckoutKMPRememberMe,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SuspendUseCase<RememberMeAccountIdentifier?, Unit> {

    override suspend fun execute(data: RememberMeAccountIdentifier?): Unit = withContext(dispatcher) {
        with(PrefilledAvailabilityUpdateLambda(data, this@CheckIsAccountAvailablePrefilledUseCase)) { invoke() }
    }
}
