package app.basket

import android.os.Bundle
import app.favourites.ui.BasketState
import app.favourites.ui.ClearBasketDialogFragment
import app.favourites.ui.ErrorState
import app.favourites.ui.SuccessState
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.Continuation

/**
 * Handles the states [ClearBasketDialogFragment] collects from its view model (kind 1, the only
 * kind built; [completion] is the coroutine's, null when the collector is first handed over).
 * SuccessState: the number of items left goes to the dialog's host as the fragment result
 * "CURRENT_CART_KEY" (under "CART_TOTAL_KEY"), set before the dialog is dismissed. ErrorState: the
 * message is shown on the dialog for 3 seconds and the dialog stays. No state yet (null): nothing.
 */
class BasketStateCollector(
    val fragment: ClearBasketDialogFragment,
    val completion: Continuation<Unit>?,
    val kind: Int
) : suspend (BasketState?) -> Unit {

    override suspend fun invoke(state: BasketState?) {
        when (state) {
            is SuccessState -> {
                val bundle = Bundle()
                bundle.putInt("CART_TOTAL_KEY", state.currentCart.size)
                fragment.parentFragmentManager.setFragmentResult("CURRENT_CART_KEY", bundle)
                fragment.dismiss()
            }
            is ErrorState -> Snackbar.make(fragment.binding.root, state.message, 3000).show()
            null -> Unit
        }
    }
}
