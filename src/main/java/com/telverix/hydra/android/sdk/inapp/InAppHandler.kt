/*
 * Declares the callbacks an in-app module receives: app open and background, activity start,
 * resume and stop, payload bundles, behaviour events, trigger sync, initialisation, and logout for
 * a cuid.
 */
package com.telverix.hydra.android.sdk.inapp

import android.app.Activity
import android.content.Context
import android.os.Bundle

interface InAppHandler {
    fun onAppOpen(context: Context)
    fun passInAppPayload(context: Context, payloadBundle: Bundle)
    fun syncTriggerData(context: Context)
    fun initialiseModule(context: Context)
    fun onBehaviourEvent(context: Context, eventName: String, attributes: Map<String, Any>?)
    fun onLogout(context: Context, cuid: String)
    fun onStart(currentActivity: Activity)
    fun onStop(currentActivity: Activity)
    fun onResume(currentActivity: Activity)
    fun onAppBackground(context: Context)

}
