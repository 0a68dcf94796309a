package app.cart

import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlinx.coroutines.CoroutineScope

class CartRefreshCoroutine(val viewModel: CartPresenter, val mode: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * The form the presenter launches as a coroutine block (CartTask): the continuation slot is
     * always null. Mode 0 reloads the saved cart (refreshCoupons), 1 follows clearCart.
     */
    constructor(viewModel: CartPresenter, continuation: Any?, mode: Int) : this(viewModel, mode)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when(mode){
            0 -> {
                // The current items stay whole until mode 0 sets the loaded ones: tasks on other threads save them meanwhile.
                viewModel.cacheHelper.loadCartMenuItems(CartLoadFunction(viewModel, 0) as (List<MenuItem>) -> Unit)
            }
            else -> {
                // The quantity is saved before the reload.
                viewModel.cacheHelper.saveCartQuantity(viewModel.cartItems)
                viewModel.cacheHelper.loadCartMenuItems(CartLoadFunction(viewModel, 1) as (List<MenuItem>) -> Unit)
            }
        }
    }
}
