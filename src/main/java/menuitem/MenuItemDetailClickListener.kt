/*
 * Handles clicks on the menu item detail screen, with clickType fixed at construction: 0 navigates
 * back, 1 adds the selected item to the cart, and any other value dismisses the bottom sheet. The
 * add path first checks the menu-only setting. It then launches one of the view model's cart
 * actions through launchWithLoading and finally logs add-to-cart analytics for the selected item.
 */
package menuitem

import android.view.View
import app.maps.remote.CartHelper
import app.menuitem.cart.AddToCartLambda
import app.menuitem.cart.MenuItemAddLambda
import com.zenmefen.analytics.firebase.FirebaseService
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.utils.helper.SessionStore
import json.GsonProvider
import mapping.AnalyticsItemMapper
import navigation.NavigationHelper
import app.analytics.AnalyticsEvent
import ui.binding.MenuItemDetailBindingBase

class MenuItemDetailClickListener(val fragment: MenuItemDetailFragment,private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            // Back navigation needs no check and runs regardless of the menu-only setting.
            0 -> NavigationHelper.navigateBack(fragment)
            1 -> {
                // When the menu-only setting is on, ordering is blocked: only a translated notice is shown and
                // nothing is added.
                if (SessionStore.getInstance().application.attributes.menuOnly) {
                    fragment.run {
                        context?.let {
                            val msg =
                                SessionStore.getInstance().translateOrDefault(("menu_only_message"), ("Sorry, ordering is not available at the moment"))
                            FirebaseService.showNotification(it, msg)
                        }
                    }
                } else {
                    fragment.apply {
                        // Main Add Button
                        with(fragment.binding as MenuItemDetailBindingBase) {
                            // The bottom sheet flag and favorited state are set before any cart
                            // action launches, even when no item is selected and nothing launches.
                            bottomSheetShown = true
                            setFavorited(true)
                            // Edit mode launches MenuItemAddLambda with true, a non-negative
                            // position launches it with false, and a negative position launches
                            // AddToCartLambda; for example, position -1 outside edit mode takes
                            // the AddToCartLambda path.
                            if (!isEditMode) {
                                if (position >= 0) {
                                    viewModel.run {
                                        // Position is read from the fragment through the labeled
                                        // receiver, because inside viewModel.run the receiver is
                                        // the view model.
                                        val position = this@apply.position
                                        if (selectedMenuItem != null) {
                                            launchWithLoading(
                                                MenuItemAddLambda(
                                                    this,
                                                    false,
                                                    position,
                                                    null
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    // Unlike the other two paths, this one launches without
                                    // checking selectedMenuItem for null.
                                    viewModel.run {
                                        launchWithLoading(
                                            AddToCartLambda(
                                                this@run,
                                                null
                                            )
                                        )
                                    }
                                }
                            } else {
                                // In edit mode the position is passed whatever its sign.
                                viewModel.run {
                                    val position = this@apply.position
                                    if (selectedMenuItem != null) {
                                        launchWithLoading(
                                            MenuItemAddLambda(
                                                this,
                                                true,
                                                position,
                                                null
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // Analytics are skipped when no item is selected; menuCategory must be
                        // non-null and caloriesText must hold an integer, or this throws.
                        context?.takeIf { viewModel.selectedMenuItem != null }?.let {
                            // The same selected item is logged three ways: through the cart helper
                            // with category, size ratio and calorie count, through the menu item
                            // app events, and as a parameter map under the add-to-cart event name.
                            CartHelper.logAddToCart(
                                it,
                                viewModel.selectedMenuItem!!,
                                viewModel.menuCategory!!,
                                sizeRatio,
                                (binding as MenuItemDetailBindingBase).caloriesText.text.toString()
                                    .toInt()
                            )
                            app.menu.util.MenuItemAppEvents.logAddToCart(
                                it,
                                viewModel.selectedMenuItem!!,
                                sizeRatio
                            )
                            GsonProvider.logEvent(
                                AnalyticsItemMapper.toEventParams(viewModel.selectedMenuItem!!),
                                AnalyticsEvent.ADD_TO_CART.eventName
                            )
                        }
                    }
                }
            }

            else -> fragment.dismissBottomSheet()
        }
    }
}
