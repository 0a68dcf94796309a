package com.garvatro.components.rememberme

import com.garvatro.components.rememberme.di.DiComponent
import kotlinx.coroutines.flow.filter

internal class JwtTokenFlowCollector(
    private val diComponent: DiComponent,
    private val expiredCallback: (String) -> Unit,
    private val failureCallBack: (String?) -> Unit
) {
    /**
     * Suspends while collecting, passing each value to a dispatcher with both callbacks.
     */
    suspend operator fun invoke() {
        // Read once, so later repeats of this same token are always dropped.
        val currentToken = diComponent.jwtTokenRepository().flow.value
        // Only react to tokens that differ from the one present at start
        diComponent.jwtTokenRepository().flow.filter { it != currentToken }
            .collect(ValueDispatcher(expiredCallback, failureCallBack))
    }
}
