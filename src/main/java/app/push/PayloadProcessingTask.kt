/*
 * Waits inside a coroutine for the SDK instance and then for a registered message handler after a
 * push payload arrives. run polls EncryptionUtils.getSdk every 300 ms for up to 50 checks and
 * stops early if no SDK appears. It then polls MessageHandlerHolder up to 20 times. Timeouts only
 * log errors, and any exception is logged and rethrown.
 */
package app.push

import android.content.Context
import android.os.Bundle

import com.telverix.hydra.android.sdk.HydraConfig

import eventreport.LogLevel
import eventreport.Logger2

import app.analytics2.HydraUserManager

import kotlinx.coroutines.delay

import encryption.EncryptionUtils

/**
 * The Context is used for every SDK lookup. run suspends in delay, so it must be called from a
 * coroutine.
 */
class PayloadProcessingTask(
    private val payload: Bundle,
    private val isFromPullRoute: Boolean,
    private val context: Context
) {

    suspend fun run() {
        try {
            Logger2.log("Processing push payload: $payload, isFromPullRoute: $isFromPullRoute", LogLevel.INFO)
            EncryptionUtils.getSdk(context)
            MessageHandlerHolder.getMessageHandler()

            // i counts failed checks. The 50th failure breaks before its delay, so there are at
            // most 49 waits of 300 ms.
            var i = 0
            val maxCount = 50

            // Wait until the SDK instance becomes available
            while (true) {
                if (EncryptionUtils.getSdk(context) != null) {
                    break
                }

                i++
                Logger2.debug("[RN-DEBUG] SDK not ready - Wait attempt $i/$maxCount")

                // This is checked only at the fifth failure, so these messages appear at most once
                // per run.
                if (i == 5 && HydraUserManager.config == null) {
                    Logger2.error("[RN-CRITICAL] SDK completely uninitialized - defaultConfig is NULL")
                    Logger2.error("[RN-CRITICAL] React Native app has not called SDK initialization yet")
                    Logger2.error("[RN-CRITICAL] FCM notification arrived before SDK setup")
                }

                if (i >= maxCount) {
                    Logger2.error("CRITICAL: SDK initialization timeout after ${maxCount * 300}ms")
                    Logger2.error("This may cause DLR events to be lost for React Native apps")
                    break
                }

                if (EncryptionUtils.getSdk(context) == null) {
                    delay(300)
                    Logger2.verbose("onMessageReceived(): delayed for 300 ms (attempt $i)")
                }
            }

            // Read again because the loop can end by timeout as well as by success. A null here
            // ends processing.
            val finalSdk = EncryptionUtils.getSdk(context)
            if (finalSdk == null) {
                Logger2.error("CRITICAL: Failed to get SDK instance - DLR events will be lost")
                return
            }

            Logger2.debug("SDK account ID: ${(finalSdk.getCoreState().config as HydraConfig?)?.accountId}")

            var handlerWaitCount = 0
            val maxHandlerWait = 20

            // Each of up to 20 passes waits 300 ms (6000 ms in total) until a handler is registered.
            while (handlerWaitCount < maxHandlerWait && MessageHandlerHolder.getMessageHandler() == null) {
                handlerWaitCount++
                Logger2.debug("MessageHandler not ready - Wait attempt $handlerWaitCount/$maxHandlerWait")
                delay(300)
                MessageHandlerHolder.getMessageHandler()
            }
            // With or without a handler, run returns normally; only the missing case logs errors
            // first.
            if (MessageHandlerHolder.getMessageHandler() != null) return
            Logger2.error("CRITICAL: MessageHandler timeout - DLR processing failed")
            Logger2.error("This indicates MessageHandler initialization issue in React Native app")
        } catch (e: Exception) {
            Logger2.error("Error handling push payload: ${e.message}")
            // Rethrown so the caller also sees failures, including cancellation thrown from delay.
            throw e
        }
    }
}
