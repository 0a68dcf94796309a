package hydra.net

import app.dispatch5.MultiplexLambda
import app.dispatch5.TimeoutAction
import app.media2.MediaCodecWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches a lazy job on the IO dispatcher and registers it in the owner's holder.
 */
internal class StartJobLambda(
    private val startEagerly: Boolean,
    private val owner: MediaCodecWrapper,
    private val timeout: Long,
    private val action: (Any) -> Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The job is created lazily so its completion handler is attached before it can run or
        // finish.
        val job2 = scope.launch(
            Dispatchers.IO,
            CoroutineStart.LAZY,
            TimeoutAction(timeout, action, null, 2)
        )

        // Hook up completion handling
        @Suppress("UNCHECKED_CAST") val holder = owner.holder as AtomicReference<Job?>
        job2.invokeOnCompletion(MultiplexLambda(22, owner, job2))

        if (startEagerly) {
            // Replace whatever the holder contains and start right away
            holder.set(job2)
            job2.start()
        } else {
            // Only store and start the job while no other job is held
            do {
                // If another job is already held, job2 is never stored or started and is
                // cancelled instead; the loop retries only while the holder reads empty.
                if (holder.compareAndSet(null, job2)) {
                    job2.start()
                    return
                }
            } while (holder.get() == null)
            job2.cancel()
        }
    }
}
