/*
 * Carries one required order id for navigation, read from a Bundle under the key order_id.
 * Equality and hashing depend only on that id.
 */
package app.order

import android.os.Bundle
import androidx.navigation.NavArgs

class OrderFragmentArgs(val orderId: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as OrderFragmentArgs
        if (orderId != other.orderId) return false
        return true
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = OrderFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value throw IllegalArgumentException with
            // different messages, so only a present, non-null string yields args.
            if (!bundle.containsKey("order_id")) {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            } else {
                val string = bundle.getString("order_id")
                    ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                return OrderFragmentArgs(string)
            }
        }
    }

    override fun toString(): String {
        return "OrderFragmentArgs(orderId=$orderId)"
    }
}
