/*
 * Fills the cart's payment summary and total from amounts computed elsewhere. It writes the
 * subtotal, discount and delivery rows, clamps the grand total at zero, and shows zero totals when
 * nothing is counted. It then applies the order-type minimum, which enables or disables place
 * order and shows the shortfall.
 */
package app.cart.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType
import app.cart.CartPresenter
import app.handlers.SwitchCallback
import app.media.MediaHandler as PriceFormatter
import app.util.GeneralUtils
import views.ViewUtils

class CartSummaryUpdater(
    val fragment: CartFragment,
    val discount: Double,
    val total: Double,
    val subtotal: Double,
    val useAddress: Boolean,
    val deliveryFee: Double,
) : Runnable {
    override fun run() {
        var grand = total
        val b = fragment.binding
        ViewUtils.show(b.totalText)
        val summary = b.paymentSummary
        ViewUtils.show(summary.totalValue)
        // This is stored before the negative clamp, so a total of -2.0 is kept as -2.0 while 0.0
        // is displayed.
        fragment.pendingAmount = grand
        val f = AppHelper.lock

        if (subtotal > 0.0) summary.subtotalValue.text = f.formatCurrency(subtotal, false)
        else summary.subtotalValue.text = f.formatCurrency(0.0, false)

        if (discount > 0.0) {
            summary.discountRow.setVisibility(View.VISIBLE)
            summary.discountValue.text = f.formatCurrency(discount, true)
            summary.discountValue.setVisibility(View.VISIBLE)
        } else summary.discountRow.setVisibility(View.GONE)

        val addr = SessionStore.getInstance().orderAddress
        // The delivery row appears only when an address is both requested and present in the
        // session. A fee of exactly 0.0 shows the translated Free text.
        if (useAddress && addr != null) {
            if (deliveryFee == 0.0) {
                val campaign = SessionStore.getInstance().campaignPromo
                if (campaign != null) {
                    // A delivery campaign hides the discount row
                    val isDelivery = try {
                        campaign.promotion.attributes.type.equals("delivery")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (isDelivery) {
                        ViewUtils.hide(summary.discountRow)
                    }
                }
                GeneralUtils.setTextWithArgs("free", "Free", summary.deliveryFeeValue)
            } else {
                summary.deliveryFeeValue.text = f.formatCurrencyDefault(deliveryFee)
            }
            ViewUtils.show(summary.deliveryRow)
        } else ViewUtils.hide(summary.deliveryRow)

        if (grand < 0.0) grand = 0.0
        // At most one extra quantity is added: a coupon item's, or failing that a campaign
        // promotion item's. For example, 2 cart items plus a coupon item of quantity 1 gives 3.
        var qty = (fragment.cartPresenter as CartPresenter).itemCount
        if (SessionStore.getInstance().couponMenuItem != null) {
            qty += SessionStore.getInstance().couponMenuItem.attributes.quantity
        } else if (SessionStore.getInstance().campaignPromotionMenuItem != null) {
            qty += SessionStore.getInstance().campaignPromotionMenuItem.attributes.quantity
        }

        // With nothing counted, the discount and delivery rows are hidden and both totals show
        // zero, whatever total was passed in.
        if (qty == 0) {
            ViewUtils.hide(summary.discountRow)
            ViewUtils.hide(summary.deliveryRow)
            summary.totalValue.text = f.formatCurrency(0.0, false)
            b.totalText.text = f.formatCurrency(0.0, false)
        } else {
            summary.totalValue.text = f.formatCurrency(grand, false)
            b.totalText.text = f.formatCurrency(grand, false)
        }

        // addressUpdated makes this callback run once, on the first positive total.
        if (!fragment.addressUpdated && grand > 0.0) {
            fragment.addressUpdated = true
            (fragment.activity as? BaseActivity)?.let { activity ->
                SwitchCallback(fragment, 14).invoke(activity)
            }
        }

        val warnText: TextView = b.minimumOrderText
        val warnBox: LinearLayout = b.minimumOrderLayout
        val warnIcon: ImageView = b.minimumOrderIcon
        val orderType = SessionStore.getInstance().orderType

        // With no order type the minimum check is skipped, leaving the warning and button as they
        // were.
        if (orderType != OrderType.NONE) {
            fragment.cartPresenter
            val session = SessionStore.getInstance()
            val currentType = session.orderType
            val bar = if (currentType == OrderType.NONE) 0.0
                else if (currentType == OrderType.DELIVERY) session.concept.deliveryMinimum
                else session.concept.pickUpMinimum

            if (bar > 0.0) {
                ViewUtils.hide(warnIcon)
                val btn: MaterialButton = b.placeOrder
                // The minimum is compared with the subtotal, not the grand total. For example, a
                // subtotal of 8 against a minimum of 10 dims the button to half opacity and
                // disables it.
                if (subtotal >= bar) {
                    ViewUtils.hide(warnBox)
                    ViewUtils.show(warnIcon)
                    btn.setAlpha(1f)
                    btn.isEnabled = true
                } else {
                    ViewUtils.show(warnBox)
                    ViewUtils.hide(warnIcon)
                    btn.setAlpha(0.5f)
                    btn.isEnabled = false
                }
                // The text is rebuilt only while visible: with subtotal 8 and minimum 10, (x)
                // becomes the formatted 2 and (y) the formatted 10.
                if (ViewUtils.isDisplayed(warnText)) {
                    val delta = f.formatCurrency(bar - subtotal, false).toString()
                    val limit = f.formatCurrency(bar, false).toString()
                    val tpl = SessionStore.getInstance()
                        .translateOrDefault(
                            "minimum_cart_label",
                            "Add (x) to reach minimum order value of (y)."
                        )
                    warnText.text = tpl.replace("(x)", delta)
                        .replace("(y)", limit)
                }
            } else {
                // Without a positive minimum the warning hides but the button keeps its current
                // state.
                ViewUtils.hide(warnBox)
                ViewUtils.show(warnIcon)
            }
        }
    }
}
