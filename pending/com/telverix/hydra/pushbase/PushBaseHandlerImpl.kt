/*
 * Implements PushBaseHandler's two hooks. On app open it forwards the event to the tracker's
 * current category and sets up notification channels. On logout it triggers pending-data work and
 * cancels shown notifications. Each hook runs its steps in one try block, so an exception skips
 * that hook's remaining steps and is only logged.
 */
package com.telverix.hydra.pushbase

import kotlinx.coroutines.launch

import android.content.Context
import android.os.Build

import permission.NotificationPermissionUtils
import provider.SdkProvider
import app.push.MessageHandlerHolder
import scopes.AppScope
import app.util2.AppUtils

import com.telverix.hydra.android.sdk.push.PushBaseHandler

import eventreport.LogLevel
import eventreport.Logger2

class PushBaseHandlerImpl : PushBaseHandler {
    override fun onAppOpen(context: Context) {
        Logger2.verbose("onAppOpen is called")

        try {
            val endpointNameTracker =  SdkProvider.getEndpointNameTracker(context)
            if (endpointNameTracker != null) {
                val category = endpointNameTracker.state.category
                if (category != null) {
                    // The category's onAppOpen runs in a coroutine on AppScope.scope, so the
                    // channel setup below goes ahead without waiting for it.
                    AppScope.scope.launch {
                        category.onAppOpen(context)
                    }
                }
            }
            NotificationPermissionUtils.createNotificationChannel(
                context,
                NotificationPermissionUtils.isNotificationPermissionGranted(context)
            )
            // Below Android 13 (TIRAMISU) there is no runtime notification permission, so these
            // channels are always created. From 13 on, they are created only once permission is
            // granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                AppUtils.createHydraChannels2(context)
            } else {
                if (NotificationPermissionUtils.isNotificationPermissionGranted(context)) {
                    AppUtils.createHydraChannels2(context)
                }
            }
        } catch (e: Exception) {
            Logger2.error("Error in onAppOpen: ${e.message}")
        }
    }

    override fun onLogOut(context: Context) {
        Logger2.verbose("onLogOut is called")

        try {
            // A null handler only produces a warning; the work trigger and the notification cancel
            // below still run.
            MessageHandlerHolder.getInstance()?.let { handler ->
            } ?: run {
                Logger2.log("MessageHandler null during logout - some cleanup may be skipped", LogLevel.WARN)
            }
            MessageHandlerHolder.triggerWorkManagerForPendingData(context)
            Logger2.debug("DLR WorkManager cleanup completed")
            // Cancel all notifications
            AppUtils.cancelAllNotifications(context)

        } catch (e: Exception) {
            Logger2.error("Error in onLogOut: ${e.message}")
        }

    }
}
