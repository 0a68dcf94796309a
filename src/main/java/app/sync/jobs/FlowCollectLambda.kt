package app.sync.jobs

import app.polling.PollingTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The body of a polling flow: records the collecting coroutine as the task's job, then runs the
 * task's block on its dispatcher and waits [delayMillis], until the job is cancelled.
 */
class FlowCollectLambda(
    private val task: PollingTask,
    private val delayMillis: Long,
    continuation: Any?,
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        task.job = currentCoroutineContext()[Job]
        while (true) {
            val block = task.block ?: return
            val dispatcher = task.dispatcher
            if (dispatcher != null) withContext(dispatcher) { block() } else block()
            collector.emit(Unit)
            delay(delayMillis)
        }
    }
}
