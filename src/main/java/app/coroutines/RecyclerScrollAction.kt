package app.coroutines

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenmefen.loyalty.R
import com.zenmefen.utils.helper.CartPreferences

/**
 * Small deferred actions of the promotion and loyalty screens; [kind] picks the work.
 * 24 gives the promotion sheet its cart cache (null while the sheet has no context),
 * 25 scrolls the loyalty tier list back to its first tier after the list was replaced,
 * 23 the cart's upsell list back to its first item.
 */
class RecyclerScrollAction(private val target: Any?, private val kind: Int) : Runnable, () -> Any? {

    override fun run() {
        invoke()
    }

    override fun invoke(): Any? {
        return when (kind) {
            24 -> (target as Fragment).context?.let { CartPreferences(it) }
            25 -> {
                val tierList = (target as ViewBinding).root.findViewById<RecyclerView>(R.id.rv_reward_tier)
                tierList?.scrollToPosition(0)
                Unit
            }
            23 -> {
                (target as upsellbinding.UpsellBinding).upsellItems.scrollToPosition(0)
                Unit
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
