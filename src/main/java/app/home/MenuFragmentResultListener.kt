/*
 * Handles a result delivered to the home menu fragment under the fragmentResult key, with the type
 * fixed at construction deciding how the bundle is read. Every branch clears the stored result
 * first, so the same result is not delivered again. Type 0 routes an action named by action_type
 * and action_value, while the sign-in types open account or history through safeNavigate only once
 * a customer exists.
 */
package app.home

import android.net.Uri
import android.os.Bundle
import com.zenmefen.R
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.utils.helper.SessionStore2
import androidx.fragment.app.clearFragmentResult
import mapping.AnalyticsItemMapper

/**
 * Fragment result listener for [NewMenuHomePageFragment].
 *
 * Type 0 = opens the URL, item or category named by the result's action
 * Type 1 = Sign-in result -> navigate to account
 * Other types = Sign-in result -> navigate to history
 */
class MenuFragmentResultListener(
    private val fragment: NewMenuHomePageFragment,
    private val type: Int
) : (String, Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {
        when (type) {
            0 -> {
                fragment.clearFragmentResult("fragmentResult")
                // A missing or unrecognised action_type leaves the fragment unchanged.
                val actionType = bundle.getString("action_type")
                if (actionType != null) {
                    when (actionType) {
                        "url" -> {
                            val uri = Uri.parse(bundle.getString("action_value"))
                            fragment.openUrlInBrowser(uri)
                        }
                        "product", "item" -> {
                            // A missing id is passed on as an empty string rather than skipping
                            // the selection.
                            val itemId = bundle.getString("action_value") ?: ""
                            fragment.selectItem(itemId)
                        }
                        "category" -> {
                            val categoryId = bundle.getString("action_value") ?: ""
                            fragment.selectCategory(categoryId)
                        }
                    }
                }
            }
            1 -> {
                // After sign-in, navigate to account if requested
                fragment.clearFragmentResult("fragmentResult")
                // Navigation happens only if a customer now exists, so a result that arrives
                // without a signed-in customer changes nothing.
                val hasCustomer = SessionStore2.getInstance().hasCustomer()
                if (hasCustomer) {
                    // The account flag must be both present and true; MenuClickListener type 10
                    // starts sign-in with account set to true.
                    if (bundle.containsKey("account") && bundle.getBoolean("account")) {
                        val navController = AnalyticsItemMapper.findNavController(fragment)
                        val args = Bundle()
                        safeNavigate(
                            navController,
                            R.id.nav_account,
                            args
                        )
                    }
                }
            }
            else -> {
                // After sign-in, navigate to history if requested
                fragment.clearFragmentResult("fragmentResult")
                val hasCustomer = SessionStore2.getInstance().hasCustomer()
                if (hasCustomer) {
                    // Here it is the history flag that is required, matching the flag
                    // MenuClickListener type 6 sets when it starts sign-in.
                    if (bundle.containsKey("history") && bundle.getBoolean("history")) {
                        val navController = AnalyticsItemMapper.findNavController(fragment)
                        val args = Bundle()
                        safeNavigate(
                            navController,
                            R.id.nav_history,
                            args
                        )
                    }
                }
            }
        }
    }
}
