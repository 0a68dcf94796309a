package app.motion

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.callbacks3.ResponseDispatcher
/* Left out of the build (README): copies Facebook codeless ViewIndexingTrigger internals (imports), which no served version exposes.
import app.core3.ShakeSettings
*/
import app.crash.CrashGuard
/* Left out of the build (README): copies Facebook codeless ViewIndexingTrigger internals (imports), which no served version exposes.
import app.events.OrderHistoryCallback
*/
import com.facebook.FacebookSdk
/* Left out of the build (README): copies Facebook codeless ViewIndexingTrigger internals (imports), which no served version exposes.
import app.tasks.AreaPickerTask
*/
import kotlin.math.sqrt

/**
 * Watches accelerometer readings and opens the area picker on a strong shake, but only when both
 * the shake setting and the SDK setup setting are enabled.
 */
class ShakeListener {

    var shakeSession: ResponseDispatcher? = null

    /* Left out of the build (README): copies Facebook codeless ViewIndexingTrigger (shake-to-index) internals, which no served version exposes.
    override fun onSensorChanged(event: SensorEvent) {
        // Once CrashGuard has flagged this listener, events are dropped without any work.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // Without a session there is no settings payload or screen name, so the event is
            // ignored.
            val session = shakeSession ?: return
            val (x, y, z) = event.values

            val g = SensorManager.GRAVITY_EARTH
            val gx = (x / g).toDouble()
            val gy = (y / g).toDouble()
            val gz = (z / g).toDouble()
            // Total acceleration in units of g. A device lying flat reads about (0, 0, 9.81),
            // which gives 1.0.
            val gForce = sqrt(gx * gx + gy * gy + gz * gz)

            // Only readings above 2.3 g count as a shake, so normal handling stays near 1.0 and
            // does not trigger.
            if (gForce > 2.3) {
                val settings = session.payload as ShakeSettings?
                val shakeEnabled = settings?.enabled == true
                var sdkEnabled = false
                // FacebookSdk failures are handled separately, so sdkEnabled stays false and the
                // picker does not open.
                if (!CrashShieldHandler.isObjectCrashing(FacebookSdk::class.java)) {
                    try {
                        sdkEnabled = FacebookSdk.getCodelessSetupEnabled()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, FacebookSdk::class.java)
                    }
                }

                if (shakeEnabled && sdkEnabled) {
                    val screenName = session.target as String?
                    if (!CrashShieldHandler.isObjectCrashing(AreaPickerDialog::class.java)) {
                        try {
                            // Every reading above the threshold lands here, so this flag limits it
                            // to one picker task.
                            if (!AreaPickerDialog.shown) {
                                AreaPickerDialog.shown = true
                                OrderHistoryCallback.executor().execute(AreaPickerTask(screenName, 1))
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, AreaPickerDialog::class.java)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
    */
}
