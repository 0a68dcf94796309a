/*
 * Receives activity results for MainActivity in two modes set by callbackType. Mode 0 expects an
 * ActivityResult, and any other mode expects a Boolean permission outcome. A result of the other
 * type throws on the cast.
 */
package com.zenmefen.main

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.zenmefen.utils.helper.SessionStore2

class MainResultCallback(private val activity: MainActivity, private val callbackType: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        if (callbackType == 0) {
            val activityResult = result as ActivityResult
            // Only RESULT_OK updates the drawer header, and only when a customer is stored.
            if (activityResult.resultCode == Activity.RESULT_OK) {
                if (SessionStore2.getInstance().hasCustomer()) activity.updateDrawerHeader()
                // The signed-in customer's sign-in and push token with the analytics SDK (MainDeferredTask 2).
                activity.binding.root.post(MainDeferredTask(activity, 2))
            }
        } else {
            val allGranted = result as kotlin.Boolean
            // Any exception from syncPushPreferences is caught here.
            try {
                if (allGranted) activity.pendingReload = true
                activity.syncPushPreferences(allGranted)
            } catch (e: java.lang.Exception) {
                e.message
            }
        }
    }
}
