/*
 * Handles a click on an order history row, taking its path from the action fixed at construction.
 * Action 0 navigates to a destination and passes the order id in a bundle. Any other action either
 * shows a translated message when the menu-only attribute is set, or shows a loading dialog and
 * asks the fragment's presenter to fetch the order.
 */
package app.orders.ui

import android.os.Bundle
import android.view.View
import app.adapters.MultiTypeAdapter
import app.callback.MultiTaskDispatcher
import com.zenmefen.analytics.firebase.FirebaseService
import com.zenmefen.base.BaseActivity
import com.zenmefen.history.historynew.NewHistoryFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderHistory
import navigation.NavigationHelper

class OrderClickListener(
    val holder: MultiTypeAdapter,
    val order: OrderHistory,
    position: Int,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Both branches reach the fragment by casting the adapter's listener and then its
                // delegate, so any other listener or delegate type throws ClassCastException here.
                val fragment = (holder.listener as MultiTaskDispatcher).delegate as NewHistoryFragment
                val navController = NavigationHelper.findNavController(fragment)
                val id: String = order.id
                val bundle = Bundle()
                // The destination receives the id under the key orderId.
                bundle.putString("orderId", id)
                navController.navigate(2131361882, bundle, null)
            }
            else -> {
                val fragment = (holder.listener as MultiTaskDispatcher).delegate as NewHistoryFragment
                // When the menu-only setting is on, only a translated message is shown and no fetch starts.
                if (SessionStore.getInstance().application.attributes.menuOnly) {
                    val message = SessionStore.getInstance().translateOrDefault("menu_only_message", "Sorry, ordering is not available at the moment")
                    // The message is shown through the back button's context, so the fragment's
                    // binding must already exist when the click arrives.
                    FirebaseService.showNotification(fragment.binding.backButton.context, message)
                } else {
                    (fragment.activity as? BaseActivity)?.showLoadingDialog()
                    fragment.orderPresenter?.fetchOrder(order.id, -1, false, true)
                }
            }
        }
    }
}
