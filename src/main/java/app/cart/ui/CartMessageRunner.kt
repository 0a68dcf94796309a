/*
 * Shows a message on the cart screen and re-evaluates the place-order button. Mode 0 enables the
 * button from the presenter's item count and shows a short toast. Any other mode clears
 * couponPending, enables the button from the session cart quantity and shows an untitled alert.
 */
package app.cart.ui

import android.widget.Toast
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.utils.helper.SessionStore
import app.cart.CartPresenter

class CartMessageRunner(val fragment: CartFragment, val message: String, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.binding.placeOrder.isEnabled = (fragment.cartPresenter!! as CartPresenter).itemCount > 0
                (fragment.activity as? BaseActivity)?.let { base ->
                    base.dismissDialogs()
                    Toast.makeText(base, message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                fragment.couponPending = false
                fragment.binding.placeOrder.isEnabled = SessionStore.getInstance().cartQuantity > 0
                fragment.showAlertDialog("", message)
            }
        }
    }
}
