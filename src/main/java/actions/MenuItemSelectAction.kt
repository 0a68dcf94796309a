package actions

import app.checkout.callbacks.CompositeLambda
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.menu.viewmodel.MenuViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A listed item that needs no options, tapped on the menu screen (MenuItemClickHandler, launched with loading; kind 1,
 * the only kind built): the item is read in full from the stored menu, off the main thread, and handed to the menu
 * view model's add-to-cart check (CompositeLambda 25, which nothing else builds: it adds the item, or asks for its
 * options, or posts the store or minimum message). An item the stored menu lacks does nothing.
 */
class MenuItemSelectAction(
    private val viewModel: MenuViewModel,
    private val item: MenuItem,
    private val category: MenuCategory,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        val check = CompositeLambda(viewModel, category, item, 25)
        withContext(Dispatchers.IO) {
            viewModel.menuRepository.fetchMenuItem(item.id) { stored -> check.invoke(stored) }
        }
    }
}
