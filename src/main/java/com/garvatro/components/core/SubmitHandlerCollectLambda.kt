/*
 * Switches to the factory's callback dispatcher and runs the block there through
 * CallbackInvokeLambda. The caller is suspended until the block finishes, and the block's
 * exceptions propagate back to it.
 */
package com.garvatro.components.core

import com.garvatro.components.core.common.components.StoredCardSubmitHandlerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the given block on the factory's callback dispatcher.
 */
internal class SubmitHandlerCollectLambda(
    private val factory: StoredCardSubmitHandlerFactory,
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(factory.callbackDispatcher) { CallbackInvokeLambda(block)(this) }
    }
}
