package loyalty

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2

/**
 * Data binding of a reward tier row (item_reward_tier), the base of [LoyaltyTierBinding]:
 * [tierName] is tv_reward_tier (the tier label LoyaltyTierAdapter writes), [boundTextView] the
 * bound text view that shows the tier's description.
 */
abstract class ActivityBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val tierName: TextView,
    @JvmField val boundTextView: TextView
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    protected var mTier: LoyaltyTierV2? = null

    abstract fun setTier(tier: LoyaltyTierV2?)
}
