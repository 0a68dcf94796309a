package com.bumptech.glide

import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.Toast
/* Left out of the build (README): copies GMS GoogleApiManager's client sign-out internals (imports), which no served version exposes.
import callback.SignOutTask
*/
import com.zenmefen.base.BaseActivity
import com.zenmefen.main.MainActivity
import com.zenmefen.menu.views.MenuItemFragment
import com.zenmefen.order.views.OrderStatusActivity
import com.zenmefen.utils.helper.SessionStore
/* Left out of the build (README): copies GMS GoogleApiManager's client sign-out internals (imports), which no served version exposes.
import component.CouponsFragmentComponent
*/
/* Left out of the build (README): copies recyclerview-selection's SelectionTracker.Builder haptic feedback (kind 18) internals, which no served version exposes.
import dragselect.HapticItem
*/
import app.dispatch4.NotificationChannelFactory
/* Left out of the build (README): unreached case; its names (placeholder.NoOpTarget, support.SupportCallback; used only by kinds 16 and 23 below) match no project or served class.
import placeholder.NoOpTarget
import support.SupportCallback
*/

/**
 * Runnable that performs one of several small deferred actions on [target], chosen by [kind].
 */
class TargetActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // Any value of kind not listed below, including negative ones, is treated as an
        // OrderStatusActivity; a target of another type fails with a ClassCastException.
        when (kind) {
            /* Left out of the build (README): copies GMS GoogleApiManager's client connection/sign-out runnables (BaseGmsClient internals), which no served version exposes.
            1 -> {
                val fragment = b as CouponsFragmentComponent
                fragment.refresh()
            }

            2 -> {
                val task = b as SignOutTask
                val handler = task.component as CouponsFragmentComponent
                handler.apiClient.a("${handler.apiClient::class.java.name} disconnecting because it was signed out.")
            }
            */

            4 -> {
                val menuFragment = target as MenuItemFragment
                menuFragment.binding.coordinatorLayout.visibility = View.VISIBLE
            }

            6 -> {
                val activity = target as BaseActivity
                activity.setCartExpiry()
            }

            12 -> {
                val mainActivity = target as MainActivity
                val vibrator = mainActivity.getSystemService("vibrator") as Vibrator
                // The effect-based vibrate needs API 26; older devices get a plain 100 ms pulse.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(NotificationChannelFactory.vibrationEffect())
                } else {
                    vibrator.vibrate(100L)
                }
                mainActivity.dismissDialogs()
                Toast.makeText(
                    mainActivity,
                    SessionStore.getInstance().translateOrDefault("item_added_to_cart", "Item added to cart"),
                    Toast.LENGTH_SHORT
                ).show()
                mainActivity.updateCart(SessionStore.getInstance().getCartMenuItems())
            }

            /* Left out of the build (README): unreached case; its names (placeholder.NoOpTarget; no n_2 is built with kind 16) match no project or served class.
            16 -> {
                // only verifies the target's type
                b as NoOpTarget
            }
            */

            /* Left out of the build (README): copies recyclerview-selection's SelectionTracker.Builder haptic feedback (kind 18; its only builder is the FAQ fragment's left-out inline copy of Builder.build()) internals, which no served version exposes.
            18 -> {
                val viewHolder = b as HapticItem
                val touchListener = viewHolder.view
                touchListener.performHapticFeedback(0)
            }
            */

            /* Left out of the build (README): unreached case; its names (support.SupportCallback.trigger; no n_2 is built with kind 23) match no project or served class.
            23 -> {
                val action = b as SupportCallback
                action.trigger()
            }
            */

            else -> {
                val orderStatusActivity = target as OrderStatusActivity
                orderStatusActivity.presenter.fetchOrderStatus()
            }
        }
    }
}
