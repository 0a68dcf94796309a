/*
 * Decides what happens when a favorite is tapped. In one case it saves the favorite as JSON in
 * preferences and navigates by a numeric destination id with isFromFavorites set to true.
 * Otherwise it logs add-to-cart analytics and opens the menu item screen through
 * ActionFavoritesToMenuItem.
 */
package com.zenmefen.favorites

import app.analytics.AnalyticsEvent
import androidx.core.os.bundleOf
import app.menu.util.MenuItemAppEvents
import com.google.gson.Gson
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.OrderType
import mapping.AnalyticsItemMapper
import app.menu.helper.MenuHelper
import json.GsonProvider

class FavoriteClickHandler(private val fragment: FavoritesFragment) {

    fun handleFavoriteClick(item: Favorite) {
        val currentOrderType = SessionStore.getInstance().getOrderType()

        // The save-and-redirect branch is checked only when no order type is set or the screen was
        // not opened from the order type flow; in every other case the code goes straight to the
        // menu item.
        if (currentOrderType == OrderType.NONE || !(fragment.viewModel.value as FavoritesFragmentArgs).isFromOrderType) {
            val favoriteCount = SessionStore.getInstance().getCartMenuItems().count { it.isFavorite }

            // Example: there is no order type and no cart item is a favorite, so the count is 0
            // and the favorite is saved and redirected. If one cart item is a favorite, the code
            // falls through.
            if (favoriteCount < 1) {
                val sessionStore = SessionStore.getInstance()
                val favoriteJson = Gson().toJson(item)
                val editor = sessionStore.preferences.edit()
                // apply() writes asynchronously, and the JSON overwrites any earlier value under
                // this key.
                editor.putString("FAVOURITE", favoriteJson)
                editor.apply()
                AnalyticsItemMapper.findNavController(fragment).navigate(2131361881, bundleOf(
                    "fromCart" to false, "fromHome" to false, "fromCampaign" to false,
                    "isBothType" to false, "checkout" to false, "isFromFavorites" to true, "storeId" to null
                ), null)
                // Returning here skips the analytics and the menu item navigation below.
                return
            }
        }

        addFavoriteToCart(item)

        val action = ActionFavoritesToMenuItem(item.id)
        AnalyticsItemMapper.findNavController(fragment).navigate(action)
    }

    /**
     * Only logs events and does not change the cart; nothing is logged when the fragment has no
     * activity.
     */
    private fun addFavoriteToCart(item: Favorite) {
        val activity = fragment.activity
        if (activity != null) {
            // Throws if the favorite cannot be turned into a menu item.
            val menuItem = MenuHelper.createMenuItemFromFavorite(item)!!
            val price = MenuHelper.calculateItemPrice(menuItem)
            MenuItemAppEvents.logAddToCart(activity, menuItem, price)
            val eventName = AnalyticsEvent.ADD_TO_CART.eventName
            GsonProvider.logEvent(AnalyticsItemMapper.toAnalyticsItem(menuItem), eventName)
        }
    }
}
