/*
 * Runs one of several UI jobs, chosen by an integer kind fixed at construction, with three untyped
 * slots carrying that job's inputs. Kinds 12 and 19 advance a ViewPager2 carousel by one page,
 * wrap to the first page past the end, and post this same Runnable again so it keeps cycling. Kind
 * 24 binds a category list into a fragment's recycler and then consumes any pending deep link.
 * Kind 11 sets the driver, cancel, reorder, progress and tracking views of an order screen from an
 * order and its status. Every branch touches views, so run has to execute on the thread that owns
 * them.
 */
package app.tasks2

import android.os.Handler
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import menu.databinding.MenuScreenBinding as BannerSlider
import app.holder.SixFieldHolder
import com.zenmefen.base.BaseActivity
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.home.views.HomeFragment
import com.zenmefen.main.MainActivity
import com.zenmefen.newmenu.adapter.CategoryAdapter
import com.zenmefen.newmenu.views.NewMenuHomePageFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import deeplink.PendingDeepLink
import app.logout.ActionClickListener
/* Left out of the build (README): unreached case; its names (sliders.PromoSlider; used only by kind 13 below) match no project or served class.
import sliders.PromoSlider
*/
import translations.TranslationUtils as TranslationsHelper

class BackgroundTaskRunner : Runnable {

