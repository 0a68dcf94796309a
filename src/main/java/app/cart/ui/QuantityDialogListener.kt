/*
 * On any button, dismisses the dialog and asks the cart presenter to remove the item at the given
 * index; a null presenter throws.
 */
package app.cart.ui

import android.content.DialogInterface
import com.zenmefen.cart.views.CartFragment
import app.cart.CartPresenter

class QuantityDialogListener(val fragment: CartFragment, val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        (fragment.cartPresenter!! as CartPresenter).removeItem(index, true)
    }
}
