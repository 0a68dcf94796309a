/*
 * Turns each accepted click into navigation. Click type 0 opens the menu through a deep link.
 * Every other type either replaces the favorites screen with a numeric destination or navigates
 * up, depending on the screen's arguments and the session's order type.
 */
package com.zenmefen.favorites

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType
import androidx.navigation.NavDeepLinkRequest
import kotlinx.coroutines.flow.FlowCollector
import mapping.AnalyticsItemMapper

class FavoritesNavigationCollector(
    private val view: View,
    private val fragment: FavoritesFragment,
    private val clickType: Int
) : FlowCollector<Unit> {

    companion object {
        private const val CLICK_BUTTON_SHOP = 0
    }

    override suspend fun emit(value: Unit) {
        when (clickType) {
            CLICK_BUTTON_SHOP -> {
                // Launching single-top avoids stacking a second copy of the menu, and the
                // destination with id 0 is popped inclusively.
                AnalyticsItemMapper.findNavController(fragment).navigate(
                    NavDeepLinkRequest(Uri.parse("android-app://com.zenmefen/nav_menu"), null, null),
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(0, true)
                        .build()
                )
            }
            else -> {
                val viewModelArgs = (fragment.viewModel.value as FavoritesFragmentArgs)
                // Both conditions must hold. For example, when isFromOrderType is true but the
                // order type is NONE, the code navigates up instead.
                if (viewModelArgs.isFromOrderType && SessionStore.getInstance().getOrderType() != OrderType.NONE) {
                    // Popping first removes the current entry, so the new destination replaces it
                    // rather than going on top of it.
                    AnalyticsItemMapper.findNavController(fragment).popBackStack()
                    AnalyticsItemMapper.findNavController(fragment).navigate(
                        2131361878,
                        Bundle(),
                        null
                    )
                } else {
                    AnalyticsItemMapper.findNavController(fragment).navigateUp()
                }
            }
        }
    }
}
