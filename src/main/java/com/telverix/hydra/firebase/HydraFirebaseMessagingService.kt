/*
 * Receives FCM messages and token refreshes. ActionHandler.isFromHydraSender checks each message's
 * data map. Hydra payloads go to PushStub.passPushPayload2; any other message is handed to every
 * listener in PushListenerRegistry. A new token reaches SideSheetHelper.processPushToken2 only
 * when the FCM config is enabled. Both handlers catch and log exceptions, so a failure is not
 * passed back to the Firebase service.
 */
package com.telverix.hydra.firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.hydra.PushStub
import app.push.ActionHandler
import app.analytics2.HydraUserManager
import listeners.PushListenerRegistry

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import eventreport.LogLevel
import eventreport.Logger2

import sidesheet.SideSheetHelper

class HydraFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            val data = message.data
            Logger2.log("FCM Push received: $data", LogLevel.INFO)

            // ActionHandler.sharedInstance and PushStub.instance are created lazily. Each is
            // checked again under its class lock, so two threads that pass the first check do not
            // both create one.
            if (ActionHandler.sharedInstance == null) {
                synchronized(ActionHandler::class.java) {
                    if (ActionHandler.sharedInstance == null) {
                        ActionHandler.sharedInstance = ActionHandler(0)
                    }
                }
            }

            (ActionHandler.sharedInstance as ActionHandler).let {
                if (ActionHandler.isFromHydraSender(data)) {
                    Logger2.debug("Processing Hydra push payload : $data")
                    if (PushStub.instance == null) {
                        synchronized(PushStub::class.java) {
                            if (PushStub.instance == null) {
                                PushStub.instance = PushStub(0)
                            }
                        }
                    }
                    PushStub.passPushPayload2(applicationContext, data)
                } else {
                    Logger2.debug("onMessageReceived() : Non-Hydra push payload received")
                    // Forward the message once for each registered listener
                    for (listener in PushListenerRegistry.getListeners()) {
                        // Each listener gets its own coroutine on Dispatchers.Main, so
                        // onMessageReceived returns before any listener runs. A listener's
                        // exception is not caught by this try.
                        CoroutineScope(Dispatchers.Main).launch {
                            listener(message)
                        }
                    }
                }
            }


        } catch (e: Exception) {
            Logger2.error("Error : Push Notification onMessageReceived() : " + e.message)
        }
    }

    override fun onNewToken(token: String) {
        try {
            Logger2.debug("onNewToken() : Push Token $token")

            println("Inside RegistrationHandler.shouldRegisterForPush()")
            // A null config, a null fcmConfig or a null enabled flag all count as disabled, so the
            // token is dropped.
            if (!(HydraUserManager.config?.fcmConfig?.enabled ?: false)) {
                return
            }

            // Process the new token for registration
            SideSheetHelper.processPushToken2(applicationContext, token)

        } catch (e: Exception) {
            Logger2.debug("Error : " + e.message + " onNewToken")
        }
    }


}
