/*
 * Runs a message step for OrderTypeNewFragment, chosen by actionType: 0 finishes a selection, 1
 * shows the message in an alert, 2 dismisses dialogs and shows it as a toast, and any other value
 * shows an alert whose OK button uses ConfirmDialogClickListener action 8. Steps that need the
 * activity are skipped when it is null or not a BaseActivity.
 */
package app.ordertype

import android.widget.Toast
import com.zenmefen.base.BaseActivity
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.OrderType
import app.callbacks.UiEventHandler
import payment.ui.ConfirmDialogClickListener

class OrderTypeMessageRunnable(private val fragment: OrderTypeNewFragment, private val message: String, private val actionType: Int) : Runnable {
    override fun run() {
        val activity = fragment.activity as? BaseActivity
        when (actionType) {
            0 -> {

                // A stored elvetro car is dropped whenever the session's order type is anything
                // other than elvetro.
                if (SessionStore.getInstance().getOrderType() !== OrderType.ELVETRO) {
                    SessionStore.getInstance().setElvetroCar(null)
                }

                // Favorites come first; navigation happens only when delivery is enabled and the
                // cart was cleared, and otherwise UiEventHandler action 15 receives the message.
                if (fragment.getOrderViewModel().isFromFavorites) {
                    fragment.orderPresenter.addFavoriteToCart(SessionStore.getInstance().favourite)
                } else if (fragment.deliveryEnabled && fragment.cartCleared) {
                    fragment.navigateAfterSelection(true, false)
                } else {
                    activity?.let { UiEventHandler(15, message, fragment).invoke(it) }
                }
            }
            1 -> activity?.showAlertDialog("", message)
            2 -> if (activity != null) {
                activity.dismissDialogs()
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            else -> activity?.showAlertDialog("", message, SessionStore.getInstance().translate("ok"), ConfirmDialogClickListener(fragment, 8))
        }
    }

}
