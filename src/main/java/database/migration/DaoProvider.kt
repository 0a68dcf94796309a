/*
 * Each call to invoke constructs a new DAO implementation of the type kind selects, over the
 * database this provider was given.
 */
package database.migration

import app.database.dao.AllergenDaoImpl
import app.database.dao.FacilityDaoImpl
import app.database.dao.IngredientDaoImpl
import app.database.dao.MenuCategoryDaoImpl
import app.database.dao.MenuCategoryEntityDaoImpl
import app.database.dao.MenuItemDaoImpl
import app.database.dao.MenuItemDaoImpl2
import app.database.dao.ModifierGroupDaoImpl
import app.database.dao.ModifierItemDaoImpl
import app.database.dao.StoreDaoImpl
import com.zenmefen.database.AppDatabase_Impl

// The lazy initializers of AppDatabase_Impl's DAOs; kind follows the order of its fields.
class DaoProvider<T>(private val database: AppDatabase_Impl, private val kind: Int) : () -> T {

    /**
     * The cast to T is unchecked because of erasure. A caller whose T does not match the kind's
     * DAO gets no error here, but gets a ClassCastException where it uses the result. Any kind
     * above 8 or below 0 builds MenuItemDaoImpl2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> MenuCategoryDaoImpl(database)
        1 -> MenuItemDaoImpl(database)
        2 -> ModifierGroupDaoImpl(database)
        3 -> ModifierItemDaoImpl(database)
        4 -> IngredientDaoImpl(database)
        5 -> AllergenDaoImpl(database)
        6 -> StoreDaoImpl(database)
        7 -> FacilityDaoImpl(database)
        8 -> MenuCategoryEntityDaoImpl(database)
        else -> MenuItemDaoImpl2(database)
    } as T
}
