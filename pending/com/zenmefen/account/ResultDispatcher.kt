package com.zenmefen.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import intents.IntentResultListener

/**
 * SMS consent listener of CodeActivity (kind 16): the consent screen the receiver hands over is
 * started for request code 6, the code CodeActivity.onActivityResult reads the message from.
 */
class ResultDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : IntentResultListener {

    override fun onIntentResult(intent: Intent?) {
        // A null intent does nothing.
        if (intent == null) {
            return
        }
        try {
            (target as Activity).startActivityForResult(intent, 6)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
