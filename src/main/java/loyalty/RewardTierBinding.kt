package loyalty

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the loyalty screen's reward tier card, filled by LoyaltyActivity: a the tier
 * content (the root), b the shimmer shown while the tiers load, c the tier list and d its label.
 */
class RewardTierBinding(
    @JvmField val a: ConstraintLayout,
    @JvmField val b: RewardTierPlaceholderBinding,
    @JvmField val c: RecyclerView,
    @JvmField val d: TextView
) : ViewBinding {
    override fun getRoot(): View = a
}
