/*
 * Declares the app-open and logout hooks that PushBaseHandlerImpl implements.
 */
package com.telverix.hydra.android.sdk.push

import android.content.Context

interface PushBaseHandler {
    fun onAppOpen(context: Context)
    fun onLogOut(context: Context)
}
