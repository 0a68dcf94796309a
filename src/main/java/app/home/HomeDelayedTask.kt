/*
 * Runs one of several deferred home-menu steps on the fragment, chosen by taskType, as a Runnable
 * that can be posted to a handler. Type 0 schedules type 3 after 250 ms, and types 1 and 2 hide
 * the overlay and placeholders. Type 3 attaches the scroll listener, and types 4 and 5 refresh
 * categories and slides. Type 6 calls initViews, fills sliders, runs the location check and
 * handles the popup, and type 7 writes the cart total. Any other value calls setupViews. Several
 * branches read fragment flags such as pendingMenuRefresh, menuLoaded and isAdded.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.util3.AppUtils
import com.bumptech.glide.Glide
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Slider

class HomeDelayedTask(
    private val fragment: HomeMenuFragment,
    private val taskType: Int
) : Runnable {

    override fun run() {

        when (taskType) {

            0 -> {

                // The handler uses the main looper, so the type 3 task touches the RecyclerView on
                // the UI thread whichever thread runs this one.
                val handler =
                    Handler(Looper.getMainLooper())
                handler.postDelayed(
                    HomeDelayedTask(
                        fragment,
                        3
                    ),
                    250L
                )
                return
            }

            1 -> {

                // Hides only the overlay and leaves the placeholders as they are.
                fragment.binding.overlayView
                    .visibility = View.GONE
                return
            }

            2 -> {

                // Hides the six placeholder views and shows the real tabs and menu list.
                fragment.binding.headerPlaceholder
                    .visibility = View.GONE

                fragment.binding.tabsPlaceholder
                    .visibility = View.GONE

                fragment.binding.listPlaceholder
                    .visibility = View.GONE

                fragment.binding.sliderPlaceholder
                    .visibility = View.GONE

                fragment.binding.bannerPlaceholder
                    .visibility = View.GONE

                fragment.binding.categoriesPlaceholder
                    .visibility = View.GONE

                fragment.binding.categoryTabs
                    .visibility = View.VISIBLE

                fragment.binding.menuRecyclerView
                    .visibility = View.VISIBLE

                fragment.binding.overlayView
                    .visibility = View.GONE

                // Slides are reshown only after HomeClickListener type 0 set pendingMenuRefresh,
                // and only while the fragment is attached to its host.
                if (fragment.pendingMenuRefresh &&
                    fragment.isAdded
                ) {
                    // Because of type erasure, only the ArrayList part of this cast is checked; a
                    // value of another class throws.
                    fragment.showSlides(
                        fragment.sliderPresenter
                            .secondary as
                                java.util.ArrayList<
                                        com.ixravel.solosdk
                                            .api
                                            .models
                                            .objects
                                            .Slider
                                        >
                    )
                }
                return
            }

            3 -> {

                // Registered once: a listener still on the list (nothing took it off) is not added twice.
                fragment.binding.menuRecyclerView.removeOnScrollListener(fragment.scrollListener)
                fragment.binding.menuRecyclerView
                    .addOnScrollListener(
                        fragment.scrollListener
                    )
                return
            }

            4 -> {

                fragment.refreshCategories()
                fragment.refreshSlides()
                return
            }

            5 -> {

                // Refreshes categories without touching the slides.
                fragment.refreshCategories()
                return
            }

            6 -> {

                fragment.menuPresenter.initViews()

                // Once the menu has loaded, both lists are simply refreshed; otherwise they are
                // built from presenter data, unless a refresh is pending.
                if (fragment.menuLoaded) {
                    fragment.refreshCategories()
                    fragment.refreshSlides()
                } else {
                    if (!fragment.pendingMenuRefresh) {
                        // showSliders receives the filtered menu categories, not slides.
                        fragment.showSliders(
                            fragment.menuPresenter
                                .filterCategories(
                                    fragment.menuPresenter
                                        .categories
                                ) as java.util.ArrayList<com.ixravel.solosdk.api.models.objects.MenuCategory>
                        )

                        // Cached secondary slides are shown when the list is non-empty and the
                        // fragment is attached; otherwise the slider presenter reloads them.
                        if ((fragment.sliderPresenter
                                .secondary as java.util.ArrayList<*>).size > 0
                            &&
                            fragment.isAdded
                        ) {
                            fragment.showSlides(
                                fragment.sliderPresenter
                                    .secondary as
                                        java.util.ArrayList<
                                                Slider
                                                >
                            )
                        } else {
                            fragment.sliderPresenter
                                .refreshSlider()
                        }
                    }
                }

                // Effectively, when forceLocation is non-zero and either an order store is set or
                // the home design is other than "default", branch preselection is turned off;
                // otherwise the location check runs. For example, forceLocation 1 with no order
                // store and design "default" runs checkLocationRequired, and so does any
                // forceLocation of 0.
                if (
                    (
                            SessionStore.getInstance()
                                .application
                                .attributes
                                .forceLocation != 0
                                    &&
                                    (
                                            SessionStore.getInstance()
                                                .orderStore !=
                                                    null

                                                    ||

                                                    SessionStore.getInstance()
                                                        .application
                                                        .attributes
                                                        .forceLocation == 0

                                                    ||

                                                    SessionStore.getInstance()
                                                        .application
                                                        .attributes
                                                        .homeScreenDesign !=
                                                    "default"

                                            )
                        )
                ) {
                    SessionStore.getInstance()
                        .setPreselectedBranchEnabled(
                            false
                        )
                } else {
                    fragment.menuPresenter
                        .checkLocationRequired()
                }

                // With a popup set, its image is preloaded into Glide's cache and the fragment
                // starts listening for a "fragmentResult" result, handled by HomeActionCallback
                // type 1.
                if (SessionStore.getInstance()
                        .popup !=
                    null
                ) {

                    Glide.with(
                        fragment.requireContext()
                    )
                        .load(
                            SessionStore.getInstance()
                                .popup
                                .imageUri
                        )
                        .preload()

                    AppUtils.setFragmentResultListener(
                        fragment, "fragmentResult",
                        HomeActionCallback(
                            fragment,
                            1
                        )
                    )
                }
                return
            }

            7 -> run {
                val cartText: TextView =
                    fragment.binding.totalPriceText

                // Only the cart item count decides the branch; an empty cart shows 0.0 instead of
                // the presenter's cartTotal.
                val cartSize = SessionStore.getInstance()
                    .getCartMenuItems()
                    .size
                val currencyFormatter =
                    AppHelper.currencyFormatter
                // The text is the formatted price, a space, then the lookup of "total" with
                // "TOTAL" passed as its default.
                val cartMenuItems =
                    if (cartSize > 0) {
                        val cartTotal = fragment.menuPresenter
                            .cartTotal

                        (currencyFormatter.formatPrice(
                            cartTotal
                        ).toString() + " " + SessionStore.getInstance()
                            .translateOrDefault(
                                "total",
                                "TOTAL"
                            ))
                    } else {
                        val cartTotal = 0.0

                        (currencyFormatter.formatPrice(
                            cartTotal
                        ).toString() + " " + SessionStore.getInstance()
                            .translateOrDefault(
                                "total",
                                "TOTAL"
                            ))
                    }

                cartText.setText(
                    cartMenuItems
                )
                return
            }

            else -> run {
                // Any taskType outside 0 to 7 falls through to setupViews.
                fragment.setupViews()
                return
            }
        }
    }
}
