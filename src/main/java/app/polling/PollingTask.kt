package app.polling

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A repeating request (the order tracker's driver-position poll): [block] runs on [dispatcher] once
 * per interval while the collecting coroutine lives; [job] is that coroutine once it has started,
 * so stopping the poll cancels it.
 */
class PollingTask {
    @JvmField var dispatcher: CoroutineDispatcher? = null
    @JvmField var block: (suspend () -> Unit)? = null
    @JvmField var job: Any? = null
}
