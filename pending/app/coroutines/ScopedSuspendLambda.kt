/*
 * Runs a suspending block while holding the lock's mutex, with a ScopeToken for the caller's job
 * installed in the lock for the whole run.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import app.coroutines3.JobKey
import app.coroutines3.ScopeJob

class ScopedSuspendLambda(
    val provider: ScopeOwner,
    val lock: ScopeLock,
    val block: suspend () -> Any?,
) {
    suspend fun runScoped(scope: CoroutineScope): Any? {
        // checkNotNull fails if the scope's context carries no job.
        val element = scope.coroutineContext.get(JobKey.instance)
        checkNotNull(element)
        val token = ScopeToken(provider, element as ScopeJob)
        ScopeLock.install(lock, token)

        val guard = lock.mutex
        // Acquired after install, so the token is visible even while waiting.
        guard.acquire()
        try {
            return block()
        } finally {
            try {
                val tokenRef = lock.current
                // Clear the token unless another one has replaced it meanwhile.
                while (!tokenRef.compareAndSet(token, null) && tokenRef.get() === token) {
                }
            } finally {
                // In an inner finally, so the mutex is released even if clearing the token throws.
                guard.release(null)
            }
        }
    }
}
