/*
 * Runs a suspend block on a stored value inside a task scope: it builds a token from the parent
 * and the scope's job, claims the slot with it, awaits the slot's gate, then runs the block,
 * clears the slot and closes the gate.
 */
package app.coroutines

import concurrency.TaskKeys
import concurrency.TaskScope
import java.util.concurrent.atomic.AtomicReference

class ScopedBlockCoroutine<T>(
    private val parent: ViewportKey,
    private val slot: ScopeSlot,
    private val block: suspend (T) -> Any?,
    private val value: T,
) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? {
        // The !! throws when the scope's context has no element under TaskKeys.key.
        val job = scope.coroutineContext[TaskKeys.key]!!
        val token = ScopeToken(parent, job)
        ScopeSlot.claim(slot, token)
        val gate = slot.gate
        gate.await()
        try {
            try {
                return block(value)
            } finally {
                clearSlot(token)
            }
        } finally {
            // The outer finally closes the gate even if clearing the slot throws.
            gate.close(null)
        }
    }

    // Empties the slot only while it still holds this token.
    private fun clearSlot(token: ScopeToken) {
        val ref: AtomicReference<Any?> = slot.reference
        // The loop ends once the swap succeeds or another value has replaced the token.
        while (!ref.compareAndSet(token, null) && ref.get() === token) Unit
    }
}
