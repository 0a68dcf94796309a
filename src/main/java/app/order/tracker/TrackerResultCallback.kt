/*
 * One ActivityResultCallback type that serves three kinds of result; mode decides how the untyped
 * result is cast and what follows. Mode 0 treats it as a permission grant and dials the fragment's
 * phone number. Mode 1 treats it as an ActivityResult and rechecks location settings. Any other
 * mode treats it as a grant that triggers getDeviceLocation. Pairing a mode with the wrong T
 * throws ClassCastException.
 */
package app.order.tracker

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment

class TrackerResultCallback<T>(private val fragment: OrderNewTrackerFragment, private val mode: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (mode) {
            0 -> {
                val granted = result as Boolean
                if (granted) {
                    // A grant with an empty phone number dials nothing.
                    if (fragment.phoneNumber.length > 0) {
                        fragment.dialNumber(fragment.phoneNumber)
                    }
                }
            }
            1 -> {
                // Only the type is checked and the result code is ignored, so settings are
                // rechecked whether the user accepted or declined.
                result as ActivityResult
                fragment.checkLocationSettings()
            }
            else -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    fragment.getDeviceLocation()
                }
            }
        }

    }
}
