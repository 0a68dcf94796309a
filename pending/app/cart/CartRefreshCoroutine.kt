package app.cart

import com.ixravel.solosdk.api.models.objects.MenuItem

class CartRefreshCoroutine(val viewModel: CartPresenter, val mode: Int) {

    suspend fun run() {
        when(mode){
            0 -> {
                // The current items are cleared before reloading, and mode 0 refills them.
                viewModel.cartItems.clear()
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
