/*
 * Immutable log record of three strings, serialized into upload JSON.
 */
package logging.upload

internal data class RemoteLog(
    val logType: String,
    val message: String,
    val timestamp: String,
) {
    override fun toString(): String = "RemoteLogs(logType=$logType, message=$message, timestamp=$timestamp)"
}
