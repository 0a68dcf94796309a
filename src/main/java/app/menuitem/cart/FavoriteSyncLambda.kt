/*
 * Copies the view model's pendingRefresh into the item's favourite flag and asks the cart cache to
 * load cart items through an AddToCartCallback chain.
 */
package app.menuitem.cart

import app.checkout.callbacks.CompositeLambda
import app.holder.AddToCartCallback
import app.cart.ui.CartItemAction
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.ixravel.solosdk.api.models.objects.MenuItem
import kotlin.jvm.internal.Ref

class FavoriteSyncLambda(
    private val item: MenuItem,
    private val viewModel: MenuItemDetailViewModel,
    private val count: Int
) {

    suspend fun execute() {
        // The flag is set before loading starts, and count goes into CartItemAction together with
        // the item.
        item.isFavorite = viewModel.pendingRefresh
        viewModel.cacheUtilHelper.loadCartMenuItems(
            AddToCartCallback(
                -1,
                item,
                Ref.BooleanRef(),
                viewModel.cacheUtilHelper,
                CompositeLambda(item, viewModel.cacheUtilHelper, CartItemAction(viewModel, count, 1, item), 24)
            )
        )
    }
}
