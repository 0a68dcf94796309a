/*
 * Shows the given total in the subtotal field, hides the loading view and total placeholder, and
 * makes the total text invisible.
 */
package app.cart.ui

import android.view.View
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.utils.helper.AppHelper
import views.ViewUtils

class CartTotalUpdater(val fragment: CartFragment, val total: Double) : () -> Unit {
    override fun invoke() {
        val b = fragment.binding
        b.paymentSummary.subtotalValue.text = AppHelper.lock.formatCurrencyDefault(total)
        b.loadingView.setVisibility(View.GONE)
        ViewUtils.hide(b.totalPlaceholderText)
        ViewUtils.makeInvisible(b.totalText)
    }
}
