package intents

import android.content.Intent

/**
 * Told the intent the SMS receiver got (the SMS user-consent screen to launch); GuestActivity's
 * listeners launch it for a result.
 */
fun interface IntentResultListener {
    fun onIntentResult(intent: Intent?)
}
