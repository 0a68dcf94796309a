/*
 * Shows no screen of its own. On creation it checks whether the app may post notifications and, on
 * Android 13 and later, asks the user if it may not. The registered launcher passes the user's
 * answer to every handler in MessageHandlerHolder.messageHandlers and to
 * ReportUtils.updatePushPermission, then finishes the activity. On older versions, or when the
 * permission is already held, the activity finishes at once and no handler is told.
 */
package com.telverix.hydra.pushbase.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import eventreport.Logger2
import app.push.MessageHandlerHolder
import eventreport.ReportUtils

internal class PermissionActivity : AppCompatActivity() {

    /**
     * Registered as a property initializer, so it is in place before the activity is started, as
     * the activity result API requires; launching it is the only path that reaches the handlers.
     */
    val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        Logger2.verbose("permission is $granted")
        for (handler in MessageHandlerHolder.messageHandlers) {
            handler.eventPushPermissionResponse(granted)
        }

        ReportUtils.updatePushPermission(applicationContext, granted)

        // kill the activity immediately
        finish()
    }

    private fun requestNotificationPermission() {
        // Below Android 13 there is no runtime notification permission to ask for, so control
        // falls through to finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val havePermission = try {
                applicationContext.packageManager.checkPermission(Manifest.permission.POST_NOTIFICATIONS,
                    applicationContext.packageName) == PackageManager.PERMISSION_GRANTED
            } catch (e: Exception) {
                Logger2.verboseTagged(
                    "NIMBUS PUSH SDK",
                    "Checking push permission resulted in exception: ${e.message}"
                )
                // Fallback to requesting POST_NOTIFICATION permission and let the system
                // decide the outcome.
                false
            }
            if (!havePermission) {
                Logger2.verbose("Application is requesting for push notification permissions")
                requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                // Returning without finish keeps the activity alive until the launcher callback
                // finishes it.
                return
            }
        }
        Logger2.verbose("Application has push notification permissions")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestNotificationPermission()
    }
}
