package app.events

import android.content.Context
import android.content.SharedPreferences
/* Left out of the build (README): copies Facebook SDK's on-device install ping internals (imports), which no served version exposes.
import app.analytics.AppEventType
import app.analytics.AppEventsLogger
*/
import app.crash.CrashGuard

/**
 * Runnable that picks its work by mode: 0 tracks an install through AppContext, any other value
 * sends a one-time install event.
 */
class AppEventTask(
    val context: Context,
    val applicationId: String?,
    val mode: Int
   ): Runnable{

    override fun run() {
        when(mode){
            0 ->{
                // Skips work once CrashGuard tracks this task; failures are reported to CrashGuard
                // instead of being thrown.
                if (CrashGuard.isTracked(this)) return
                try {
                    val localContext = context
                    val localApplicationId = applicationId
                    AppContext.trackInstall(localContext, localApplicationId)
                }catch (t: Throwable) {
                    CrashGuard.reportCrash(t, this);
                }
                return
            }else ->{
            /* Left out of the build (README): copies Facebook SDK's OnDeviceProcessingManager install-ping internals, which no served version exposes.
            if (CrashGuard.isTracked(this)) {
                return
            }
            try {
                val preferences: SharedPreferences = context.getSharedPreferences(
                    "com.facebook.sdk.attributionTracking",
                    Context.MODE_PRIVATE
                )
                // The key is per application id; a null id throws here and the outer catch reports
                // it.
                val pingKey : String = applicationId!! + "pingForOnDevice"
                val lastPingTime = preferences.getLong(pingKey, 0)
                // Zero means no ping is recorded yet, so the install event goes out at most once
                // per id on this device.
                if (lastPingTime == 0L) {
                    if (!CrashGuard.isTracked(AppEventsLogger::class.java)) {
                        try {
                            AppEventsLogger.instance.sendEvents(
                                AppEventType.MOBILE_APP_INSTALL,
                                applicationId,
                                emptyList<Any>()
                            )
                        } catch (t: Throwable) {
                            CrashGuard.reportCrash(t, AppEventsLogger::class.java)
                        }
                    }
                    // The timestamp is stored even if sending failed or was skipped, so there is
                    // no retry.
                    val editor : SharedPreferences.Editor = preferences.edit()
                    editor.putLong(pingKey, System.currentTimeMillis())
                    editor.apply()

                }


            } catch (t: Throwable) {
                CrashGuard.reportCrash(t, this)
            }
            */
        }
        }
    }

}
