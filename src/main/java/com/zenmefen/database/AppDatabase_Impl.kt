/*
 * Room database implementation that hands out ten DAOs, each built on first request and then
 * reused, and passes opening and schema handling to DatabaseOpenCallback. The same ten table
 * names, in the same order, go to table clearing and to the invalidation tracker, so a table added
 * to the schema has to be listed in both places. No type converters, auto-migration specs or
 * auto-migrations are declared.
 */
package com.zenmefen.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.zenmefen.database.daos.AllergenDao
import com.zenmefen.database.daos.FacilityDao
import com.zenmefen.database.daos.IngredientDao
import com.zenmefen.database.daos.MenuCategoryDao
import com.zenmefen.database.daos.MenuCategoryEntityDao
import com.zenmefen.database.daos.MenuItemDao
import com.zenmefen.database.daos.MenuItemEntityDao
import com.zenmefen.database.daos.ModifierGroupDao
import com.zenmefen.database.daos.ModifierItemDao
import com.zenmefen.database.daos.StoreDao
import database.migration.DaoProvider
import database.migration.DatabaseOpenCallback
import kotlin.reflect.KClass

/**
 * Extends AppDatabase; each abstract DAO getter is implemented below by reading the matching lazy
 * field.
 */
class AppDatabase_Impl : AppDatabase() {
	/**
	 * Kotlin's single-argument lazy is synchronized, so each DaoProvider runs at most once even
	 * when getters are called from several threads. Each field passes this database and a
	 * different integer, 0 through 9.
	 */
	val _menuCategoryDao: Lazy<MenuCategoryDao> = lazy(DaoProvider(this, 0))
	val _menuItemDao: Lazy<MenuItemDao> = lazy(DaoProvider(this, 1))
	val _modifierGroupDao: Lazy<ModifierGroupDao> = lazy(DaoProvider(this, 2))
	val _modifierItemDao: Lazy<ModifierItemDao> = lazy(DaoProvider(this, 3))
	val _ingredientDao: Lazy<IngredientDao> = lazy(DaoProvider(this, 4))
	val _allergenDao: Lazy<AllergenDao> = lazy(DaoProvider(this, 5))
	val _storeDao: Lazy<StoreDao> = lazy(DaoProvider(this, 6))
	val _facilityDao: Lazy<FacilityDao> = lazy(DaoProvider(this, 7))
	val _menuCategoryEntityDao: Lazy<MenuCategoryEntityDao> = lazy(DaoProvider(this, 8))
	val _menuItemEntityDao: Lazy<MenuItemEntityDao> = lazy(DaoProvider(this, 9))

	/**
	 * Each getter reads .value, which builds the DAO on the first call and returns that same
	 * instance afterwards.
	 */
	override fun menuCategoryDao(): MenuCategoryDao = _menuCategoryDao.value

	override fun menuItemDao(): MenuItemDao = _menuItemDao.value

	override fun modifierGroupDao(): ModifierGroupDao = _modifierGroupDao.value

	override fun modifierItemDao(): ModifierItemDao = _modifierItemDao.value

	override fun ingredientDao(): IngredientDao = _ingredientDao.value

	override fun allergenDao(): AllergenDao = _allergenDao.value

	override fun storeDao(): StoreDao = _storeDao.value

	override fun facilityDao(): FacilityDao = _facilityDao.value

	override fun menuCategoryEntityDao(): MenuCategoryEntityDao = _menuCategoryEntityDao.value

	override fun menuItemEntityDao(): MenuItemEntityDao = _menuItemEntityDao.value

	protected override fun createOpenDelegate(): RoomOpenDelegate {
		// Open, create and validation hooks come from DatabaseOpenCallback, which is given this
		// database.
		val _openDelegate: RoomOpenDelegate = DatabaseOpenCallback(this)
		return _openDelegate
	}

	override fun clearAllTables() {
		// Deletes the rows of all ten tables, so this list has to stay in step with the tables the
		// schema defines.
		super.performClear(false, "menu_categories", "menu_items", "modifier_groups", "modifier_items", "ingredients", "allergens", "stores", "facilities", "menu_categories_entity", "menu_items_entity")
	}

	protected override fun createInvalidationTracker(): InvalidationTracker {
		// Both maps stay empty because no table has a shadow table and no view is registered.
		// Observers are therefore notified only for the ten names listed.
		val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
		val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
		return InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu_categories", "menu_items", "modifier_groups", "modifier_items", "ingredients", "allergens", "stores", "facilities", "menu_categories_entity", "menu_items_entity")
	}

	override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
		// Every DAO maps to an empty list, so none of them requires a type converter class.
		val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
		_typeConvertersMap.put(MenuCategoryDao::class, emptyList())
		_typeConvertersMap.put(MenuItemDao::class, emptyList())
		_typeConvertersMap.put(ModifierGroupDao::class, emptyList())
		_typeConvertersMap.put(ModifierItemDao::class, emptyList())
		_typeConvertersMap.put(IngredientDao::class, emptyList())
		_typeConvertersMap.put(AllergenDao::class, emptyList())
		_typeConvertersMap.put(StoreDao::class, emptyList())
		_typeConvertersMap.put(FacilityDao::class, emptyList())
		_typeConvertersMap.put(MenuCategoryEntityDao::class, emptyList())
		_typeConvertersMap.put(MenuItemEntityDao::class, emptyList())
		return _typeConvertersMap
	}

	override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
		// The empty set means no auto-migration spec classes are required.
		val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
		return _autoMigrationSpecsSet
	}

	override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
		// No auto-migrations are produced, so the specs map passed in is not read.
		val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
		return _autoMigrations
	}
}
