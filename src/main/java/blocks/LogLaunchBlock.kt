package blocks

import eventreport.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import logging.upload.LogUploader
import logging.upload.RemoteLog

/**
 * What LogUploader.log launches for a message that passed its filter: the line is queued, with its level's name and
 * the time in milliseconds, until LogUploader.upload() sends the queue.
 */
internal class LogLaunchBlock(
    private val uploader: LogUploader,
    private val logLevel: LogLevel,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        uploader.mutex.withLock {
            uploader.pendingLogs.add(RemoteLog(logLevel.name, message, System.currentTimeMillis().toString()))
        }
    }
}
