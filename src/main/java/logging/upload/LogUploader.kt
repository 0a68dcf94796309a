/*
 * Filters log messages and batches them for upload. log discards messages that shouldSkip matches
 * and launches LogLaunchBlock for the rest on an IO coroutine. upload drains pendingLogs and hands
 * the batch to uploadInChunks, which cuts it into size-bounded chunks and passes each one to
 * settings.fetchClientCredentials. uploadLogs builds one JSON payload from a list and passes it to
 * buffer.runWithTimeout.
 */
package logging.upload

import android.content.Context
import app.home.loaders.HomeStartupTask
import app.media2.MediaCodecWrapper
import blocks.LogLaunchBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import eventreport.LogLevel
import eventreport.Logger2
import hydra.net.HydraApiClient
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import R.TaskContinuation
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

internal class LogUploader(
    context: Context,
    val settings: MediaCodecWrapper,
    val uploader: HydraApiClient,
) : LogSink {
    /**
     * Thread-safe FIFO queue; each upload run polls it until it is empty.
     */
    val pendingLogs = ConcurrentLinkedQueue<RemoteLog>()
    val scope = CoroutineScope(Dispatchers.IO)
    val ioScope = CoroutineScope(Dispatchers.IO)
    val buffer = MediaCodecWrapper(1)
    val mutex = Mutex()
    val uploading = AtomicBoolean(false)

    companion object {
        val uploadKeywords =
            setOf(
                "uploading",
                "upload logs",
                "mappsdk_logs",
                "log upload",
                "estimated size",
                "chunk from",
                "failed to upload chunk",
            )

        val skipKeywords =
            setOf(
                "request body",
                "response body",
                "http request",
                "http response",
            )

        // Case-insensitive. "Uploading 3 logs" is skipped because it contains "uploading". "HTTP
        // response with logs" is skipped because it has a skip keyword plus "logs". Plain "HTTP
        // response" alone passes.
        fun shouldSkip(msg: String): Boolean {
            val lowerMsg = msg.lowercase()
            val isUploadLog = uploadKeywords.any { lowerMsg.contains(it) }
            val isLargeJson = skipKeywords.any { lowerMsg.contains(it) && (lowerMsg.contains("mappsdk_logs") || lowerMsg.contains("log_level") || lowerMsg.contains("logs")) }
            // Any message with more than ten '{' or more than ten '[' is skipped, whatever its
            // words.
            val hasManyBrackets = lowerMsg.count { it == '{' } > 10 || lowerMsg.count { it == '[' } > 10
            return isUploadLog || isLargeJson || hasManyBrackets
        }
    }

    override fun log(
        message: String,
        logLevel: LogLevel,
    ) {
        if (shouldSkip(message)) {
            return
        }

        scope.launch(block = LogLaunchBlock(this, logLevel, message))
    }

    /** Uploads what is queued (LifecycleManager calls it when the app comes to the foreground); one run at a time. */
    suspend fun upload() {
        // Only one caller can flip the flag from false to true, so an overlapping call returns at
        // once and does not wait.
        if (!uploading.compareAndSet(false, true)) {
            return
        }
        try {
            val logs = ArrayList<RemoteLog>()
            mutex.withLock {
                while (true) {
                    // poll returns null on an empty queue, which ends the loop. Entries queued
                    // after that wait for the next run.
                    logs.add(pendingLogs.poll() ?: break)
                }
            }
            uploadInChunks(logs)
        } finally {
            // Runs even when chunking throws, so a failure never blocks later runs.
            uploading.set(false)
        }
    }

    suspend fun uploadLogs(logs: List<RemoteLog>) {
        if (logs.isEmpty()) {
            return
        }

        try {
            // Shape: {"mappsdk_logs":[{"log_level":…,"message":…,"timestamp":…}, …]}, in list
            // order.
            val payload =
                JSONObject().apply {
                    val logsArray = JSONArray()
                    logs.forEach { log ->
                        logsArray.put(
                            JSONObject().apply {
                                put("log_level", log.logType)
                                put("message", log.message)
                                put("timestamp", log.timestamp)
                            },
                        )
                    }
                    put("mappsdk_logs", logsArray)
                }

            var payloadSize = 0
            try {
                // Counts UTF-8 bytes, Kotlin's default charset, so non-ASCII characters count for
                // more than one byte.
                payloadSize = payload.toString().toByteArray().size
            } catch (e: Exception) {
                // The size stays 0 when it cannot be measured
            }
            val sizeLogMessage = "Uploading ${logs.size} logs, estimated size: $payloadSize bytes"
            if (payloadSize < 65536 && !shouldSkip(sizeLogMessage)) {
                Logger2.verbose(sizeLogMessage)
            }

            buffer.runWithTimeout(
                20000L,
                TaskContinuation(
                    this,
                    payload,
                    9,
                ),
            )
        } catch (e: Exception) {
            val errorMsg = "Failed to create JSON for log upload: ${e.message}"
            if (!shouldSkip(errorMsg)) {
                Logger2.verbose(errorMsg)
            }
        }
    }

    suspend fun uploadInChunks(logs: ArrayList<RemoteLog>) {
        if (logs.isEmpty()) {
            return
        }

        var startIndex = 0
        // Each pass takes at least one entry, because chunkCount starts at 1, so startIndex always
        // moves forward and the loop ends.
        while (startIndex < logs.size) {
            val endChunkRange =
                kotlin.math.min(
                    startIndex + 15,
                    logs.size,
                )

            // Chunks hold at most 15 entries. The 50 is a fixed allowance for the payload wrapper.
            var currentSize = 50
            var chunkCount = 1
            for (i in startIndex until endChunkRange) {
                val log = logs[i]
                // Estimated size: 1.1 × message length, truncated, plus the lengths of logType and
                // timestamp, plus 80. Example: a 50,000-character message with 4- and 13-character
                // fields adds 55,097.
                currentSize += (log.message.length * 1.1).toInt() + log.logType.length + log.timestamp.length + 80
                if (currentSize > 256 * 1024) {
                    if (i == startIndex) {
                        // An oversized first entry still forms a chunk of its own
                        chunkCount = 1
                    }
                    break
                }
                chunkCount = i - startIndex + 1

                // Continuing that example, three such entries reach 165,341, which is over 128 KiB
                // with a count of 3, so the chunk ends at three.
                if (chunkCount >= 3 && currentSize > 128 * 1024) {
                    break
                }
            }

            val chunkEnd =
                kotlin.math.min(kotlin.math.min(chunkCount, logs.size - startIndex) + startIndex, logs.size)
            // subList returns a view backed by logs, not a copy.
            val chunk = logs.subList(startIndex, chunkEnd)

            try {
                settings.fetchClientCredentials(HomeStartupTask(this, 2), TaskContinuation(this, chunk, 10))
            } catch (e: Exception) {
                val errorMsg = "Failed to upload chunk from $startIndex to $chunkEnd: ${e.message}"
                if (!shouldSkip(errorMsg)) {
                    Logger2.verbose(errorMsg)
                }
            }
            // The loop advances even after a failed chunk, so later chunks are still attempted.
            startIndex = chunkEnd
        }
    }
}
