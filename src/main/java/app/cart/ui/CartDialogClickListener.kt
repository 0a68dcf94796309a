/*
 * Handles clicks in the cart dialog, with the constructor's mode choosing the action. Mode 0
 * closes the host activity's dialogs and then this dialog. Any other mode removes the items
 * flagged by the last cart validation, then closes the dialog. The pruned list is written to the
 * session store first, and the presenter and its view are then updated from the session, so the
 * count or cart shown afterwards matches what was stored.
 */
package app.cart.ui

import android.view.View
import app.cart.CartPresenter
import app.cart.CartView
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.views.CartDialogFragment
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem

class CartDialogClickListener(
    val mode: Int,
    val fragment: CartDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (fragment.activity as BaseActivity).dismissDialogs()
                fragment.dismiss()
            }
            else -> {
                val cartPresenter = fragment.cart
                if ((cartPresenter as Any?) is CartPresenter) {
                    // Drop the items flagged by the last cart validation and sync the session cart
                    val presenter = cartPresenter as CartPresenter
                    val unavailableIds = HashSet(presenter.unavailableItems.keys)
                    val invalidIds = HashSet(presenter.invalidItems.keys)
                    val remaining = ArrayList<MenuItem>()
                    // Unavailable items take precedence, so invalid ids are ignored whenever any
                    // unavailable ids exist. Example: cart [A, B, C] with unavailable {B} and
                    // invalid {C} gives [A, C]. With no unavailable items the same cart gives [A,
                    // B].
                    if (unavailableIds.size > 0) {
                        for (item in presenter.cartItems) {
                            if (!unavailableIds.contains(item.id)) {
                                remaining.add(item)
                            }
                        }
                    } else {
                        for (item in presenter.cartItems) {
                            if (!invalidIds.contains(item.id)) {
                                remaining.add(item)
                            }
                        }
                    }
                    presenter.clearValidationErrors()
                    SessionStore.getInstance().setCartMenuItems(remaining)
                    presenter.cartItems = remaining
                    // The cleared flag is set only when nothing remains, and a non-empty result
                    // leaves it untouched.
                    if (remaining.size == 0) {
                        SessionStore.getInstance().setCartCleared(true)
                    }
                    presenter.view.updateCartCount(SessionStore.getInstance().cartQuantity)
                } else if (cartPresenter != null) {
                    val unavailableIds = HashSet(cartPresenter.unavailableItems.keys)
                    val remaining = ArrayList<MenuItem>()
                    for (item in SessionStore.getInstance().cartMenuItems) {
                        if (!unavailableIds.contains(item.id)) {
                            remaining.add(item)
                        }
                    }
                    cartPresenter.clearValidationErrors()
                    SessionStore.getInstance().setCartMenuItems(remaining)
                    if (SessionStore.getInstance().cartQuantity == 0) {
                        SessionStore.getInstance().setCartCleared(true)
                    }
                    cartPresenter.view.refreshCart()
                }
                // This dismiss runs for every non-zero mode, including when the fragment has no
                // cart presenter and nothing was filtered.
                fragment.dismiss()
            }
        }
    }
}
