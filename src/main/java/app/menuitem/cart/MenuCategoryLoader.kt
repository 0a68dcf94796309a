package app.menuitem.cart

import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.database.AppDatabase
import com.zenmefen.database.entities.MenuCategoryEntity.Companion.toDomain
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import kotlin.coroutines.Continuation

/**
 * Looks up, in the stored menu of the application, the category of the item the product screen
 * shows and keeps it in the view model. An item or category not stored leaves menuCategory unset.
 */
class MenuCategoryLoader(
    val viewModel: MenuItemDetailViewModel,
    val menuItem: MenuItem,
    val applicationId: String,
    completion: Continuation<Unit>?,
    val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        val database = AppDatabase.getInstance()
        val entity = database.menuItemEntityDao().findById(applicationId, menuItem.id) ?: return
        val category = database.menuCategoryEntityDao().findById(applicationId, entity.menuCategoryId) ?: return
        viewModel.menuCategory = category.toDomain()
    }
}
