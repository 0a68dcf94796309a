package app.order2

import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.database.entities.ModifierItemDb

/**
 * The menu repository the cart and product screens read stored menu data through: modifier groups
 * and items by id, and one menu item, each answered through the callback.
 */
interface DatabaseHolder {
    fun fetchModifierGroups(applicationId: String, ids: Array<String>, callback: (List<ModifierGroupDb>) -> Unit)

    fun fetchMenuItem(menuItemId: String, callback: (MenuItem) -> Unit)

    fun fetchModifierItems(applicationId: String, ids: Array<String>, callback: (List<ModifierItemDb>) -> Unit)
}
