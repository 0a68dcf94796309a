package tasks

import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import com.zenmefen.base.BaseActivity
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.utils.helper.SessionStore

/**
 * The order type screen's presenter answers, posted to its activity's UI thread (OrderTypeNewFragment's OrderView
 * side; StoresPresenter calls from its request callbacks):
 * (fragment, store, error) showStore: a pickup/dine-in store was chosen and saved as the order store (StoresPresenter.finishAddressSelection);
 *   the screen finishes the selection as the delivery answer does (OrderTypeMessageRunnable 0): a stored elvetro car
 *   is dropped for other order types, an order from favourites adds the favourite to the cart, otherwise the screen
 *   navigates on (navigateAfterSelection). No store (none selected) shows [second], the translated error.
 * kind 6 hideProgress: the request finished, the host activity's loading dialog closes.
 */
class UiRunnable(private val kind: Int, private val fragment: OrderTypeNewFragment, private val second: Any?) : Runnable {

    constructor(fragment: OrderTypeNewFragment, store: Store?, error: String) : this(SHOW_STORE, fragment, error) {
        this.store = store
    }

    private var store: Store? = null

    private companion object {
        /** The store answer's own kind; the callers' kinds are 0 and up. */
        const val SHOW_STORE = -1
    }

    override fun run() {
        when (kind) {
            SHOW_STORE -> showStore()
            6 -> (second as BaseActivity).dismissDialogs()
        }
    }

    private fun showStore() {
        if (!fragment.isAdded) return
        val activity = fragment.activity as? BaseActivity ?: return
        if (store == null) {
            activity.showAlertDialog("", second as String)
            return
        }
        if (SessionStore.getInstance().getOrderType() !== OrderType.ELVETRO) {
            SessionStore.getInstance().setElvetroCar(null)
        }
        if (fragment.getOrderViewModel().isFromFavorites) {
            fragment.orderPresenter.addFavoriteToCart(SessionStore.getInstance().favourite)
        } else {
            fragment.navigateAfterSelection(true, false)
        }
    }
}
