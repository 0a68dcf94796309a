package app.push

import android.os.Bundle
import com.telverix.hydra.android.sdk.HydraConfig
import encryption.EncryptionUtils
import eventreport.LogLevel
import eventreport.Logger2
import kotlinx.coroutines.runBlocking
import logging.upload.LogSink
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayloadProcessingTaskTest {

    @Test
    fun payloadWithARegisteredHandlerReportsNoTimeout() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        EncryptionUtils.initialize(app, HydraConfig(app, "account-1", true))
        val handler = object : MessageHandler {
            override fun eventPushPermissionResponse(granted: Boolean) {}
        }
        val errors = ArrayList<String>()
        val sink = object : LogSink {
            override fun log(message: String, logLevel: LogLevel) {
                if (logLevel == LogLevel.ERROR) errors.add(message)
            }
        }
        MessageHandlerHolder.messageHandlers.add(handler)
        Logger2.loggers.add(sink)
        try {
            PayloadProcessingTask(Bundle(), false, app).run()
        } finally {
            Logger2.loggers.remove(sink)
            MessageHandlerHolder.messageHandlers.remove(handler)
        }
        assertTrue(errors.toString(), errors.none { it.contains("MessageHandler timeout") })
    }
}
