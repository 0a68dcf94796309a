/*
 * Handles fragment results delivered to the cart screen, with the mode chosen at construction
 * deciding how the bundle is read. Every mode clears the fragment result first. Modes 0 and 1 copy
 * the checkout flag into couponPending and, when it is set and the cart has items, press place
 * order programmatically. Any other mode applies a campaign when avail_campaign is true.
 */
package app.cart.ui

import android.os.Bundle
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import app.util3.AppUtils

class CartResultHandler(val fragment: CartFragment, val mode: Int) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (mode) {
            0 -> {
                AppUtils.clearFragmentResult(fragment)
                fragment.couponPending = bundle.getBoolean("checkout", false)
                // An empty cart or an absent flag leaves couponPending false, so no checkout is
                // attempted.
                if (fragment.couponPending) {
                    if (SessionStore.getInstance().cartMenuItems.isNotEmpty()) {
                        fragment.showErrorAlert = true
                        fragment.binding.placeOrder.performClick()
                    } else fragment.couponPending = false
                } else fragment.couponPending = false
            }
            1 -> {
                AppUtils.clearFragmentResult(fragment)
                fragment.couponPending = bundle.getBoolean("checkout", false)
                if (fragment.couponPending) {
                    if (SessionStore.getInstance().cartMenuItems.isNotEmpty()) {
                        fragment.showErrorAlert = true
                        // Mode 1 presses place order only once SessionStore2 has a customer;
                        // otherwise couponPending stays true and the button is untouched.
                        if (SessionStore2.getInstance().hasCustomer()) {
                            fragment.binding.placeOrder.performClick()
                        }
                    } else {
                        // Unlike mode 0, mode 1 sets showErrorAlert on every path, including an
                        // empty cart or a missing checkout flag.
                        fragment.showErrorAlert = true
                        fragment.couponPending = false
                    }
                } else {
                    fragment.showErrorAlert = true
                    fragment.couponPending = false
                }
            }
            else -> {
                AppUtils.clearFragmentResult(fragment)
                val availCampaign = bundle.getBoolean("avail_campaign", false)
                if (availCampaign) {
                    fragment.applyCampaign()
                }
            }
        }
    }
}
