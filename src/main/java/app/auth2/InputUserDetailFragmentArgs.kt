/*
 * Rebuilds the detail screen's five navigation arguments from a Bundle and fails fast when a
 * required string is absent or null. The keys match those that ActionLoginToOtp writes. As a data
 * class it gives value equality over all five values.
 */
package app.auth2

import android.os.Bundle
import androidx.navigation.NavArgs

data class InputUserDetailFragmentArgs(
    @JvmField
    val phoneNumber: String,
    @JvmField
    val customerId: String,
    val givenName: String,
    val isVerified: Boolean = false,
    val isGuest: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputUserDetailFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = InputUserDetailFragmentArgs::class.java.classLoader

            val phoneNumber = if (bundle.containsKey("phoneNumber")) {
                bundle.getString("phoneNumber")
                    ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }

            // The two flags are optional: a Bundle with no isVerified key yields false, matching
            // the constructor default.
            val isVerified = if (bundle.containsKey("isVerified")) {
                bundle.getBoolean("isVerified")
            } else {
                false
            }

            val isGuest = if (bundle.containsKey("isGuest")) {
                bundle.getBoolean("isGuest")
            } else {
                false
            }

            // Like phoneNumber, customerId and givenName have no default. A missing key and a key
            // mapped to null both throw IllegalArgumentException, each with its own message.
            val customerId = if (bundle.containsKey("customerId")) {
                bundle.getString("customerId")
                    ?: throw IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }

            val givenName = if (bundle.containsKey("givenName")) {
                bundle.getString("givenName")
                    ?: throw IllegalArgumentException("Argument \"givenName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"givenName\" is missing and does not have an android:defaultValue")
            }

            return InputUserDetailFragmentArgs(
                phoneNumber = phoneNumber,
                isVerified = isVerified,
                isGuest = isGuest,
                customerId = customerId,
                givenName = givenName
            )
        }
    }
}
