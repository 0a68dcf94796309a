/*
 * Adapts a suspending block to a scope-taking invoke, which is how SubmitHandlerCollectLambda
 * calls it.
 */
package com.garvatro.components.core

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the given suspending block.
 */
internal class CallbackInvokeLambda(
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
