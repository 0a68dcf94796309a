/*
 * Checks that ReceiverCallback, built with 13, reacts to an SMS Retriever broadcast by forwarding
 * the consent intent to its listener only when the status is SUCCESS. Each test installs a
 * listener that records every intent it gets, builds the broadcast with smsRetrieved and calls
 * onReceive directly with the application context, with Robolectric providing the Android runtime.
 */
package app.core3

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReceiverCallbackTest {

    /**
     * Builds the broadcast the receiver reads: the SMS_RETRIEVED action with a Status extra and
     * the consent intent, which may be null as on a timeout.
     */
    private fun smsRetrieved(statusCode: Int, consent: Intent?) =
        Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)

    @Test
    fun successfulRetrievalHandsTheConsentIntentToTheListener() {
        val received = ArrayList<Intent?>()
        // The listener is set before onReceive, because the receiver reports only through it.
        val receiver = ReceiverCallback(13).apply { listener = IntentResultListenerOf(received) }
        val consent = Intent("consent.screen")

        receiver.onReceive(ApplicationProvider.getApplicationContext(), smsRetrieved(CommonStatusCodes.SUCCESS, consent))

        assertEquals(1, received.size)
        // The consent intent's own action arrives, so the extra is handed over as it was put in.
        assertEquals("consent.screen", received[0]!!.action)
    }

    @Test
    fun timeoutLeavesTheListenerUntold() {
        val received = ArrayList<Intent?>()
        val receiver = ReceiverCallback(13).apply { listener = IntentResultListenerOf(received) }

        // TIMEOUT comes with no consent intent, so nothing is recorded, not even null.
        receiver.onReceive(ApplicationProvider.getApplicationContext(), smsRetrieved(CommonStatusCodes.TIMEOUT, null))

        assertTrue(received.isEmpty())
    }

    /**
     * Records each delivered intent, null included, in call order so the tests can count calls.
     */
    private class IntentResultListenerOf(val into: MutableList<Intent?>) : intents.IntentResultListener {
        override fun onIntentResult(intent: Intent?) {
            into.add(intent)
        }
    }
}
