/*
 * Runs one UI step on OrderTypeNewFragment, chosen by actionType: setting the sliding panel state,
 * hiding the branch-closed layout, refreshing stores, switching to delivery or pickup mode,
 * opening the cart sheet, or leaving the screen.
 */
package app.ordertype

import android.view.View
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.views.CartDialogFragment
import com.zenmefen.main.MainActivity
import com.zenmefen.main.NavigationActivity
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.ordertype.R
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class OrderTypeRunnable(private val fragment: OrderTypeNewFragment, private val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> fragment.binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
            1 -> fragment.binding.branchClosedLayout.visibility = View.GONE
            2 -> fragment.refreshStoreList()
            // Action 3 and any unlisted action both collapse the sliding panel.
            3 -> fragment.binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            4 -> {
                val activity1 = fragment.activity
                // The two activity checks are independent. A MainActivity clears forceLocation,
                // sets backPressedFromLanguage and navigates. A NavigationActivity navigates only
                // for a signed-in user whose cart was not cleared, and finishes otherwise. An
                // activity that matches both types goes through both steps.
                if(activity1!=null) {
                    (activity1 as? MainActivity)?.apply{
                        forceLocation = false
                        backPressedFromLanguage =true
                        OrderTypeNewFragment.navigateToResult(fragment)
                    }
                }
                (fragment.activity as? NavigationActivity)?.apply {
                    if (fragment.orderViewModel.isSignedIn && !fragment.cartCleared)
                        OrderTypeNewFragment.navigateToResult(fragment)
                    else {
                        finish()
                    }
                }
            }
            5 -> {
                // The radio button is checked before the mode is shown, so the group's selection
                // matches the mode on screen.
                fragment.binding.typeGroup.check(R.id.deliveryButton)
                fragment.showDeliveryMode()
            }
            6 -> {
                val activity = fragment.activity as? BaseActivity
                if (activity != null) {
                    activity.dismissDialogs()
                    val presenter = fragment.orderPresenter
                    // Open dialogs are dismissed first, then a new CartDialogFragment gets the
                    // fragment's presenter before it is shown; nothing happens when the activity
                    // is not a BaseActivity.
                    val cartDialogFragment = CartDialogFragment()
                    cartDialogFragment.orderPresenter = presenter
                    cartDialogFragment.show(activity.supportFragmentManager, "CartDialogFragment")
                }
            }
            7 -> {
                fragment.binding.typeGroup.check(R.id.pickupButton)
                fragment.showPickupMode()
            }
            else -> fragment.binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
    }
}
