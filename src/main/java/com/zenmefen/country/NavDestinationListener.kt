package com.zenmefen.country

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zenmefen.R
import com.zenmefen.main.NavigationActivity

/**
 * Destination listener of the nav_main hosts. Kind 2 (NavigationActivity) records the shown
 * destination and shows its label in the header title.
 */
class NavDestinationListener(val host: Any, val kind: Int) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (kind) {
            2 -> {
                val activity = host as NavigationActivity
                activity.selectedNavId = destination.id
                activity.findViewById<TextView>(R.id.tv_title)?.text = destination.label ?: ""
            }
        }
    }
}
