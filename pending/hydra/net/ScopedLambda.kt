/*
 * Suspend function object that runs its stored block through the owner's awaitSessionAndRun.
 */
package hydra.net

import app.media2.MediaCodecWrapper
import kotlinx.coroutines.CoroutineScope

class ScopedLambda(
    private val kind: Int,
    private val owner: MediaCodecWrapper,
    private val block: (Any) -> Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Returns that call's result as is.
        return owner.awaitSessionAndRun(block)
    }
}
