/*
 * Handles a slide tap on the loyalty path, choosing the path by kind: 0 expects a HomeFragment
 * host and any other value an OrderNewTrackerFragment. Both paths read the loyalty iframe token
 * from SessionStore, where null and empty count as missing, and with a token both open the loyalty
 * iframe. Without a token, the home path sets loyaltyEnabled and asks its view model for a token.
 * The tracker path acts only when a customer exists: it shows a loading dialog and fetches
 * products for that customer with CheckoutCallbacks.
 */
package app.home.loaders

import androidx.fragment.app.Fragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.CheckoutCallbacks
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Slide
import app.api.SoloApi
import app.promotions.adapter.SlideListener

class SlideClickListener(val host: Fragment, val kind: Int) : SlideListener {
    override fun onSlideClicked(slide: Slide) {
        when (kind) {
            0 -> {
                val homeFragment = host as HomeFragment
                val sessionStore = SessionStore.getInstance()
                val iframeToken = sessionStore.loyaltyIframeToken
                if (iframeToken.isNullOrEmpty()) {
                    homeFragment.loyaltyEnabled = true
                    homeFragment.getViewModel().requestLoyaltyToken(true)
                } else
                    HomeFragment.openLoyaltyIframe(homeFragment, null, null, true, 2)

            }
            else -> {
                val fragment = host as OrderNewTrackerFragment
                val sessionStore = SessionStore.getInstance()
                val iframeToken = sessionStore.loyaltyIframeToken

                if (!iframeToken.isNullOrEmpty()) {
                    OrderNewTrackerFragment.openLoyaltyIframe(fragment)
                } else if (SessionStore2.getInstance().hasCustomer()) {
                    val customer = SessionStore2.getInstance().customer
                    (fragment.activity as? BaseActivity)?.showLoadingDialog()
                    val orderService = SoloApi.createOrderService()
                    orderService.fetchProducts(customer.id, CheckoutCallbacks(fragment, 18))
                }
            }
        }

    }
}
