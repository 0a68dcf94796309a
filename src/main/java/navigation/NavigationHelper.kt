package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The screens' ways to reach their NavController and to leave the current destination.
 */
object NavigationHelper {

    /** The NavController of the fragment's host; throws IllegalStateException outside a nav host. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** Null when the fragment is not inside a nav host (a dialog shown on its own, a detached fragment). */
    @JvmStatic
    fun findNavControllerOrNull(fragment: Fragment): NavController? =
        try {
            findNavController(fragment)
        } catch (e: IllegalStateException) {
            null
        }

    @JvmStatic
    fun navControllerOf(fragment: Fragment): NavController? = findNavControllerOrNull(fragment)

    /** Pops the current destination off the back stack. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        findNavController(fragment).popBackStack()
    }

    @JvmStatic
    fun popBack(fragment: Fragment) {
        navigateBack(fragment)
    }

    /** The back buttons of the OTP and store-locator screens. */
    @JvmStatic
    fun navigate(fragment: Fragment) {
        navigateBack(fragment)
    }

    /** The payment-methods screen's back button. */
    @JvmStatic
    fun onPaymentMethodsClick(fragment: Fragment) {
        navigateBack(fragment)
    }

    /** The order-history screen's back button. */
    @JvmStatic
    fun onHistoryClick(fragment: Fragment) {
        navigateBack(fragment)
    }

    /** After an item was added to the cart from its detail screen: the detail closes (when it is a destination). */
    @JvmStatic
    fun refresh(fragment: Fragment) {
        findNavControllerOrNull(fragment)?.popBackStack()
    }

    /** Goes up the graph hierarchy (the toolbar's up arrow). */
    @JvmStatic
    fun navigateUp(fragment: Fragment) {
        findNavController(fragment).navigateUp()
    }
}
