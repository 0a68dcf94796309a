/*
 * Reads the order-type screen's navigation arguments from a Bundle into an immutable value,
 * alongside a live check of whether a customer is signed in.
 */
package app.ordertype

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zenmefen.utils.helper.SessionStore2

data class OrderTypeNewFragmentArgs(
    val fromCart: Boolean,
    val fromHome: Boolean,
    val fromCampaign: Boolean,
    val isBothType: Boolean,
    val checkout: Boolean,
    val isFromFavorites: Boolean,
    val storeId: String?
) : NavArgs {
    /** A customer is signed in (OrderTypeRunnable 4: only then does the choice go back with a result). */
    val isSignedIn: Boolean get() = SessionStore2.getInstance().hasCustomer()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderTypeNewFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = OrderTypeNewFragmentArgs::class.java.getClassLoader()
            // Each flag is false when its key is absent, and storeId is null when absent. A key
            // stored with another type also reads as false or null.
            val fromCart = bundle.containsKey("fromCart") && bundle.getBoolean("fromCart")
            val fromHome = bundle.containsKey("fromHome") && bundle.getBoolean("fromHome")
            val fromCampaign = bundle.containsKey("fromCampaign") && bundle.getBoolean("fromCampaign")
            val isBothType = bundle.containsKey("isBothType") && bundle.getBoolean("isBothType")
            val checkout = bundle.containsKey("checkout") && bundle.getBoolean("checkout")
            val isFromFavorites = bundle.containsKey("isFromFavorites") && bundle.getBoolean("isFromFavorites")
            val storeId = if (bundle.containsKey("storeId")) bundle.getString("storeId") else null

            return OrderTypeNewFragmentArgs(fromCart, fromHome, fromCampaign, isBothType, checkout, isFromFavorites, storeId)
        }
    }
}
