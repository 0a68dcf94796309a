/*
 * Handles a tap on a campaign card in the coupon list by opening the campaign's detail screen,
 * animating the card as a shared element. The campaign is serialized to JSON with Gson and put in
 * a Bundle under "digital_coupon". The holder supplies both the card view and the presenter, and
 * the presenter's fragment is cast to DigitalCouponsFragment to find the nav controller.
 * Navigation happens only when a controller is found, the current destination defines the action,
 * and the action's destination exists in the graph. In any other case the tap does nothing.
 */
package com.zenmefen.digitalcoupons.views

import android.os.Bundle
import android.view.View
import androidx.navigation.NavGraph
import com.google.gson.Gson
import com.zenmefen.R
import com.ixravel.solosdk.api.models.objects.Campaign
import androidx.navigation.fragment.FragmentNavigator
import navigation.NavigationHelper as NavHelpers

class CyteRexClickListener(val holder: CyteRexViewHolder, val campaign: Campaign
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val presenter = holder.presenter
        val card = holder.card
        val cmp: Campaign = campaign
        // The card is shared with the detail screen for the transition
        val sharedElements = LinkedHashMap<View, String>()
        sharedElements[card] = card.transitionName
        val extras = FragmentNavigator.Extras.Builder().addSharedElements(sharedElements).build()
        val navController = NavHelpers.findNavControllerOrNull(presenter.fragment as DigitalCouponsFragment)
        val json = Gson().toJson(cmp)
        if (navController != null) {
            val currentDestination = navController.currentDestination
            if (currentDestination != null) {
                val action = currentDestination.getAction(R.id.action_digitalCoupons_to_cyteRex)
                if (action != null) {
                    val destinationId = action.destinationId
                    // A NavGraph destination is searched itself. Any other destination is looked
                    // up through its parent graph.
                    val graph = if (currentDestination is NavGraph) currentDestination else currentDestination.parent
                    // Navigate only when the action's destination is part of the graph
                    if (destinationId != 0 && graph != null && graph.findNodeComprehensive(destinationId, null, false) != null) {
                        val bundle = Bundle()
                        bundle.putString("digital_coupon", json)
                        navController.navigate(R.id.action_digitalCoupons_to_cyteRex, bundle, null, extras)
                    }
                }
            }
        }
    }
}
