package com.zenmefen.history.historynew

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import app.dispatch4.NotificationChannelFactory as HapticEffects
import com.zenmefen.main.MainActivity
import com.zenmefen.utils.helper.SessionStore
import navigation.NavigationHelper

/**
 * The end of a reorder from the order history (NewHistoryFragment.refresh, posted to the main screen's UI thread once
 * OrderTrackingPresenter has put the order's items back in the cart). Kind 2, the only kind built, gives the same
 * feedback as the older order list (TaskRunner 7 for OrdersFragment): a short vibration, the "item added to cart"
 * toast, dialogs dismissed, then action 2131361924 when the current graph can resolve it, with
 * [isBranchPreselected] as given.
 */
class ActivityRunnable(
    private val kind: Int,
    private val activity: MainActivity,
    private val fragment: NewHistoryFragment,
    private val isBranchPreselected: Boolean
) : Runnable {

    override fun run() {
        if (kind != 2) return
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(HapticEffects.createVibrationEffect())
        } else {
            vibrator.vibrate(100)
        }
        Toast.makeText(
            activity,
            SessionStore.getInstance().getTranslation("item_added_to_cart", "Item added to cart"),
            Toast.LENGTH_SHORT
        ).show()
        activity.dismissDialogs()

        val navController = NavigationHelper.findNavControllerOrNull(fragment) ?: return
        val current = navController.currentDestination ?: return
        val action = current.getAction(2131361924) ?: return
        val graph: NavGraph? = if (current is NavGraph) current else current.parent
        if (action.destinationId != 0 && graph?.findNode(action.destinationId) != null) {
            navController.navigate(
                2131361924,
                bundleOf("isBranchPreselected" to isBranchPreselected, "isFromPromotions" to false),
                null
            )
        }
    }
}
