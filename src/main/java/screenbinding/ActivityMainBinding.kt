package screenbinding

/**
 * The loyalty screen's view holder that LoyaltyActivity fills after looking its views up: the
 * frame container, the loyalty card (a loyalty.CouponBinding), the reward-tier and scan-points
 * holders, the refresh layout, the toolbar and the bottom view. content and couponLayout are the
 * names other readers give the loyalty card.
 */
class ActivityMainBinding {
    @JvmField var container: Any? = null
    @JvmField var couponBinding: Any? = null
    @JvmField var rewardTier: Any? = null
    @JvmField var scanPoints: Any? = null
    @JvmField var refreshLayout: Any? = null
    @JvmField var toolbar: Any? = null
    @JvmField var extraView: Any? = null

    val content: Any? get() = couponBinding
    val couponLayout: Any? get() = couponBinding
}
