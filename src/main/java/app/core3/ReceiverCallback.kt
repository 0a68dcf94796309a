package app.core3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.os.BundleCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import intents.IntentResultListener

/**
 * Broadcast receiver whose role is chosen by [kind]. Kind 13 is the SMS user-consent receiver the
 * sign-in and code screens register for SMS_RETRIEVED: on a successful retrieval it hands the
 * consent screen's intent to [listener], which launches it.
 */
class ReceiverCallback(@JvmField val target: Any?, @JvmField val kind: Int) : BroadcastReceiver() {

    constructor(kind: Int) : this(null, kind)

    @JvmField
    var listener: IntentResultListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (kind != 13 || SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        val status = BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_STATUS, Status::class.java) ?: return
        // A timeout or any other failure status leaves the listener untold.
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            listener?.onIntentResult(BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java))
        }
    }
}
