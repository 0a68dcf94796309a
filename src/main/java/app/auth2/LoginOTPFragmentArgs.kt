/*
 * Rebuilds the OTP login screen's navigation arguments from a Bundle: three required strings and
 * two optional flags. fromBundle checks each key with containsKey first. A missing string key and
 * a key mapped to null therefore fail with different IllegalArgumentException messages, while
 * missing flags fall back to false.
 */
package app.auth2

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginOTPFragmentArgs(
    val phoneNumber: String,
    val customerId: String,
    val givenName: String,
    val isVerified: Boolean,
    val isGuest: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginOTPFragmentArgs {
            // Points the bundle at this class's loader before any key is read.
            bundle.classLoader = LoginOTPFragmentArgs::class.java.classLoader
            // getString alone returns null both for an absent key and for a stored null, so
            // containsKey is what separates the two error cases.
            val phoneNumber = if (bundle.containsKey("phoneNumber")) {
                bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle without isVerified yields false, the same as one holding an
            // explicit false.
            val isVerified = if (bundle.containsKey("isVerified")) {
                bundle.getBoolean("isVerified")
            } else false

            val isGuest = if (bundle.containsKey("isGuest")) {
                bundle.getBoolean("isGuest")
            } else false
            val customerId = if (bundle.containsKey("customerId")) {
                bundle.getString("customerId") ?: throw IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }
            val givenName = if (bundle.containsKey("givenName")) {
                bundle.getString("givenName") ?: throw IllegalArgumentException("Argument \"givenName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"givenName\" is missing and does not have an android:defaultValue")
            }
            // Values are passed in constructor order, not read order, so customerId and givenName
            // go second and third.
            return LoginOTPFragmentArgs(phoneNumber, customerId, givenName, isVerified, isGuest)
        }
    }
}
