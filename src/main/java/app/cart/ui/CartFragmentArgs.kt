/*
 * Reads the cart screen's two navigation flags from a Bundle into an immutable value. fromBundle
 * treats any missing key as false, so an empty Bundle yields both flags false.
 */
package app.cart.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CartFragmentArgs(
        val isBranchPreselected: Boolean,
        val isFromPromotions: Boolean) : NavArgs {

    /**
     * The cart opened from a promotion (digital coupons, campaign screens) applies that campaign
     * instead of reloading the cart first.
     */
    val skipReload: Boolean get() = isFromPromotions

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartFragmentArgs {
            // The class loader is set before any value is read, so unparcelling uses the loader
            // that loaded this class.
            bundle.classLoader = CartFragmentArgs::class.java.classLoader
            val __isBranchPreselected : Boolean
            // Only a present key is read. An absent key gives false, not an exception.
            if (bundle.containsKey("isBranchPreselected")) {
                __isBranchPreselected = bundle.getBoolean("isBranchPreselected")
            } else {
                __isBranchPreselected = false
            }
            val __isFromPromotions : Boolean
            if (bundle.containsKey("isFromPromotions")) {
                __isFromPromotions = bundle.getBoolean("isFromPromotions")
            } else {
                __isFromPromotions = false
            }
            return CartFragmentArgs(__isBranchPreselected, __isFromPromotions)
        }
    }
}