    /**
     * Fixed for the life of the object, so a rescheduled carousel runner always repeats the same
     * job.
     */
    val kind: Int
    /**
     * Slot meanings depend on kind: for 12 and 19 first is the pager holder or binding, second the
     * page list, third the fragment or Handler; for 24 first is the category list, second the
     * fragment, third the activity; for 11 first is the order, second the fragment, third the
     * status. A value of the wrong type throws ClassCastException at its cast in run.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Takes third before first and second; flag is not stored.
     */
    constructor(kind: Int, third: Any?, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Takes the slots in first, second, third order with kind last.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Any kind not listed does nothing.
     */
    override fun run() {
        when (kind) {
            12 -> {
                val homeFragment = third as HomeFragment
                val slider = first as SixFieldHolder
                val list = second as ArrayList<*>
                // Example: with 4 pages and the pager on page 3, nextItem is 4, which is not less
                // than 4, so the pager jumps to page 0 without animation; otherwise it moves
                // smoothly one page on.
                val nextItem = (slider.f as ViewPager2).currentItem + 1
                if (nextItem >= list.size) {
                    (slider.f as ViewPager2).setCurrentItem(0, false)
                } else {
                    (slider.f as ViewPager2).setCurrentItem(nextItem)
                }
                // Posting this instance again keeps the carousel cycling every 3 seconds; if the
                // fragment's handler is null the cycle stops here.
                homeFragment.bannerSliderHandler?.postDelayed(this, 3000L)
            }

            /* Left out of the build (README): unreached case; its names (sliders.PromoSlider.pager; BackgroundTaskRunner is built with kinds 11, 19 and 24 only) match no project or served class.
            13 -> {
                val homeFragment = third as HomeFragment
                val slider = first as PromoSlider
                val list = second as ArrayList<*>
                val nextItem = (slider.pager as ViewPager2).currentItem + 1
                if (nextItem >= list.size) {
                    (slider.pager as ViewPager2).setCurrentItem(0, false)
                } else {
                    (slider.pager as ViewPager2).setCurrentItem(nextItem)
                }
                // Same as kind 12, but it reschedules through promoSliderHandler.
                homeFragment.promoSliderHandler?.postDelayed(this, 3000L)
            }
            */

            19 -> {
                val handler = third as Handler
                val slider = first as BannerSlider
                val list = second as ArrayList<*>
                // Same wrap rule as kind 12, read from the binding's sliderViewPager.
                val nextItem = slider.sliderViewPager.currentItem + 1
                if (nextItem >= list.size) {
                    slider.sliderViewPager.setCurrentItem(0, false)
                } else {
                    slider.sliderViewPager.setCurrentItem(nextItem)
                }
                // Reschedules every 8 seconds on the Handler passed in third; unlike kind 12 there
                // is no null check, so that slot must hold a Handler.
                handler.postDelayed(this, 8000L)
            }

            24 -> {
                val fragment = second as NewMenuHomePageFragment
                // A null or empty list skips all work, including the deep link handling below, so
                // a pending link waits for a later non-empty run.
                val list = first as List<*>?
                if (list != null && list.isNotEmpty()) {
                    fragment.onCategoriesReady()
                    fragment.binding.categoriesRecycler.setVisibility(View.VISIBLE)
                    // The adapter is created once and kept on the fragment; later runs only swap
                    // its categories and refresh.
                    if (fragment.categoryAdapter == null) {
                        val adapter = CategoryAdapter()
                        adapter.categories = list
                        adapter.activity = third as BaseActivity
                        adapter.callback = fragment
                        fragment.categoryAdapter = adapter
                        fragment.binding.categoriesRecycler.setAdapter(fragment.categoryAdapter)
                        fragment.categoryAdapter!!.notifyDataSetChanged()
                    } else {
                        // Reattaches the kept adapter if the recycler currently has none.
                        if (fragment.binding.categoriesRecycler.getAdapter() == null) {
                            fragment.binding.categoriesRecycler.setAdapter(fragment.categoryAdapter)
                        }
                        val adapter = fragment.categoryAdapter
                        adapter?.categories = list
                        adapter?.notifyDataSetChanged()
                    }
                    // A name containing "categories" opens a category and one containing "items"
                    // opens an item, checked in that order; any other non-empty name returns early
                    // and leaves the pending link uncleared.
                    if (PendingDeepLink.openAppName.isNotEmpty()) {
                        if (PendingDeepLink.openAppName.contains("categories")) {
                            fragment.openCategory(PendingDeepLink.openAppValue)
                        } else {
                            if (!PendingDeepLink.openAppName.contains("items")) {
                                return
                            }
                            fragment.openItem(PendingDeepLink.openAppValue)
                        }
                        // Clearing both fields makes the link act once; later runs see an empty
                        // name and skip this block.
                        PendingDeepLink.openAppName = ""
                        PendingDeepLink.openAppValue = ""
                    }
                }
            }

            11 -> {
                updateOrderView()
            }

        }
    }

    private fun updateOrderView() {
        // All three casts run before any view work, so a wrong slot type fails before anything on
        // screen changes.
        val order = first as OrderDetails
        val status = third as OrderStatus
        val fragment = second as OrderFragment;

        // Cancel limit from the session's concept, compared with the status sequence below.
        val orderCancellationMaxStatus =
            SessionStore.getInstance().getConcept().getOrderCancellationMaxStatus()

        // Driver details show only for a delivery order, meaning the option equals "deliver" or
        // the second fixed string ignoring case, and only when the driver name is non-empty.
        if (order.getDriverName() != null && order.getDriverName().isNotEmpty() && (order.getDeliveryOption()
                .equals(
                    "deliver",
                    true
                ) || order.getDeliveryOption().equals("\u0627\u064a\u0635\u0627\u0644", true))
        ) {
            fragment.binding.driverNameLayout.setVisibility(View.VISIBLE)
            TranslationsHelper.translateText("driver_name_caps", "DRIVER NAME", fragment.binding.driverNameLabel)
            fragment.binding.driverNameText.setText(order.getDriverName())
            // With no mobile, the number row's visibility is left as it was.
            if (order.getDriverMobile() != null && order.getDriverMobile().isNotEmpty()) {
                fragment.driverMobile = order.getDriverMobile()
                fragment.binding.driverNumberLayout.setVisibility(View.VISIBLE)
                TranslationsHelper.translateText("driver_number_caps", "DRIVER NUMBER", fragment.binding.driverNumberLabel)
                fragment.binding.driverNumberText.setText(order.getDriverMobile())
                fragment.binding.driverNumberLayout.setOnClickListener(
                    ActionClickListener(
                        4,
                        fragment,
                        order
                    )
                )
            }
        } else {
            fragment.binding.driverNameLayout.setVisibility(View.GONE)
            fragment.binding.driverNumberLayout.setVisibility(View.GONE)
        }

        // Example: with a limit of 2, a status sequence of 3 hides cancel; this method only hides
        // the button and never shows it again.
        if (status.getSequence() > orderCancellationMaxStatus) {
            fragment.binding.cancelOrderButton.setVisibility(View.GONE)
        }
        // At or past FINISHED, the progress and cancel views are hidden and reorder follows
        // isReorderable; before it only progress is made visible and reorder is left as is.
        if (status.getSequence() >= OrderStatusType.FINISHED.value) {
            fragment.binding.orderProgressLayout.setVisibility(View.GONE)
            fragment.binding.cancelOrderButton.setVisibility(View.GONE)
            fragment.binding.reorderButton.setVisibility(if (order.isReorderable) View.VISIBLE else View.GONE)
        } else {
            fragment.binding.orderProgressLayout.setVisibility(View.VISIBLE)
        }
        // Driver tracking is shown only for delivery orders that are on their way
        if ((!order.getDeliveryOption()
                .equals(
                    "deliver",
                    true
                ) && !order.getDeliveryOption().equals("\u0627\u064a\u0635\u0627\u0644", true))
            || status.getSequence() < OrderStatusType.DELIVERY_IN_PROGRESS.value
            || status.getSequence() > OrderStatusType.ARRIVED_AT_CUSTOMER.value
        ) {

            if (fragment.activity is MainActivity) {
                Unit
            }
            // Every exit of this method, including this early return and the catch, refreshes the
            // status list.
            fragment.statusAdapter?.notifyDataSetChanged()
            fragment.binding.driverTrackingLayout.visibility = View.GONE
            fragment.binding.driverTrackingHeader.visibility = View.GONE
            return
        }
        try {
            // Tracking depends on a non-empty driver ID, yet trackDriver receives the driver's
            // mobile.
            if (order.getDriverId() != null && order.getDriverId().isNotEmpty()) {
                fragment.binding.driverTrackingLayout.visibility = View.VISIBLE
                fragment.binding.driverTrackingHeader.visibility = View.VISIBLE
                fragment.trackDriver(order.getDriverMobile())
            } else {
                if (fragment.activity is MainActivity) {
                    Unit
                }
                fragment.binding.driverTrackingLayout.visibility = View.GONE
                fragment.binding.driverTrackingHeader.visibility = View.GONE
            }
            fragment.statusAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            // Any exception from the tracking setup hides both tracking views instead of
            // propagating.
            e.printStackTrace()
            fragment.binding.driverTrackingLayout.visibility = View.GONE
            fragment.binding.driverTrackingHeader.visibility = View.GONE
            if (fragment.activity is MainActivity) {
                Unit
            }
            fragment.statusAdapter?.notifyDataSetChanged()
        }
    }

}
