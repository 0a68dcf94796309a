/*
 * Holds the two navigation arguments of the order tracker screen, both required non-null strings.
 * fromBundle reads fromPayment first, then orderId. It throws IllegalArgumentException for a
 * missing key or for a key mapped to null. A bundle that lacks fromPayment therefore fails before
 * orderId is read.
 */
package app.order.tracker

import android.os.Bundle
import androidx.navigation.NavArgs

data class  OrderTrackerFragmentArgs(val fromPayment: String, val orderId: String) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderTrackerFragmentArgs {
            bundle.classLoader = OrderTrackerFragmentArgs::class.java.classLoader
            val __fromPayment : String
            // containsKey separates an absent key from one stored as null, so each case gets its
            // own error message.
            if (bundle.containsKey("fromPayment")) {
                __fromPayment = bundle.getString("fromPayment") ?: throw IllegalArgumentException("Argument \"fromPayment\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"fromPayment\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderTrackerFragmentArgs(__fromPayment, __orderId)
        }
    }

    override fun toString(): String {
        return "OrderNewTrackerFragmentArgs(fromPayment=$fromPayment, orderId=$orderId)"
    }
}
