/*
 * Classifies why an activity is being destroyed, based on its current state flags.
 */
package com.garvatro.components.redirecthandler.webview

import android.app.Activity

internal enum class HostActivityDestructionCause {
    RECREATION,
    FINISH,
    OTHER;

    companion object {
        fun of(activity: Activity): HostActivityDestructionCause {
            // A configuration change takes priority over finishing; if neither applies, the cause
            // is OTHER.
            return if (activity.isChangingConfigurations) RECREATION
            else if (activity.isFinishing) FINISH
            else OTHER
        }
    }
}
