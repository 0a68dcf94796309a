/*
 * Describes a navigation action from the cart to the order type screen. The caller gives the
 * campaign, both-type and checkout flags and the store id. Three private fields are fixed, marking
 * the origin as the cart and not home or favorites. The action id depends on fromCampaign. All
 * seven values go into the argument Bundle, the hash and toString.
 */
package app.cart.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenmefen.R

data class ActionCartToOrderType(
        val fromCampaign: Boolean,
        val isBothType: Boolean,
        val checkout: Boolean,
        val storeId: String) : NavDirections {
    /**
     * These values are constant for every instance and not constructor parameters, so the
     * generated equals ignores them.
     */
    private val fromCart: Boolean = true

    private val fromHome: Boolean = false

    private val isFromFavorites: Boolean = false

    // The action its caller checks: the coupons dialog's fillOrderType (fromCampaign), else the cart's cart_fragment.
    override val actionId: Int get() = if (fromCampaign) R.id.fillOrderType else R.id.cart_fragment

    /**
     * The Bundle is rebuilt on each read. Its keys are camelCase and must match the destination's
     * argument names exactly.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("fromCart", this.fromCart)
        result.putBoolean("fromHome", this.fromHome)
        result.putBoolean("fromCampaign", this.fromCampaign)
        result.putBoolean("isBothType", this.isBothType)
        result.putBoolean("checkout", this.checkout)
        result.putBoolean("isFromFavorites", this.isFromFavorites)
        result.putString("storeId", this.storeId)
        return result
    }

    // Hash covers every navigation argument, the fixed ones included
    override fun hashCode(): Int {
        // The hash starts from fromCart, which is always true (1231). It then folds in each value
        // as 31 * result plus the next hash, ending with storeId.
        var result = fromCart.hashCode()
        result = 31 * result + fromHome.hashCode()
        result = 31 * result + fromCampaign.hashCode()
        result = 31 * result + isBothType.hashCode()
        result = 31 * result + checkout.hashCode()
        result = 31 * result + isFromFavorites.hashCode()
        result = 31 * result + storeId.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionCartToOrderType(fromCart=$fromCart, fromHome=$fromHome, fromCampaign=$fromCampaign, " +
                    "isBothType=$isBothType, checkout=$checkout, isFromFavorites=$isFromFavorites, storeId=$storeId)"
}
