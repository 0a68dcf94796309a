/*
 * Implements FcmHandler. Token registration is delegated to SideSheetHelper.registerForPush2.
 * Initialisation adds AppLifecycleHandler.instance to LifecycleManager.modules, guarded by the
 * shared initialized flag. Both methods catch Throwable, so Errors as well as Exceptions are only
 * logged at verbose level.
 */
package com.telverix.hydra.firebase

import android.content.Context

import app.hydra.AppLifecycleHandler
import app.lifecycle.LifecycleManager
import eventreport.Logger2
import sidesheet.SideSheetHelper

import com.telverix.hydra.android.sdk.push.FcmHandler

class FCMHandlerImpl : FcmHandler {


    override fun registerForPushToken(context: Context) {
        try {
            Logger2.verbose("Control came at FCMHandlerImpl")
            SideSheetHelper.registerForPush2(context)
        } catch (e: Throwable) {
            Logger2.verbose("Error registerForPushToken() : " + e.message)
        }


    }


    override fun initialiseFCMModule(context: Context) {
        try {
            Logger2.verbose("Control came at initialiseModule")
            // The flag is read again inside the lock, so two callers that both pass the first
            // check cannot both add the module.
            if (!AppLifecycleHandler.initialized) {
                synchronized(AppLifecycleHandler.lock) {
                    if (AppLifecycleHandler.initialized) return
                    AppLifecycleHandler.initialized = true
                    LifecycleManager.modules.add(AppLifecycleHandler.instance)
                    Logger2.verbose("initialiseModule() : Initialising FCM module")
                }
            }
        } catch (e: Throwable) {
            Logger2.verbose("Error initialiseModule() : " + e.message)
        }
    }

}
