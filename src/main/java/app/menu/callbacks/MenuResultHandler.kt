/*
 * Applies results, delivered as one-argument callbacks, to a MenuFragment, and picks its behavior
 * by the action code given at construction. Most cases unwrap the argument with
 * SingleUseHolder.take() and return quietly when that yields null, so each held value is acted on
 * once. Case 10 instead casts the argument straight to MenuItem. Results then either update the
 * fragment's MenuScreenBinding views and adapters (order-type toolbar, category list, item list,
 * banner slider) or are passed on to navigation, to runnables posted on the UI thread, to a
 * view-model coroutine, or to an external ACTION_VIEW intent.
 */
package app.menu.callbacks

import app.dispatch.TaskRunner
import app.dispatch3.TaskRunnable
import app.tasks2.BackgroundTaskRunner
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
/* Left out of the build (README): unreached case; its names (favorites.FavoriteRunnable) match no project or served class.
import favorites.FavoriteRunnable
*/
import com.zenmefen.menu.R
import com.zenmefen.menu.view.MenuFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.OrderType
import R.TaskContinuation as SuspendTask
import menu.databinding.MenuScreenBinding
import logging.Logger2
import tasks.FragmentTask
import views.ViewUtils
import navigation.NavigationHelper
import java.util.Locale
import kotlin.Triple

/**
 * An instance is itself an (Any?) -> Unit function, so it can be passed wherever such a callback
 * is expected, with action choosing the branch in invoke.
 */
