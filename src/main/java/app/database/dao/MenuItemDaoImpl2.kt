/*
 * Implements the menu item DAO on a Room database by wrapping each operation in a small callable
 * object and running it through performBlocking, which returns whatever that callable returns.
 * Inserts and deletes run as write transactions, while lookups run read-only and cast the returned
 * value to the declared type. The four converters and both adapters are created once per DAO
 * instance, and this instance is handed to the insert adapter and to several query objects.
 */
package app.database.dao

import androidx.room.RoomDatabase

import com.garvatro.components.core.common.components.DispatchFunction
import com.zenmefen.database.converters.CustomFieldsMapConverter
import com.zenmefen.database.converters.LocationPriceListConverter
import com.zenmefen.database.converters.StringListConverter
import com.zenmefen.database.converters.TranslatedEntityConverter
import com.zenmefen.database.daos.MenuItemEntityDao
import com.zenmefen.database.entities.MenuItemEntity

import androidx.room.util.performBlocking
import androidx.room.util.appendPlaceholders

/**
 * Every method hands its work to performBlocking. Mutations pass false,
 * true and queries pass true, false, so a new method should keep the same pairing.
 */
class MenuItemDaoImpl2(val database: RoomDatabase) : MenuItemEntityDao {

    /**
     * Converters are public fields rather than locals, so they are built once per DAO and any
     * object given this DAO can read them.
     */
    val translatedConverter = TranslatedEntityConverter()
    val locationPriceListConverter = LocationPriceListConverter()
    val stringListConverter = StringListConverter()
    val customFieldsMapConverter = CustomFieldsMapConverter()

    /**
     * Unlike the delete adapter, this adapter is built with a reference back to this DAO.
     */
    val __insertionAdapterOfMenuItemEntity =
        MenuEntityInsertAdapter(this, 1)
    val __deletionAdapterOfMenuItemEntity =
        EntityDeleteAdapter(6)

    override fun insertAll(menuItems: Array<MenuItemEntity>) {
        performBlocking(
            database,
            false,
            true,
            DispatchFunction(26, this, menuItems)
        )
    }

    override fun delete(menuItem: MenuItemEntity) {
        performBlocking(
            database,
            false,
            true,
            DispatchFunction(27, this, menuItem)
        )
    }

    override fun deleteAll() {
        performBlocking(
            database,
            false,
            true,
            DatabaseQueries(10)
        )
    }

    /**
     * The application id is captured inside the callable and is not bound to any SQL here.
     */
    override fun deleteByApplication(applicationId: String) {
        performBlocking(
            database,
            false,
            true,
            MenuItemQueries(applicationId, 2)
        )
    }

    /**
     * The cast only checks that the result is a List, because element types are erased; an element
     * of the wrong type would fail later, when it is read.
     */
    override fun getAll():  List<MenuItemEntity> {
        val h = app.dispatch6.DispatchFunction(this, 24)
        return performBlocking(
            database,
            true,
            false,
            h
        ) as List<MenuItemEntity>
    }

    /**
     * The callable must return a Boolean, because a null result would make this non-null cast
     * throw.
     */
    override fun has(id: String): Boolean {
        val h = MenuItemQueries(id, 3)
        return performBlocking(
            database,
            true,
            false,
            h
        ) as Boolean
    }


    override fun findAllByIds(ids: Array<String>?):  List<MenuItemEntity> {
        // The IN list is assembled on every call because its length follows ids; for example,
        // three ids give SELECT * FROM menu_items_entity WHERE id IN (?,?,?).
        val stringBuilder = StringBuilder("SELECT * FROM menu_items_entity WHERE id IN (")
        // A null array still binds a single placeholder
        val _argCount = if (ids == null) 1 else ids.size
        appendPlaceholders(stringBuilder, _argCount)
        stringBuilder.append(")")
        val _sql = stringBuilder.toString()
        // The finished SQL and the raw ids travel together, so the callable has to bind exactly as
        // many values as placeholders were appended.
        val h = MenuEntityQuery2(_sql, ids, this, 0)
        return performBlocking(
            database,
            true,
            false,
            h
        ) as List<MenuItemEntity>
    }

    /**
     * Takes the same two arguments as findById below, and only the case index differs (0 here, 1
     * there); this variant returns a list.
     */
    override fun findAllByMenuCategoryId(applicationId: String, menuCategoryId: String): List<MenuItemEntity> {
        val h = MenuItemQuery(applicationId, menuCategoryId, this, 0)
        return performBlocking(
            database,
            true,
            false,
            h
        ) as List<MenuItemEntity>
    }

    /**
     * Passes only applicationId to the query and returns plain id strings rather than entities.
     */
    override fun findAllIdsByMenuCategoryId(applicationId: String): List<String> {
        val h = MenuItemQueries(applicationId, 1)
        return performBlocking(
            database,
            true,
            false,
            h
        ) as List<String>
    }


    /**
     * A null from the callable is allowed through the nullable cast and means no matching item.
     */
    override fun findById(applicationId: String, menuCategoryId: String): MenuItemEntity? {
        val h = MenuItemQuery(applicationId, menuCategoryId, this, 1)
        return performBlocking(
            database,
            true,
            false,
            h
        ) as MenuItemEntity?
    }
}
