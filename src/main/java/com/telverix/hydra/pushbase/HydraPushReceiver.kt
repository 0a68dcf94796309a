/*
 * Handles broadcasts from Hydra notifications: carousel left and right clicks, the AUTO
 * auto-advance alarm, and dismissals. Carousel actions read the NotificationPayload and id extras,
 * compute the next image index into the payload bundle, and hand that bundle to
 * PayloadProcessingTask. AUTO also re-arms itself through scheduleNextUpdate with a 15-second
 * alarm, exact when permitted and inexact otherwise. Dismissal cancels that pending alarm, matched
 * by the notification id used as request code. Synchronous steps run inside onReceive's try, so
 * their exceptions are only logged.
 */
package com.telverix.hydra.pushbase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.Keep

import app.push.MessageHandlerHolder
import app.push.PayloadProcessingTask

import com.telverix.hydra.pushbase.notification.model.NotificationPayload

import eventreport.Logger2

@Keep
class HydraPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            Logger2.verbose("-------> HydraPushReceiver onReceive() called")
            val action = intent.action
            Logger2.verbose("-------> HydraPushReceiver onReceive() will process the click action $action")
            // A null or blank action does nothing beyond the two verbose logs above.
            if (!action.isNullOrBlank()) {
                when (action) {
                    "ACTION_NOTIFICATION_CLICK_LEFT",
                    "ACTION_NOTIFICATION_CLICK_RIGHT",
                    "AUTO" -> {
                        onHandleCarouselClick(context, intent, action)
                    }
                    "ACTION_NOTIFICATION_DISMISS" -> {
                        var notificationId : Int =0

                        val payload: NotificationPayload? = intent.getParcelableExtra("HYDRA_NOTIFICATION_PAYLOAD")

                        // A missing id extra reads as 0, and that 0 becomes the PendingIntent
                        // request code when the alarm is cancelled.
                        notificationId = intent.getIntExtra("HYDRA_NOTIFICATION_ID", 0)

                        handleNotificationDismiss(context, payload, notificationId)
                    }
                    else -> {
                        Logger2.verbose("HydraPushReceiver onReceive() : Not a valid action type.")
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.verbose("-------> HydraPushReceiver onReceive() : $e")
        }
    }

    private fun onHandleCarouselClick(context: Context, intent: Intent, action: String) {
        val payload: NotificationPayload? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the class-typed getParcelableExtra overload is used; earlier
            // releases only offer the untyped one.
            intent.getParcelableExtra("HYDRA_NOTIFICATION_PAYLOAD", NotificationPayload::class.java)
        } else {
            intent.getParcelableExtra("HYDRA_NOTIFICATION_PAYLOAD")
        }

        val notificationId = intent.getIntExtra("HYDRA_NOTIFICATION_ID", 0)
        // A missing imageIndex reads as 0. A missing payload extra leaves payload, and so index
        // and mediaSize, null.
        val index = payload?.payload?.getInt("imageIndex", 0)
        val mediaSize = payload?.notificationExpandedDetails?.media?.size

        val imageIndex = when (action) {
            "ACTION_NOTIFICATION_CLICK_RIGHT" -> {
                // Right click advances and wraps: with 3 images, index 2 gives (2 + 1) % 3 = 0. A
                // null index or media size makes the !! throw, and onReceive catches and logs it,
                // so nothing is processed.
                val nextIndex = index?.let { currentIndex ->
                    mediaSize?.let { size ->
                        (currentIndex + 1) % size
                    }
                }
                nextIndex!!
            }

            "ACTION_NOTIFICATION_CLICK_LEFT" -> {
                // Left click steps back and wraps: with 3 images, index 0 gives 2 and index 2
                // gives 1. A null media list yields 0, while a known size with a null index makes
                // the !! throw.
                mediaSize.let { size ->
                    if (size != null) {
                        (if (index != null) {
                            if (index == 0) {
                                size - 1
                            } else {
                                index - 1
                            }
                        } else {
                            null
                        })!!
                    } else {
                        0
                    }
                }
            }
            
            "AUTO" -> {
                // AUTO advances like a right click and then schedules the next AUTO alarm, so each
                // AUTO broadcast arms another one until the alarm is cancelled on dismiss.
                val nextIndex = index?.let { currentIndex ->
                    mediaSize?.let { size ->
                        (currentIndex + 1) % size
                    }
                }!!
                scheduleNextUpdate(context, notificationId, payload)
                nextIndex
            }
            
            else -> {
                0
            }
        }

        // The new index and the id are written into the payload's own bundle, so
        // PayloadProcessingTask reads them, and isReNotification is set to false for this run.
        payload?.payload?.putInt("imageIndex", imageIndex)
        payload?.payload?.putBoolean("isReNotification", false)
        payload?.payload?.putInt("HYDRA_NOTIFICATION_ID", intent.getIntExtra("HYDRA_NOTIFICATION_ID", 0))

        payload?.payload?.let { data ->
            CoroutineScope(Dispatchers.IO).launch {
                PayloadProcessingTask(data, false, context).run()
            }

            // Check if carousel click has CTA
            val cta = payload?.notificationBody?.cta
            if (!cta?.action.isNullOrBlank()) {
                Logger2.debug("Carousel click has CTA, triggering deep link handling: $cta")

                MessageHandlerHolder.getInstance()
            } else {
                Logger2.debug("Carousel click has no CTA, only updating notification")
            }

            MessageHandlerHolder.getInstance()?.let { handler ->

            }
                ?: run {
                    Logger2.error("CRITICAL: MessageHandler null on carousel click - notification may not be dismissed")
                }
        }
    }

    /**
     * Handle notification dismiss events for DLR tracking
     */
    private fun handleNotificationDismiss(context: Context, payload: NotificationPayload?, notificationId: Int) {
        // Beyond this log, only the pending auto-advance is cancelled for a null payload. The id
        // is written into the bundle before the handler lookup.
        Logger2.verbose("-------> handleNotificationCleared() called")

        // Cancel any pending auto-advance for this notification so it is not re-rendered.
        val autoIntent = Intent(context, HydraPushReceiver::class.java).apply { action = "AUTO" }
        // FLAG_NO_CREATE returns the existing AUTO PendingIntent for this id, or null, so nothing
        // is created just to be cancelled. Matching needs the same action, component and request
        // code as in scheduleNextUpdate; extras play no part in the match.
        PendingIntent.getBroadcast(
            context,
            notificationId,
            autoIntent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )?.let { pending ->
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pending)
            // Cancelling the PendingIntent as well as the alarm means a later FLAG_NO_CREATE
            // lookup no longer finds it.
            pending.cancel()
        }

        payload?.payload?.putBoolean("isReNotification", false)
        payload?.payload?.putInt("HYDRA_NOTIFICATION_ID", notificationId)

        payload?.let {
            MessageHandlerHolder.getInstance()?.let { handler ->

            }
                ?: run {

                    Logger2.error("CRITICAL: MessageHandler null on notification dismiss - DLR dismiss event lost")
                    Logger2.error("This may indicate React Native MessageHandler initialization timing issue")
                }
        }
    }

    /**
     * Checks exact-alarm permission, logs the status, and checks again before arming.
     * canScheduleExactAlarms applies from Android 12 (S); earlier releases need no permission.
     * Without permission it goes straight to the inexact fallback.
     */
    private fun scheduleNextUpdate(context: Context, notificationId: Int, payload: NotificationPayload?) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        
        val apiLevel = Build.VERSION.SDK_INT
        val canScheduleExact = if (apiLevel >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        } else {
            true
        }
        val exactPermissionStatus = if (canScheduleExact) {
            "App CAN schedule exact alarms"
        } else {
            "App CANNOT schedule exact alarms - permission needed"
        }

        Logger2.verboseTagged("AlarmPermissionUtils", "Exact alarm status: $exactPermissionStatus (Android API $apiLevel)")

        val canScheduleExactNow = if (apiLevel >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        } else {
            true
        }
        if (!canScheduleExactNow) {
            Logger2.verbose("HydraPushReceiver: Cannot schedule exact alarms. Exact alarm permission not granted.")
            // Fall back to an inexact alarm
            scheduleInexactAlarmFallback(context, notificationId, payload, alarmManager)
            return
        }
        
        // Action AUTO on this receiver, with the notification id as request code, matches the
        // intent that handleNotificationDismiss cancels. The payload and id extras let the next
        // AUTO broadcast read them.
        val intent = Intent(context, HydraPushReceiver::class.java).apply {
            action = "AUTO"
            putExtra("HYDRA_NOTIFICATION_PAYLOAD", payload)
            putExtra("HYDRA_NOTIFICATION_ID", notificationId)
        }
        
        // FLAG_UPDATE_CURRENT reuses any pending AUTO intent for this id and replaces its extras.
        // Setting an alarm with that same PendingIntent replaces the earlier alarm, so one
        // auto-advance stays pending per notification.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        // setExactAndAllowWhileIdle can fire even in low-power idle. A SecurityException drops to
        // the inexact fallback; any other exception is only logged, and no alarm is set.
        try {
            // Schedule next update with exact alarm
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 15000, // 15 seconds delay
                pendingIntent
            )
            Logger2.verbose("HydraPushReceiver: Successfully scheduled next update with exact alarm")
        } catch (e: SecurityException) {
            Logger2.error("HydraPushReceiver: SecurityException when scheduling exact alarm: ${e.message}")
            scheduleInexactAlarmFallback(context, notificationId, payload, alarmManager)
        } catch (e: Exception) {
            Logger2.error("HydraPushReceiver: Exception when scheduling alarm: ${e.message}")
        }
    }
    
    // Fallback method when exact alarms fail
    private fun scheduleInexactAlarmFallback(
        context: Context,
        notificationId: Int,
        payload: NotificationPayload?,
        alarmManager: AlarmManager
    ) {
        // Uses the same AUTO action and request code as scheduleNextUpdate, so dismissal cancels
        // this alarm too.
        val intent = Intent(context, HydraPushReceiver::class.java).apply {
            action = "AUTO"
            putExtra("HYDRA_NOTIFICATION_PAYLOAD", payload)
            putExtra("HYDRA_NOTIFICATION_ID", notificationId)
        }
        
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        // set() lets the system defer delivery, so the update may arrive later than 15 seconds.
        // Failures are only logged.
        try {
            // Use set() instead of setExactAndAllowWhileIdle
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 15000,
                pendingIntent
            )
            Logger2.verbose("HydraPushReceiver: Scheduled inexact alarm as fallback")
        } catch (e: Exception) {
            Logger2.error("HydraPushReceiver: Failed to schedule inexact alarm: ${e.message}")
        }
    }
}
