/*
 * Writes SDK messages to Logcat under one fixed tag. The priority comes only from
 * HydraUserManager.consoleLogLevel, not from the logLevel argument.
 */
package logging.upload

import android.util.Log
import app.analytics2.HydraUserManager
import eventreport.LogLevel

internal class HydraLogger : LogSink {
    override fun log(
        message: String,
        logLevel: LogLevel,
    ) {
        // Mapping: 0 error, 1 warn, 2 info, 3 debug, 4 verbose. Any other value, such as -1 or 5,
        // drops the message.
        when (HydraUserManager.consoleLogLevel) {
            0 -> {
                message.sendToHydra(
                    tag = "HYDRA CAPILLARY SDK",
                    level = Log::e,
                )
            }
            1 -> {
                message.sendToHydra(
                    tag = "HYDRA CAPILLARY SDK",
                    level = Log::w,
                )
            }
            2 -> {
                message.sendToHydra(
                    tag = "HYDRA CAPILLARY SDK",
                    level = Log::i,
                )
            }
            3 -> {
                message.sendToHydra(
                    tag = "HYDRA CAPILLARY SDK",
                    level = Log::d,
                )
            }
            4 -> {
                message.sendToHydra(
                    tag = "HYDRA CAPILLARY SDK",
                    level = Log::v,
                )
            }
            else -> {
                // no op
            }
        }
    }

    private companion object {
        /**
         * Calls the given android.util.Log function with the tag and the receiver string; log
         * ignores the Int it returns.
         */
        private fun String.sendToHydra(
            tag: String,
            level: (tag: String?, Message: String) -> Int,
        ) = level(tag, this)
    }
}
