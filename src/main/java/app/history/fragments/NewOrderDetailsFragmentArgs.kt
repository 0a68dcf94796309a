/*
 * Holds the required orderId navigation argument and rebuilds it from a Bundle. Reading fails fast
 * with IllegalArgumentException.
 */
package app.history.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewOrderDetailsFragmentArgs(val orderId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewOrderDetailsFragmentArgs {
            bundle.classLoader = NewOrderDetailsFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value are rejected separately, each with
            // its own message.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            return NewOrderDetailsFragmentArgs(orderId)
        }
    }
}
