package app.favourites.ui

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * [ClearBasketDialogFragment]'s throttled button taps ([view] is the tapped button): kind 0 ("Keep
 * Current Basket") closes the dialog and leaves the cart as it is; kind 1 ("Clear basket") clears
 * it ([ClearBasketDialogFragment.clearBasket]), whose state closes the dialog.
 */
class ClickCollector(
    val view: View,
    val fragment: ClearBasketDialogFragment,
    val kind: Int
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // A tap that arrives after the dialog went away does nothing.
        if (!fragment.isAdded) {
            return
        }
        when (kind) {
            0 -> fragment.dismiss()
            else -> fragment.clearBasket()
        }
    }
}
