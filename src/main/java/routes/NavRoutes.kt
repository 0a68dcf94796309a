package routes

import androidx.navigation.NavController

/**
 * Navigates to [route] when the current graph has a destination for it. A route the graph does
 * not know makes the call do nothing instead of throwing.
 */
fun NavController.safeNavigate(route: String) {
    try {
        navigate(route)
    } catch (e: IllegalArgumentException) {
        // navigate(route) throws when no destination in the graph matches the route.
    }
}