class MenuResultHandler(
    val fragment: MenuFragment,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Case 0: the category string becomes the route suffix, so "Burgers" navigates to
                // "nav_menu/Burgers".
                val category = (p1 as SingleUseHolder<*>).take() as String? ?: return
                Logger2.navigate(NavigationHelper.findNavController(fragment), "nav_menu/$category")
            }
            1 -> {
                // Case 1 refreshes the order-type toolbar and is skipped when the holder is empty
                // or the fragment has no activity.
                val orderType = (p1 as SingleUseHolder<*>).take() as OrderType? ?: return
                val mFragment = fragment
                val context = mFragment.activity ?: return
                // The title and subtitle start as translated prompts and keep those texts whenever
                // the session data needed by the branch below is missing.
                var orderTypeTitle = SessionStore.getInstance().translateOrDefault("select_order_type", "SELECT ORDER TYPE")
                var orderTypeSubTitle = SessionStore.getInstance().translateOrDefault("no_order_type_selected", "Please tap here to pick an order type")
                // The when yields the toolbar icon, and each branch also overwrites the title and
                // subtitle when its data exists. Store-based types use the store name as subtitle
                // and give no icon when there is no store.
                val drawable = when (orderType) {
                    OrderType.PICKUP -> {
                        if (SessionStore.getInstance().orderStore != null) {
                            orderTypeTitle = SessionStore.getInstance().translateOrDefault("walk_in_pickup", "Walk In Pickup")
                            orderTypeSubTitle = SessionStore.getInstance().orderStore.attributes.name
                            ContextCompat.getDrawable(context, com.zenmefen.ordertype.R.drawable.ic_walk_in_pickup_small)
                        } else {
                            null
                        }
                    }
                    OrderType.DRIVE_THRU -> {
                        if (SessionStore.getInstance().orderStore != null) {
                            orderTypeTitle = SessionStore.getInstance().translateOrDefault("drive_thru_pickup", "Drive Thru Pickup")
                            orderTypeSubTitle = SessionStore.getInstance().orderStore.attributes.name
                            ContextCompat.getDrawable(context, com.zenmefen.ordertype.R.drawable.ic_drive_thru_small)
                        } else {
                            null
                        }
                    }
                    OrderType.DINE_IN -> {
                        if (SessionStore.getInstance().orderStore != null) {
                            orderTypeTitle = SessionStore.getInstance().translateOrDefault("dine_in", "Dine In")
                            orderTypeSubTitle = SessionStore.getInstance().orderStore.attributes.name
                            ContextCompat.getDrawable(context, com.zenmefen.ordertype.R.drawable.ic_dine_in_small)
                        } else {
                            null
                        }
                    }
                    // DELIVERY always yields its icon, even when neither address is set, and in
                    // that case the default prompt texts stay.
                    OrderType.DELIVERY -> {
                        if (SessionStore.getInstance().orderAddress != null) {
                            orderTypeTitle = SessionStore.getInstance().translateOrDefault("delivery", "Delivery")
                            // The saved label is trimmed and lowercased before comparison, so "
                            // Home " and "HOME" both show the translated "Home", and any label
                            // other than home or work shows "Other".
                            val label = SessionStore.getInstance().orderAddress.attributes.label.trim().lowercase(Locale.ROOT)
                            orderTypeSubTitle = if (label == "home") {
                                SessionStore.getInstance().translateOrDefault("home", "Home")
                            }
                            else if (label == "work") {
                                SessionStore.getInstance().translateOrDefault("work", "Work")
                            }
                            else {
                                SessionStore.getInstance().translateOrDefault("other", "Other")
                            }
                        }
                        else if (SessionStore.getInstance().orderDeliveryAddress != null) {
                            orderTypeTitle = SessionStore.getInstance().translateOrDefault("delivery", "Delivery")
                            orderTypeSubTitle = SessionStore.getInstance().orderDeliveryAddress
                        }
                        ContextCompat.getDrawable(context, com.zenmefen.ordertype.R.drawable.ic_delivery_small)
                    }
                    OrderType.ELVETRO -> {
                        if (SessionStore.getInstance().orderStore != null) {
                            orderTypeTitle = SessionStore.getInstance().translateOrDefault("elvetro_pickup", "Elvetro Pickup")
                            orderTypeSubTitle = SessionStore.getInstance().orderStore.attributes.name
                            ContextCompat.getDrawable(context, com.zenmefen.ordertype.R.drawable.ic_elvetro_pickup_small)
                        } else {
                            null
                        }
                    }
                    else -> null
                }

                // Both texts must be non-null at this point, or these assertions throw
                // NullPointerException before any view is touched.
                val title = orderTypeTitle!!
                val address = orderTypeSubTitle!!
                (mFragment.binding as MenuScreenBinding).run {
                    orderTypeToolbar.orderTypeTitle?.text = title
                    orderTypeToolbar.orderTypeAddress?.text = address
                    // The icon view shows the resolved drawable or is hidden when none was
                    // resolved. The ?. calls skip any toolbar view that is null in this binding.
                    orderTypeToolbar.orderTypeIcon?.apply {
                        if (drawable != null) {
                            setImageDrawable(drawable)
                            ViewUtils.show(this)
                        }
                        else {
                            ViewUtils.hide(this)
                        }
                    }
                }
            }
            2 -> {
                // Case 2 swaps the category shimmer for the real list, refills the adapter, and
                // only then reveals the search bar.
                val categories = (p1 as SingleUseHolder<*>).take() as List<*>? ?: return
                fragment.run {
                    val screenBinding = binding as MenuScreenBinding

                    // Hide shimmer
                    ViewUtils.hide(screenBinding.shimmerCategories.shimmerLayout)

                    // Show real content
                    ViewUtils.show(screenBinding.rvMenuCategories)

                    // Update adapter
                    categoryAdapter.run {
                        // Clearing before addAll replaces the list instead of appending.
                        // notifyDataSetChanged then redraws every row, since no finer change
                        // events are sent.
                        this.categories.clear()
                        this.categories.addAll(categories as List<MenuCategory>)
                        this.notifyDataSetChanged()
                    }

                    ViewUtils.show(screenBinding.layoutSearch)
                }
            }
            3 -> {
                // Case 3 fills the item list and may then scroll once to the category named in the
                // fragment's arguments.
                val parentViewModel = fragment.parentViewModel
                val items = (p1 as SingleUseHolder<*>).take() as List<*>? ?: return
                fragment.run {
                    val screenBinding = binding as MenuScreenBinding

                    // Hide shimmer
                    ViewUtils.hide(screenBinding.shimmerCategoryItems.shimmerLayout)

                    // Show real content
                    ViewUtils.show(screenBinding.rvMenuCategoriesItems)

                    // Update adapter
                    this.itemsAdapter.updateItems(items)

                    // A scroll is posted only when the view-model flag is set, the argument
                    // category id is non-empty, and the category adapter already holds that id.
                    // This case does not fill the category adapter itself.
                    if (viewModel.scrollToSelectedCategory && (parentViewModel.value as MenuFragmentArgs).menuCategoryId.isNotEmpty()) {
                        val index = fragment.categoryAdapter.indexOfCategory((parentViewModel.value as MenuFragmentArgs).menuCategoryId)
                        if (index != null) {
                            val selectedCategory = (parentViewModel.value as MenuFragmentArgs).menuCategoryId
                            // The scroll runs as a FragmentTask with code 2 that carries the found
                            // index and the category id.
                            activity?.runOnUiThread(FragmentTask(fragment, index.toInt(), selectedCategory, 2))
                        }
                    }

                    // The flag is cleared whether or not a scroll was posted, so later item
                    // results do not scroll again unless the flag is set anew.
                    viewModel.scrollToSelectedCategory = false
                }
            }
            4 -> {
                // Case 4 updates the item adapter, then posts a TaskRunner with code 29 that
                // carries the same list.
                val items = (p1 as SingleUseHolder<*>).take() as List<*>? ?: return
                fragment.run {
                    itemsAdapter.updateItems(items)
                    activity?.runOnUiThread(TaskRunner(29, fragment, items))
                }
            }
            5 ->  {
                // Case 5: the holder carries a Triple, which is destructured into category name,
                // item id and item for the detail navigation.
                val (categoryName, itemId, menuItem) = (p1 as SingleUseHolder<*>).take() as Triple<String, String, MenuItem>? ?: return
                fragment.navigateToItemDetail(categoryName, itemId, menuItem)
            }
            6 -> {
                // Case 6 posts TaskRunnable code 12 with the item, and only when the fragment is
                // attached.
                val menuItem = (p1 as SingleUseHolder<*>).take() as MenuItem? ?: return
                val activity = fragment.activity ?: return
                activity.runOnUiThread(TaskRunnable(activity, menuItem, fragment, 12))
            }
            7 -> {
                // Case 7: a message equal to either favorites translation shows a styled snackbar
                // above the footer. Any other message goes to a TaskRunner with code 28 on the
                // activity, if there is one.
                val message = (p1 as SingleUseHolder<*>).take() as String? ?: return
                fragment.run {
                    if (message == SessionStore.getInstance().translate("added_to_favorites") ||
                        message == SessionStore.getInstance().translate("removed_from_favorites")) {
                        val screenBinding = binding as MenuScreenBinding
                        // isAdded selects the text, background and color together. For example,
                        // the "added_to_favorites" translation gives background_favorites with
                        // fav_color, and the removal text gives background_unfavorite with
                        // unfav_color.
                        val isAdded = message == SessionStore.getInstance().translate("added_to_favorites")
                        val mMessage = if (isAdded) SessionStore.getInstance().translate("added_to_favorites") else SessionStore.getInstance().translate("removed_from_favorites")
                        val mIconId = if (isAdded) R.drawable.background_favorites else R.drawable.background_unfavorite
                        val color = if (isAdded) {
                            screenBinding.rvMenuCategoriesItems.context.resources.getColor(R.color.fav_color)
                        }
                        else {
                            screenBinding.rvMenuCategoriesItems.context.resources.getColor(R.color.unfav_color)
                        }
                        AppHelper.showSnackbar(screenBinding.layoutFooter, mMessage!!, isAdded, mIconId, color)
                    }
                    else {
                        activity?.let { it.runOnUiThread(TaskRunner(28, it, message)) }
                    }
                }
            }
            8 -> {
                // Case 8 forwards the error string to a DispatchRunnable with code 0 on the UI
                // thread, unless the fragment is detached.
                val mError = (p1 as SingleUseHolder<*>).take() as String? ?: return
                val activity = fragment.activity ?: return
                activity.runOnUiThread(DispatchRunnable(0, fragment, mError))
            }
