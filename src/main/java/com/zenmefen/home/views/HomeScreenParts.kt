package com.zenmefen.home.views

import android.view.View
import app.ui.binding.LoyaltyBinding
import logging.Logger2
import navigation.NavigationHelper

// The home screen's loyalty card parts under the names HomeFragment sizes them by, and its route observer.

/** The shimmer card shown while the loyalty answer loads: it takes no taps (HomeFragment disables it). */
val LoyaltyBinding.loyaltyLayoutSmall: View get() = cvShimmerLoyalty

/** The details card: its content is clipped to the card's rounded background. */
val LoyaltyBinding.loyaltyLayoutBig: View get() = cvLoyaltyDetails

/** The join card shown to customers without loyalty: the shorter of the two heights (screen width / 2.3). */
val LoyaltyBinding.loyaltyLayoutHiding: View get() = cvEmptyState

/**
 * HomeViewModel.navigate's observer: the posted route opens in the fragment's nav controller, as the app's other
 * route navigations (Logger2.navigate). An empty route or a fragment without a nav controller does nothing.
 */
class NavigateRouteAction(val fragment: HomeFragment) : (Any?) -> Any? {
    override fun invoke(route: Any?): Any? {
        val path = route as String?
        if (!path.isNullOrEmpty()) {
            NavigationHelper.findNavControllerOrNull(fragment)?.let { Logger2.navigate(it, path) }
        }
        return Unit
    }
}
