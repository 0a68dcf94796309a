package coupon

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of one campaign coupon row (item_coupons), built by app.adapters.MultiTypeAdapter
 * kind 7 and kept by CampaignViewHolder. The row's root doubles as [clCoupon], the card the click
 * handler goes on.
 */
class CouponItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val clCoupon: ConstraintLayout,
    @JvmField val ivCoupon: ImageView,
    @JvmField val ivFooterCoupon: ImageView,
    @JvmField val lnFooterCoupon: LinearLayout,
    @JvmField val tvCoupon: TextView,
    @JvmField val tvCouponDescription: TextView,
    @JvmField val tvCouponExpiryDate: TextView,
    @JvmField val tvCouponValidTime: TextView,
    @JvmField val tvFooterCoupon: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
