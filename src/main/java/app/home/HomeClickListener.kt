/*
 * Handles four kinds of clicks on the home menu fragment, chosen by clickType. Type 0 opens the
 * menu screen of NavigationActivity, 1 closes the search bar, 2 opens it, and any other value
 * opens the order-type screen. Types 1 and 2 mirror each other: they toggle the search container,
 * input, tabs and banner, and animate the app bar and the search button width. Type 0 also writes
 * pendingMenuRefresh, lastCustomerId and pendingCategoryId on the fragment. HomeDelayedTask types
 * 2 and 6 later read pendingMenuRefresh.
 */
package app.home

import android.content.Intent
import android.view.View
import com.zenmefen.R
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.OrderType

class HomeClickListener(
    private val fragment: HomeMenuFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (clickType) {

            0 -> {

                // Set before leaving, so that when they next run, HomeDelayedTask type 2 reshows
                // the secondary slides and type 6 skips its initial slider setup.
                fragment.pendingMenuRefresh =
                    true
                fragment.lastCustomerId =
                    SessionStore.getOrderCustomerIdIfStore()

                val category: MenuCategory? =
                    fragment.menuPresenter
                        .getCategoryAt(
                            fragment.selectedTabPosition
                        )

                // Falls back to an empty id when no category sits at the selected tab or the
                // category has no id.
                fragment.pendingCategoryId =
                    if (category != null) category.id ?: "" else ""

                // Only a MainActivity host has its forceLocation cleared; any other host is left
                // as it is.
                if (fragment.activity != null && fragment.activity is MainActivity) {
                    val mainActivity =
                        fragment.activity as MainActivity
                    mainActivity.forceLocation =
                        false
                }

                // A saved elvetro car is dropped for every order type except ELVETRO.
                if (
                    SessionStore.getInstance()
                        .orderType != OrderType.ELVETRO
                ) {
                    SessionStore.getInstance()
                        .setElvetroCar(
                            null
                        )
                }

                var storeId =
                    SessionStore
                        .getOrderCustomerIdIfStore()

                // A null store id is sent as an empty string, so the storeId extra is always
                // present.
                if (storeId == null)
                    storeId = ""

                val intent = Intent(
                    fragment.activity,
                    NavigationActivity::class.java
                )

                intent.putExtra(
                    "navigation",
                    R.id.navMenu
                )

                // selectedOrderType is added only when the fragment requires an order type;
                // otherwise the extra is absent.
                if (fragment.orderTypeRequired)
                    intent.putExtra(
                        "selectedOrderType",
                        SessionStore.getInstance()
                            .orderType
                            .value
                    )

                intent.putExtra(
                    "fromCart",
                    false
                )
                intent.putExtra(
                    "checkout",
                    false
                )
                intent.putExtra(
                    "storeId",
                    storeId
                )

                // With no attached activity the intent is built but never started.
                fragment.activity?.startActivity(
                    intent
                )
                return
            }

            1 -> {

                // Closing acts only when the search container is showing; otherwise the click is
                // ignored.
                if (fragment.binding.searchContainer.visibility ==
                    View.VISIBLE
                ) {
                    fragment.setAppBarExpanded(
                        true
                    )

                    fragment.binding.searchRecyclerView
                        .visibility = View.GONE

                    fragment.binding.emptySearchLayout
                        .visibility = View.GONE

                    fragment.binding.categoryTabs
                        .visibility = View.VISIBLE

                    // While isLoading is true, the container, input and banner stay as they are.
                    // Because isLoading is cleared below, a second click on the still-visible
                    // container runs the full close.
                    if (!fragment.isLoading) {

                        fragment.binding.appBarLayout
                            .setExpanded(
                                true,
                                true
                            )

                        fragment.binding.searchContainer
                            .visibility = View.GONE

                        fragment.binding.searchInput
                            .visibility = View.GONE

                        fragment.fadeBanner(
                            false
                        )

                        // Any exception from the dimension lookup or the width animation is
                        // printed and swallowed, so the input text is still cleared.
                        try {
                            fragment.activity?.let {

                                val widthMin =
                                    it.resources
                                        .getDimensionPixelSize(
                                            R.dimen.width_45_16
                                        )

                                // Shrinks the search button back to the width_45_16 dimension, in
                                // pixels.
                                fragment.animateWidth(
                                    widthMin,
                                    false
                                )
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        fragment.binding.searchInput.setText("")
                    }

                    fragment.animateBottomBar(
                        false
                    )

                    fragment.isLoading =
                        false
                }

                return
            }

            2 -> {

                // Opening acts only when the search container is hidden, so repeated clicks do not
                // restart the animation.
                if (fragment.binding.searchContainer.visibility !=
                    View.VISIBLE
                ) {
                    fragment.binding.searchInput.setText(
                        "")

                    fragment.binding.searchContainer.visibility =
                        View.VISIBLE

                    fragment.binding.searchInput.visibility =
                        View.VISIBLE

                    fragment.binding.appBarLayout
                        .setExpanded(
                            false,
                            true
                        )

                    val parent =
                        fragment.binding.searchButton
                            .parent as View

                    // measuredWidth is 0 if the parent has not been measured yet, and in that case
                    // 0 is the target width passed on.
                    val widthMax =
                        parent.measuredWidth

                    fragment.animateWidth(
                        widthMax,
                        true
                    )

                    fragment.fadeBanner(
                        true
                    )
                }

                return
            }

            else -> {

                // The order-type screen opens only when the menu-only setting is off.
                if (!SessionStore.getInstance().application.attributes.menuOnly) {

                    val intent =
                        Intent(fragment.activity, NavigationActivity::class.java).apply {

                            putExtra(
                                "navigation",
                                R.id.navOrderType
                            )

                            // Tells the order-type screen whether the menu presenter forces a
                            // location.
                            putExtra(
                                "isBranchPreselected",
                                fragment.menuPresenter
                                    .isLocationForced
                            )
                        }

                    fragment.activity
                        ?.startActivity(
                            intent
                        )
                }

                return
            }
        }
    }
}
