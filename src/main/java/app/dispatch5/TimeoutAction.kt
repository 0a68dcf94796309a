package app.dispatch5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

/**
 * The body of a job the analytics SDK starts (hydra.net.StartJobLambda, kind 2): runs the action
 * with the job's scope and gives up once timeoutMillis have passed (the action is cancelled and
 * the job completes normally).
 */
class TimeoutAction(
    private val timeoutMillis: Long,
    private val action: (Any) -> Any?,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withTimeoutOrNull(timeoutMillis) { runInterruptible { action(scope) } }
    }
}
