/*
 * Declares the push-token registration and module-initialisation hooks that FCMHandlerImpl
 * implements.
 */
package com.telverix.hydra.android.sdk.push

import android.content.Context

import androidx.annotation.Keep

@Keep
interface FcmHandler {
    fun registerForPushToken(context: Context)
    fun initialiseFCMModule(context: Context)
}
