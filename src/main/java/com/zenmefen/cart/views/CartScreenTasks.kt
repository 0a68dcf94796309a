package com.zenmefen.cart.views

import android.os.Handler
import android.os.Looper
import android.view.View
import app.cart.CartPresenter
import cartbinding.CartOrderDetailsBinding
import com.zenmefen.base.BaseActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.utils.helper.SessionStore

// The cart screen's small posted tasks (each built at one place in CartFragment, with the task number it passes) and
// the presenter calls it makes in their short form.

/**
 * onCouponError's step on the host activity (task 11): open dialogs are closed and the coupon's error is shown in the
 * activity's alert.
 */
class CouponErrorTask(val kind: Int, val message: String, val fragment: CartFragment) : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        activity.dismissDialogs()
        activity.showAlertDialog("", message)
    }
}

/** updateBadge's step (task 1): the main screen's cart badge shows count (onResume sets it the same way). */
class CartBadgeTask(val count: Int, val kind: Int, val fragment: CartFragment) : Runnable {
    override fun run() {
        (fragment.activity as? MainActivity)?.setCartCount(count)
    }
}

/**
 * Posted on the item list once it has rows (task 22): the order details block is shown 500 ms later, as the app's
 * other details blocks are revealed after their list is laid out.
 */
class OrderDetailsRevealTask(val binding: CartOrderDetailsBinding, val kind: Int) : Runnable {
    override fun run() {
        Handler(Looper.getMainLooper()).postDelayed({ binding.orderDetailsLayout.visibility = View.VISIBLE }, 500L)
    }
}

/**
 * The cart priced again, as the cart screen asks once its items are shown, on resume and on update: the presenter's
 * two-flag pricing, refreshCartView, whose answer (OrderSubmitAction) draws the totals.
 */
fun CartPresenter.updateTotals(isDelete: Boolean, isSuccess: Boolean) = refreshCartView(isDelete, isSuccess)

/**
 * The cart's items again: the presenter's saved-cart reload (its mode 0 task, refreshCoupons), which hands the items
 * to the screen once they are read.
 */
fun CartPresenter.fetchCart() = refreshCoupons()

/**
 * Drops the campaign promotion in force before another campaign is applied: its session fields and the discount
 * updateTotals takes off (the campaign part of clearCart).
 */
fun CartPresenter.resetPromotion() {
    clearCampaignFields()
    SessionStore.getInstance().setCampaignId(null)
    discountRate = 0.0
    discountCount = 0
}
