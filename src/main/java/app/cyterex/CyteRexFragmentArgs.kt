/*
 * Holds the navigation argument of one screen: a required string read from the bundle key
 * "digital_coupon". `fromBundle` throws `IllegalArgumentException` when the key is absent or its
 * value is null.
 */
package app.cyterex

import android.os.Bundle
import androidx.navigation.NavArgs

data class CyteRexFragmentArgs(val cyteRex: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CyteRexFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = CyteRexFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both throw, but with different
            // messages.
            if (!bundle.containsKey("digital_coupon")) {
                throw IllegalArgumentException("Required argument \"digital_coupon\" is missing and does not have an android:defaultValue")
            }
            val cyteRex = bundle.getString("digital_coupon")
                ?: throw IllegalArgumentException("Argument \"digital_coupon\" is marked as non-null but was passed a null value.")
            return CyteRexFragmentArgs(cyteRex)
        }
    }
}
