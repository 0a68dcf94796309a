package loyalty

import android.view.View
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * View binding of the shimmer placeholder shown while a list loads (the loyalty reward tiers and
 * the coupons dialog); its root is the shimmer itself.
 */
class RewardTierPlaceholderBinding(@JvmField val root: ShimmerFrameLayout) : ViewBinding {
    override fun getRoot(): View = root
}
