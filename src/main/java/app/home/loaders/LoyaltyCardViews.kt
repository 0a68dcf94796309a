package app.home.loaders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.LoyaltyBinding
import views.hide
import views.show

// The home loyalty card's background image: HomeUpdateAction 19 loads the tier image into cardBackground
// through ImageLoadCallback, which puts the default card background (background_loyalty_card) on the same
// view when the load fails.

val LoyaltyBinding.ivBackground: ImageView get() = cardBackground

// HomeUpdateAction 19's names for the card's views, as the loyalty screen fills the same card (LoyaltyActivity):
// the points balance in tv_total_points, its SAR amount in tv_sar_value, the tier name with the tier's badge
// background in tv_tier and the tier name again in tv_progress_tier.

val LoyaltyBinding.balanceText: TextView get() = tvTotalPoints

val LoyaltyBinding.balanceAmountText: TextView get() = tvSarValue

val LoyaltyBinding.tierBadge: TextView get() = tvTier

val LoyaltyBinding.tierName: TextView get() = tvProgressTier

// The card holds no Group views: each group is the views the case fills under that name, shown or hidden together.

val LoyaltyBinding.badgeGroup: LoyaltyViewGroup get() = LoyaltyViewGroup(tvTier)

val LoyaltyBinding.tierGroup: LoyaltyViewGroup get() = LoyaltyViewGroup(tvProgressTier)

val LoyaltyBinding.pointsGroup: LoyaltyViewGroup
    get() = LoyaltyViewGroup(tvTotalPoints, tvTotalPointsLabel, tvSarValue, tvValueLabel)

class LoyaltyViewGroup(private vararg val views: View) {
    fun show() = views.forEach { it.show() }

    fun hide() = views.forEach { it.hide() }
}
