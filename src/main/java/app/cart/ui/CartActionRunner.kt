/*
 * Runs one of five cart-screen actions on a CartFragment, chosen by the integer code given at
 * construction, so it can be passed as a plain callback. Codes 0 to 3 dismiss dialogs, report a
 * missing coupon code, open checkout, or open a customizable coupon or campaign item. Any other
 * code resets the coupon section of the payment summary.
 */
package app.cart.ui

import android.content.Intent
import androidx.navigation.NavGraph
import com.zenmefen.R
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import app.cart.CartPresenter
import app.util.GeneralUtils
import navigation.NavigationHelper
import views.ViewUtils

class CartActionRunner(val fragment: CartFragment, val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // Dialogs stay open while a coupon flow is pending, and a host that is not a
                // BaseActivity is ignored.
                if (!fragment.couponPending) {
                    fragment.activity?.let { (it as? BaseActivity)?.dismissDialogs() }
                }
            }
            1 -> {
                fragment.dismissDialogs()
                val msg = SessionStore.getInstance().translateOrDefault("please_input_a_coupon_code_first", "Coupon code is required")
                fragment.showMessage(msg)
            }
            2 -> {
                // couponPending is cleared before checkout starts, so a later code-0 run can
                // dismiss dialogs again.
                fragment.couponPending = false
                fragment.refreshCart()
                (fragment.activity as? BaseActivity)?.let { base ->
                    base.dismissDialogs()
                    val checkoutIntent = Intent(base, CheckoutActivity::class.java)
                    // A fragment that is not enabled sends the order to checkout as scheduled,
                    // with AppHelper.formatTime(null) as the date and no selected day.
                    if (!fragment.enabled) {
                        checkoutIntent.putExtra("isScheduled", true)
                        checkoutIntent.putExtra("goodSelectedDate", AppHelper.formatTime(null))
                        checkoutIntent.putExtra("goodDaySelected", null as String?)
                    }
                    // pendingAmount is the unclamped total last stored by CartSummaryUpdater.
                    checkoutIntent.putExtra("totalPrice", fragment.pendingAmount)
                    base.startActivity(checkoutIntent)
                }
            }
            3 -> {
                // The first source that is set wins: queued coupon, then queued campaign, then
                // campaign promotion item. For example, with both a coupon and a campaign queued,
                // the coupon's item is used.
                val selectedItem: MenuItem? = when {
                    SessionStore.getInstance().couponToAdd != null -> SessionStore.getInstance().couponToAdd.menuItem
                    SessionStore.getInstance().campaignToAdd != null -> SessionStore.getInstance().campaignToAdd.menuItem
                    else -> SessionStore.getInstance().campaignPromotionMenuItem
                }
                // A null item, or one that needs no customization, leaves this branch doing
                // nothing.
                if (selectedItem != null && selectedItem.isMustBeCustomized) {
                    val nav = NavigationHelper.findNavControllerOrNull(fragment)
                    val args = ActionCartToMenuItem(selectedItem.id, "", false, false, false)
                    if (nav != null) {
                        val target = nav.currentDestination
                        if (target != null) {
                            val child = target.getAction(R.id.menuItemDetailsFragment)
                            if (child != null) {
                                // A destination that is itself a graph is searched directly;
                                // otherwise its parent graph is searched.
                                val parent = if (target is NavGraph) target else target.parent
                                // Navigate only when the action's destination can be found from the current graph
                                if (child.destinationId != 0 && parent != null && parent.findNodeComprehensive(child.destinationId, null, false) != null) {
                                    nav.navigate(args)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val b = fragment.binding
                ViewUtils.hide(b.detailsBinding.container)
                // A null presenter or a failed sync is printed and swallowed, so the coupon row
                // reset below still runs.
                try {
                    fragment.cartPresenter
                    (fragment.cartPresenter!! as CartPresenter).syncCartState()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val c = fragment.binding.paymentSummary
                val title = c.applyCouponLabel
                val coupon = c.couponDescription
                title.text = SessionStore.getInstance().translateOrDefault("apply_a_coupon", "Apply a coupon")
                coupon.text = ""
                ViewUtils.hide(coupon)
                c.couponIcon.setImageResource(R.drawable.promo_code)
                GeneralUtils.setButtonText("view_coupons", "View Coupons", c.viewCouponsButton)
            }
        }
    }
}
