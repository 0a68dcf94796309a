package loyalty

import android.widget.EditText

/**
 * The view holder that the loyalty card (LoyaltyActivity) and the coupons dialog
 * (CouponsDialogFragment) fill view by view after looking their children up; kind tells the two
 * apart. The views are held untyped and cast where they are read. A few readers name the same view
 * differently: shimmerLayout, ivCard and contentLayout are the loyalty card's shimmer, card image
 * and main layout; overlay and couponCodeInput are the dialog's progress container and code input.
 */
class CouponBinding(@JvmField val kind: Int) {
    // Coupons dialog
    @JvmField var root: Any? = null
    @JvmField var btnApply: Any? = null
    @JvmField var emptyStateView: Any? = null
    @JvmField var placeholder: Any? = null
    @JvmField var progressContainer: Any? = null
    @JvmField var rvDigitalCoupons: Any? = null
    @JvmField var tieCoupon: Any? = null
    @JvmField var toolbar: Any? = null
    @JvmField var tvApplyCoupons: Any? = null
    @JvmField var tvEnterCoupon: Any? = null
    @JvmField var tvOr: Any? = null
    @JvmField var txtEmptyTitle: Any? = null

    // Loyalty card
    @JvmField var cardMain: Any? = null
    @JvmField var shimmerLoyalty: Any? = null
    @JvmField var ivLoyaltyCard: Any? = null
    @JvmField var progressBar: Any? = null
    @JvmField var tvAshabZenmefen: Any? = null
    @JvmField var tvProgressTier: Any? = null
    @JvmField var tvSarValue: Any? = null
    @JvmField var tvSarValueLabel: Any? = null
    @JvmField var tvTier: Any? = null
    @JvmField var tvTierProgressDesc: Any? = null
    @JvmField var tvTotalPoints: Any? = null
    @JvmField var tvTotalPointsLabel: Any? = null

    val shimmerLayout: Any? get() = shimmerLoyalty
    val ivCard: Any? get() = ivLoyaltyCard
    val contentLayout: Any? get() = cardMain
    val overlay: Any? get() = progressContainer
    val couponCodeInput: EditText get() = tieCoupon as EditText
}
