package logging.upload

import eventreport.LogLevel

/**
 * Where the SDK's log lines go: the console sink (HydraLogger) and the uploader (LogUploader) each take a message
 * with its level.
 */
internal interface LogSink {
    fun log(message: String, logLevel: LogLevel)
}
