/*
 * Runs PayloadProcessingTask on an empty Bundle with a MessageHandler registered and a LogSink
 * collecting every ERROR line, then checks those lines. In the normal setup no line mentions a
 * MessageHandler timeout. When the preferences ReportUtils reads hold the user id as an int,
 * processing still returns and the lines report that the shared preference helper is not
 * initialized.
 */
package app.push

import android.os.Bundle
import com.telverix.hydra.android.sdk.HydraConfig
import encryption.EncryptionUtils
import eventreport.LogLevel
import eventreport.Logger2
import eventreport.ReportUtils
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
        val errors = errorsLoggedByPayload()
        assertTrue(errors.toString(), errors.none { it.contains("MessageHandler timeout") })
    }

    @Test
    fun payloadIsProcessedWhenTheStoredUserIdCannotBeRead() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        EncryptionUtils.initialize(app, HydraConfig(app, "account-1", true))
        // The user id is stored as a number, so reading it as text fails on every log line.
        val damaged = app.getSharedPreferences("damaged_hydra_prefs", 0)
        // commit writes before returning, so the int is in place before the task first reads the
        // preferences.
        damaged.edit().putInt("CUID", 7).commit()
        val secure = ReportUtils.encryptedSharedPrefs
        // ReportUtils.encryptedSharedPrefs is static and shared by all tests. It is swapped for
        // the damaged preferences here, and the finally block restores the original even if
        // processing throws.
        ReportUtils.encryptedSharedPrefs = damaged
        val errors = try {
            errorsLoggedByPayload()
        } finally {
            ReportUtils.encryptedSharedPrefs = secure
        }
        assertTrue(errors.toString(), errors.any { it.contains("Shared Pref Helper not initialized") })
    }

    /** Processes an empty payload with a message handler registered and returns the lines it logged at ERROR. */
    private suspend fun errorsLoggedByPayload(): List<String> {
        // The handler ignores the permission response; being present in MessageHandlerHolder
        // during the run is all that matters.
        val handler = object : MessageHandler {
            override fun eventPushPermissionResponse(granted: Boolean) {}
        }
        val errors = ArrayList<String>()
        val sink = object : LogSink {
            override fun log(message: String, logLevel: LogLevel) {
                // Only ERROR lines are kept, so warnings and lower levels never reach the
                // assertions.
                if (logLevel == LogLevel.ERROR) errors.add(message)
            }
        }
        // Both registries are global lists, which is why the finally block removes the sink and
        // handler again so they cannot collect output or linger in later tests.
        MessageHandlerHolder.messageHandlers.add(handler)
        Logger2.loggers.add(sink)
        try {
            // run is awaited inside this suspend function, so the errors list is complete before
            // it is returned.
            PayloadProcessingTask(Bundle(), false, RuntimeEnvironment.getApplication()).run()
        } finally {
            Logger2.loggers.remove(sink)
            MessageHandlerHolder.messageHandlers.remove(handler)
        }
        return errors
    }
}
