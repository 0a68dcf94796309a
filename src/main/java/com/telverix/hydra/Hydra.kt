package com.telverix.hydra

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat
import com.telverix.hydra.pushbase.notification.model.CTA
import com.telverix.hydra.pushbase.notification.model.CTATYPE

/**
 * The analytics SDK's entry for a tapped push notification (PushActionActivity hands it the
 * click intent). The call to action travels in the intent as "HYDRA_NOTIFICATION_ACTION"; a
 * deep-link or external-URL action with a link opens that link, any other click, or a link no app can open, opens nothing.
 */
class Hydra private constructor(private val context: Context) {

    /**
     * Opens the link of the click's call to action. A missing intent or missing extras throw
     * IllegalStateException. Returns whether a link was opened.
     */
    fun handleIntentForPush(intent: Intent?): Boolean {
        val clickIntent = intent ?: throw IllegalStateException("Intent cannot be null")
        clickIntent.extras ?: throw IllegalStateException("Intent extras cannot be empty")
        val action = IntentCompat.getParcelableExtra(clickIntent, "HYDRA_NOTIFICATION_ACTION", CTA::class.java)
            ?: return false
        val link = action.action
        if (link.isNullOrBlank()) {
            return false
        }
        return when (action.type) {
            CTATYPE.DEEP_LINK, CTATYPE.EXTERNAL_URL -> {
                val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(view)
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: Hydra? = null

        @JvmStatic
        fun getInstance(context: Context): Hydra =
            instance ?: synchronized(this) {
                instance ?: Hydra(context.applicationContext ?: context).also { instance = it }
            }
    }
}
