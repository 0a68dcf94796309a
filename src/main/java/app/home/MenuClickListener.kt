/*
 * Maps each click on the home menu screen to one action, chosen by the integer type fixed at
 * construction. The actions are navigating inside the fragment's nav graph, launching a separate
 * activity, or opening and closing the inline search bar. In-graph navigation goes through
 * safeNavigate, which quietly drops any action the current destination does not declare. Types 6
 * and 10 check for a signed-in customer; without one they register a MenuFragmentResultListener
 * under "fragmentResult" before opening sign-in, so the listener is in place when the result comes
 * back. Types 3 and 4 share the search container's visibility and the fragment's isReloading flag
 * as state.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.util.GeneralUtils
import app.util2.AppUtils
import navigation.NavigationHelper
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenmefen.R
import com.zenmefen.browser.BrowserActivity
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.OrderType
import logging.Logger2
import androidx.fragment.app.setFragmentResultListener
import mapping.AnalyticsItemMapper

/**
 * Click listener for the views of [NewMenuHomePageFragment]; [type] selects the action.
 */
class MenuClickListener(
    private val fragment: NewMenuHomePageFragment,
    private val type: Int
) : View.OnClickListener {

    /**
     * Dispatches on type rather than on the clicked view, and v is never read, so each action
     * needs its own listener instance.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val gson = Gson()
                val presenter = fragment.menuPresenter
                // Serialises the menu items to JSON so they can travel as a single String
                // argument; when a store order customer id is set, only the presenter's filtered
                // home items are sent.
                val menuItemsJson = gson.toJson(
                    if (SessionStore.getOrderCustomerIdIfStore() != null) presenter.filterHomeItems()
                    else presenter.menuItems
                )
                // The result may be null; safeNavigate then returns without navigating.
                val navController = AnalyticsItemMapper.findNavController(fragment)
                val bundle = Bundle()
                bundle.putString("menu_items", menuItemsJson)
                // The search screen opens only if the current destination declares nav_search as
                // an action.
                safeNavigate(navController, R.id.nav_search, bundle)
            }
            1 -> {
                // A null activity skips the call; a host that is not a MainActivity makes the cast
                // throw, and that exception is printed and swallowed.
                try {
                    (fragment.activity as MainActivity?)?.closeDrawerAndOpenHistory()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val navController = AnalyticsItemMapper.findNavController(fragment)
                val bundle = Bundle()
                safeNavigate(navController, R.id.nav_location, bundle)
            }
            3 -> {
                // Closing acts only while the search container is showing; otherwise the click is
                // ignored.
                if (fragment.binding.searchContainer.visibility == View.VISIBLE) {
                    fragment.binding.searchResultsList.visibility = View.GONE
                    fragment.binding.noResultsLayout.visibility = View.GONE
                    // While isReloading is set, the results are hidden but the bar stays open; the
                    // flag is cleared below in both cases, so it holds back only one close.
                    if (!fragment.isReloading) {
                        fragment.binding.searchContainer.visibility = View.GONE
                        fragment.binding.searchInput.visibility = View.GONE
                        // fadeContent(false) reverses the fadeContent(true) call that type 4 makes
                        // when it opens the bar.
                        fragment.fadeContent(false)
                        try {
                            fragment.activity?.let { act ->
                                val width = act.resources
                                    .getDimensionPixelSize(R.dimen.collapsed_toolbar_width)
                                fragment.animateWidth(width, false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The text is cleared after collapsing, so the bar is empty when it is
                        // next opened.
                        fragment.binding.searchInput.setText("")
                    }
                    fragment.isReloading = false
                }
            }
            4 -> {
                // Opening runs only while the container is hidden, so repeated clicks do not
                // restart the width animation.
                if (fragment.binding.searchContainer.visibility != View.VISIBLE) {
                    fragment.binding.searchInput.setText("")
                    fragment.binding.searchContainer.visibility = View.VISIBLE
                    fragment.binding.searchInput.visibility = View.VISIBLE
                    // The bar grows to the parent's measured width, e.g. a 1080 px parent gives a
                    // 1080 px target; before the parent's first layout pass measuredWidth is 0.
                    val parentWidth = (fragment.binding.searchBar.parent as View).measuredWidth
                    fragment.animateWidth(parentWidth, true)
                    fragment.fadeContent(true)
                }
            }
            5 -> {
                val navController = AnalyticsItemMapper.findNavController(fragment)
                val bundle = Bundle()
                bundle.putBoolean("isFromOrderType", false)
                safeNavigate(navController, R.id.nav_order_type, bundle)
            }
            6 -> {
                // Signed-in customers go straight to history; everyone else goes through sign-in
                // first.
                val hasCustomer = SessionStore2.getInstance().hasCustomer()
                if (hasCustomer) {
                    val navController = AnalyticsItemMapper.findNavController(fragment)
                    val bundle = Bundle()
                    safeNavigate(navController, R.id.nav_history, bundle)
                } else {
                    // Registered before navigating, so the sign-in result reaches listener type 2,
                    // which opens history only when the result's history flag is true.
                    fragment.setFragmentResultListener(
                        "fragmentResult",
                        MenuFragmentResultListener(fragment, 2)
                    )
                    val navController = AnalyticsItemMapper.findNavController(fragment)
                    // Of the flow flags, only history is set to true, and that is the flag the
                    // type 2 result listener reads back.
                    val bundle = bundleOf("sign_in" to true, "guest" to false)
                    bundle.putBoolean("history", true)
                    bundle.putBoolean("account", false)
                    bundle.putBoolean("elvetro", false)
                    bundle.putBoolean("checkout", false)
                    safeNavigate(navController, R.id.nav_sign_in, bundle)
                }
            }
            7 -> {
                // The concept's redirect value picks the target: an email address gives a send
                // intent, any other non-empty value opens in BrowserActivity, and null or empty
                // falls back to FeedbackActivity.
                val feedbackUrl = SessionStore.getInstance().concept.feedbackRedirectUrl
                val intent = if (feedbackUrl != null && feedbackUrl.isNotEmpty()) {
                    if (AppUtils.isValidEmail(feedbackUrl)) {
                        Intent(Intent.ACTION_SEND).apply {
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackUrl))
                            type = "text/plain"
                        }
                    } else {
                        Intent(fragment.activity, BrowserActivity::class.java).apply {
                            putExtra("title", SessionStore.getInstance().translate("feedback"))
                            putExtra("url", feedbackUrl)
                        }
                    }
                } else {
                    Intent(fragment.activity, FeedbackActivity::class.java)
                }
                // Only email intents are wrapped in a chooser so the user picks a mail app; the
                // browser and FeedbackActivity intents start directly.
                if (feedbackUrl != null && AppUtils.isValidEmail(feedbackUrl)) {
                    fragment.startActivity(
                        Intent.createChooser(intent, "Select your Email app")
                    )
                } else {
                    fragment.startActivity(intent)
                }
            }
            8 -> {
                // Builds and starts the same intent as type 7, then applies a slide transition.
                val feedbackUrl = SessionStore.getInstance().concept.feedbackRedirectUrl
                val intent = if (feedbackUrl != null && feedbackUrl.isNotEmpty()) {
                    if (AppUtils.isValidEmail(feedbackUrl)) {
                        Intent(Intent.ACTION_SEND).apply {
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackUrl))
                            type = "text/plain"
                        }
                    } else {
                        Intent(fragment.activity, BrowserActivity::class.java).apply {
                            putExtra("title", SessionStore.getInstance().translate("feedback"))
                            putExtra("url", feedbackUrl)
                        }
                    }
                } else {
                    Intent(fragment.activity, FeedbackActivity::class.java)
                }
                if (feedbackUrl != null && AppUtils.isValidEmail(feedbackUrl)) {
                    fragment.startActivity(
                        Intent.createChooser(intent, "Select your Email app")
                    )
                } else {
                    fragment.startActivity(intent)
                }
                // overridePendingTransition is called after startActivity so that it affects this
                // transition; with no activity it is skipped.
                fragment.activity?.overridePendingTransition(
                    AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim()
                )
            }
            9 -> {
                // Marks the fragment for a refresh and records the store order customer id that is
                // current at the moment of the click.
                fragment.pendingRefresh = true
                fragment.lastMenuSelection = SessionStore.getOrderCustomerIdIfStore()

                val act = fragment.activity
                if (act is MainActivity) {
                    // forceLocation is cleared only when the host is a MainActivity.
                    act.forceLocation = false
                }

                // A elvetro car is kept only for elvetro orders.
                if (SessionStore.getInstance().getOrderType() != OrderType.ELVETRO) {
                    SessionStore.getInstance().setElvetroCar(null)
                }

                // A null store id is sent as an empty string, so the storeId extra is always
                // present.
                val storeId = SessionStore.getOrderCustomerIdIfStore() ?: ""

                // Opens menu1 in a new NavigationActivity rather than in this fragment's nav
                // graph, with fromCart and checkout both false.
                val intent = Intent(fragment.activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.menu1)
                intent.putExtra("fromCart", false)
                intent.putExtra("checkout", false)
                intent.putExtra("storeId", storeId)
                fragment.activity?.startActivity(intent)
            }
            10 -> {
                // Works like type 6 but for the account screen: signed-in customers navigate
                // directly, others register result listener type 1 and open sign-in with only
                // account set to true.
                val hasCustomer = SessionStore2.getInstance().hasCustomer()
                if (hasCustomer) {
                    val navController = AnalyticsItemMapper.findNavController(fragment)
                    val bundle = Bundle()
                    safeNavigate(navController, R.id.nav_account, bundle)
                } else {
                    fragment.setFragmentResultListener(
                        "fragmentResult",
                        MenuFragmentResultListener(fragment, 1)
                    )
                    val navController = AnalyticsItemMapper.findNavController(fragment)
                    val bundle = bundleOf("sign_in" to true, "guest" to false)
                    bundle.putBoolean("history", false)
                    bundle.putBoolean("account", true)
                    bundle.putBoolean("elvetro", false)
                    bundle.putBoolean("checkout", false)
                    safeNavigate(navController, R.id.nav_sign_in, bundle)
                }
            }
            11 -> {
                // When the menu-only setting is on, the click does nothing.
                if (SessionStore.getInstance().application.attributes.menuOnly) return
                // Passes the presenter's isLocationForced value as the isBranchPreselected extra
                // to the allergen info destination.
                val intent = Intent(fragment.activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_allergen_info)
                intent.putExtra(
                    "isBranchPreselected",
                    fragment.menuPresenter.isLocationForced
                )
                fragment.activity?.startActivity(intent)
            }
            12 -> {
                // Navigates by destination name through Logger2 rather than through safeNavigate,
                // so the action check there does not apply here.
                Logger2.navigateToDestination(NavigationHelper.findNavController(fragment), "nav_menu")
            }
            13 -> {
                val navController = AnalyticsItemMapper.findNavController(fragment)
                val bundle = Bundle()
                // Group order opens only if the current destination declares that action.
                safeNavigate(navController, R.id.nav_group_order, bundle)
            }
            14 -> {
                // Same navigation as type 12.
                Logger2.navigateToDestination(NavigationHelper.findNavController(fragment), "nav_menu")
            }
            else -> {
                // Any type not handled above behaves like type 11, including returning early when
                // menuOnly is on.
                if (SessionStore.getInstance().application.attributes.menuOnly) return
                val intent = Intent(fragment.activity, NavigationActivity::class.java)
                intent.putExtra("navigation", R.id.nav_allergen_info)
                intent.putExtra(
                    "isBranchPreselected",
                    fragment.menuPresenter.isLocationForced
                )
                fragment.activity?.startActivity(intent)
            }
        }
    }
}

/**
 * Navigates with [actionId] only when the current destination has that action
 * and the action's target exists in the enclosing graph.
 */
internal fun safeNavigate(navController: NavController?, actionId: Int, bundle: Bundle) {
    // Every check returns quietly instead of throwing, so an action that the current screen cannot
    // perform is ignored.
    if (navController == null) return
    val destination = navController.currentDestination ?: return
    // Looks up the action id from the current destination; null means it cannot be reached from
    // here.
    val action = destination.getAction(actionId) ?: return
    val destinationId = action.destinationId
    // A destination that is itself a graph is searched directly; otherwise its parent graph is
    // searched.
    val graph = if (destination is NavGraph) destination else destination.parent
    // A destinationId of 0 means the action has no target, so nothing happens; otherwise the
    // target must be found from the graph before navigate runs with no NavOptions.
    if (destinationId != 0 && graph != null && graph.findNodeComprehensive(destinationId, null, false) != null) {
        navController.navigate(actionId, bundle, null)
    }
}
