package logging

import android.util.Log
import androidx.navigation.NavController

/**
 * The app's log of failed requests and odd states, plus the route navigation helper that was folded
 * into it (a route string handed to the NavController).
 */
object Logger2 {
    private const val TAG = "Logger2"

    @JvmStatic
    fun log(message: Any?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logMessage(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun logWarning(message: String?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun logError(message: Any?) {
        Log.e(TAG, message.toString())
    }

    @JvmStatic
    fun error(message: Any?) {
        Log.e(TAG, message.toString())
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun navigate(navController: NavController, route: String) {
        navController.navigate(route)
    }

    @JvmStatic
    fun navigateTo(navController: NavController, route: String) {
        navigate(navController, route)
    }

    @JvmStatic
    fun navigateToDestination(navController: NavController, route: String) {
        navigate(navController, route)
    }
}