/* Left out of the build (README): unreached case; its names (favorites.FavoriteRunnable) match no project or served class.
            9 -> {
                val isFavorite = (p1 as SingleUseHolder<*>).take() as Boolean? ?: return
                val activity = fragment.activity ?: return
                activity.runOnUiThread(FavoriteRunnable(fragment, isFavorite))
            }
*/
            10 -> {
                // Case 10 takes the MenuItem directly rather than through a SingleUseHolder, so a
                // holder passed here would fail this cast.
                val menuItem = p1 as MenuItem
                val viewModel = fragment.viewModel
                // SuspendTask with code 7 receives the item and the view model and runs inside
                // viewModel.launch.
                viewModel.launch { SuspendTask(menuItem, viewModel, null, 7).invoke() }
            }
            11 -> {
                // Case 11 sets up the banner slider from the held image list.
                val images = (p1 as SingleUseHolder<*>).take() as ArrayList<*>? ?: return
                val screenBinding = fragment.binding as MenuScreenBinding
                val dotsIndicator  = screenBinding.dotsIndicator
                val sliderViewPager  = screenBinding.sliderViewPager
                if (images.isNotEmpty()) {
                    ViewUtils.show(sliderViewPager)
                    fragment.sliderImageAdapter.setItems(images)
                    // Dots are attached only for two or more images, so a single banner shows no
                    // indicator.
                    if (images.size > 1) {
                        dotsIndicator.setViewPager2(sliderViewPager)
                        ViewUtils.show(dotsIndicator)
                    } else ViewUtils.hide(dotsIndicator)
                    // Pending callbacks on the previous handler are removed before a new
                    // main-looper handler replaces it. This keeps an earlier slider's delayed task
                    // from running alongside the new one.
                    fragment.handler?.removeCallbacksAndMessages(null)
                    val handler = Handler(Looper.getMainLooper())
                    fragment.handler = handler
                    // A BackgroundTaskRunner with code 19 runs after 8000 ms. It receives the
                    // binding, the images and this handler.
                    handler.postDelayed(
                        BackgroundTaskRunner(
                            screenBinding,
                            images,
                            handler,
                            19
                        ), 8000
                    )
                } else {
                    // With no images the pager is still shown and only the dots are hidden.
                    ViewUtils.show(sliderViewPager)
                    ViewUtils.hide(dotsIndicator)
                }
                // The banner shimmer is hidden in both branches.
                ViewUtils.hide(screenBinding.shimmerBanner.shimmerLayout)
            }
            else -> {
                // Any other action treats the argument as a Uri and opens it with ACTION_VIEW and
                // the app's slide animations.
                val url = (p1 as SingleUseHolder<*>).take() as Uri? ?: return
                try {
                    fragment.activity?.run {
                        val webIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = url
                        }
                        startActivity(webIntent)
                        overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
