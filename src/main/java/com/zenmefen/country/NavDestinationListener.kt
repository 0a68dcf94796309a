package com.zenmefen.country

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zenmefen.R
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity

/**
 * Destination listener of the nav_main hosts. Kind 1 (MainActivity) marks the shown cart; kind 2
 * (NavigationActivity) records the shown destination and shows its label in the header title.
 */
class NavDestinationListener(val host: Any, val kind: Int) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (kind) {
            1 -> {
                // MainActivity carries cart_dialog_host while the cart is shown, so the cart's coupons dialog opens.
                val activity = host as MainActivity
                if (destination.id == R.id.nav_cart) activity.selectedMenuId = R.id.cart_dialog_host
                else if (activity.selectedMenuId == R.id.cart_dialog_host) activity.selectedMenuId = -1
            }
            2 -> {
                val activity = host as NavigationActivity
                activity.selectedNavId = destination.id
                activity.findViewById<TextView>(R.id.tv_title)?.text = destination.label ?: ""
            }
        }
    }
}
