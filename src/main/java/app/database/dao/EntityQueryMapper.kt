/*
 * Runs one prepared SQL query on a given connection and turns every result row into an entity
 * object, returning them as a list. The integer kind chosen at construction picks which entity
 * type and column set are read; each branch follows the same order: prepare, bind the string
 * arguments, look up column positions by name, step through the rows, then close the statement.
 * Instances hold only the query, kind and arguments, so invoke can run again on any connection.
 * Each call prepares and closes its own statement.
 */
package app.database.dao

import androidx.sqlite.SQLiteConnection
import com.zenmefen.database.entities.AllergenDb
import com.zenmefen.database.entities.FacilityEntity
import com.zenmefen.database.entities.IngredientDb
import com.zenmefen.database.entities.MenuCategoryDb
import com.zenmefen.database.entities.MenuItemDb
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.database.entities.ModifierItemDb
import com.zenmefen.database.entities.StoreDb
import androidx.room.util.getColumnIndexOrThrow

/**
 * Prepares [sql], binds [args] from index 1 (or a single null when [args] is null)
 * and maps every row to the entity list picked by [queryKind].
 */
class EntityQueryMapper(
    val sql: String,
    val queryKind: Int,
    val args: Array<out String?>?,
) : (SQLiteConnection) -> Any {
    /**
     * Returns an ArrayList of the entity chosen by queryKind, typed as Any, so the caller must
     * cast to the matching list type. Kinds 0 to 6 select the branches below. Any other value,
     * including negatives, falls through to the store branch.
     */
    override fun invoke(conn: SQLiteConnection): Any = when (queryKind) {
        // allergen
        0 -> {
            // The statement is created per call and belongs to this branch alone. The finally
            // block closes it whether binding, column lookup or stepping succeeds or throws.
            val stmt = conn.prepare(sql)
            try {
                // Binding starts at index 1 because SQLite parameters are 1-based. For example,
                // args ["a", null] binds "a" at 1 and NULL at 2. forEachIndexed returns Unit,
                // which is never null, so the elvis bindNull(1) runs only when args itself is
                // null. An empty array binds nothing.
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 1) else stmt.bindText(i + 1, v) }
                    ?: stmt.bindNull(1)
                // Positions are looked up once by column name before any row is read. Getting them
                // by name keeps the mapping independent of SELECT column order. If the result
                // lacks a named column, this throws before any rows are read, and the finally
                // block still closes the statement.
                val itemAllergenIdIdx = getColumnIndexOrThrow(stmt, "item_allergen_id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val menuItemIdIdx = getColumnIndexOrThrow(stmt, "menu_item_id")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                val out = ArrayList<AllergenDb>()
                // step() advances one row per call and returns false once rows run out. A query
                // that matches nothing therefore yields an empty list, never null.
                while (stmt.step()) {
                    val e = AllergenDb()
                    // The key column is read straight into the entity with no null branch, unlike
                    // the remaining text columns.
                    e.itemAllergenId = stmt.getText(itemAllergenIdIdx)
                    // Each nullable text column is tested with isNull first, so a SQL NULL becomes
                    // a Kotlin null instead of being read as text.
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(idIdx)) e.id = null else e.id = stmt.getText(idIdx)
                    if (stmt.isNull(menuItemIdIdx)) e.menuItemId = null else e.menuItemId = stmt.getText(menuItemIdIdx)
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    out += e
                }
                // The filled list is the value of the try expression, and so of this when branch;
                // closing in finally does not change it.
                out
            } finally { stmt.close() }
        }

        // facility
        1 -> {
            val stmt = conn.prepare(sql)
            try {
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 1) else stmt.bindText(i + 1, v) }
                    ?: stmt.bindNull(1)
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                val out = ArrayList<FacilityEntity>()
                while (stmt.step()) {
                    val e = FacilityEntity()
                    // As with the other kinds, the id column here is read without an isNull check,
                    // while application_id and data keep the null branch.
                    e.id = stmt.getText(idIdx)
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    out += e
                }
                out
            } finally { stmt.close() }
        }

        // ingredient
        2 -> {
            val stmt = conn.prepare(sql)
            try {
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 1) else stmt.bindText(i + 1, v) }
                    ?: stmt.bindNull(1)
                val itemIngredientIdIdx = getColumnIndexOrThrow(stmt, "item_ingredient_id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val menuItemIdIdx = getColumnIndexOrThrow(stmt, "menu_item_id")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                val out = ArrayList<IngredientDb>()
                while (stmt.step()) {
                    val e = IngredientDb()
                    e.itemIngredientId = stmt.getText(itemIngredientIdIdx)
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(idIdx)) e.id = null else e.id = stmt.getText(idIdx)
                    if (stmt.isNull(menuItemIdIdx)) e.menuItemId = null else e.menuItemId = stmt.getText(menuItemIdIdx)
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    out += e
                }
                out
            } finally { stmt.close() }
        }

        // menu_category
        3 -> {
            val stmt = conn.prepare(sql)
            try {
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 1) else stmt.bindText(i + 1, v) }
                    ?: stmt.bindNull(1)
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                // menu_category is the first kind that also reads a created column, which is
                // mapped as an integer, not as text.
                val createdIdx = getColumnIndexOrThrow(stmt, "created")
                val out = ArrayList<MenuCategoryDb>()
                while (stmt.step()) {
                    val e = MenuCategoryDb()
                    e.id = stmt.getText(idIdx)
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    // created is read with getLong and no isNull test, so it is always assigned a
                    // numeric value.
                    e.created = stmt.getLong(createdIdx)
                    out += e
                }
                out
            } finally { stmt.close() }
        }

        // menu_item
        4 -> {
            val stmt = conn.prepare(sql)
            try {
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 1) else stmt.bindText(i + 1, v) }
                    ?: stmt.bindNull(1)
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                val nameIdx = getColumnIndexOrThrow(stmt, "name")
                val menuCategoryIdIdx = getColumnIndexOrThrow(stmt, "menu_category_id")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                val createdIdx = getColumnIndexOrThrow(stmt, "created")
                val out = ArrayList<MenuItemDb>()
                while (stmt.step()) {
                    val e = MenuItemDb()
                    e.id = stmt.getText(idIdx)
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(nameIdx)) e.name = null else e.name = stmt.getText(nameIdx)
                    if (stmt.isNull(menuCategoryIdIdx)) e.menuCategoryId = null else e.menuCategoryId = stmt.getText(menuCategoryIdIdx)
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    // Same created handling as menu_category: read as a long with no null branch,
                    // after the nullable text columns.
                    e.created = stmt.getLong(createdIdx)
                    out += e
                }
                out
            } finally { stmt.close() }
        }

        // modifier_group
        5 -> {
            val stmt = conn.prepare(sql)
            try {
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 1) else stmt.bindText(i + 1, v) }
                    ?: stmt.bindNull(1)
                val itemGroupIdIdx = getColumnIndexOrThrow(stmt, "item_group_id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val menuItemIdIdx = getColumnIndexOrThrow(stmt, "menu_item_id")
                val typeIdx = getColumnIndexOrThrow(stmt, "type")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                val out = ArrayList<ModifierGroupDb>()
                while (stmt.step()) {
                    val e = ModifierGroupDb()
                    e.itemGroupId = stmt.getText(itemGroupIdIdx)
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(idIdx)) e.id = null else e.id = stmt.getText(idIdx)
                    if (stmt.isNull(menuItemIdIdx)) e.menuItemId = null else e.menuItemId = stmt.getText(menuItemIdIdx)
                    // type is stored as a 64-bit integer in the row and narrowed with toInt(),
                    // which keeps only the low 32 bits: 5 stays 5, but 4294967297 becomes 1.
                    e.type = stmt.getLong(typeIdx).toInt()
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    out += e
                }
                out
            } finally { stmt.close() }
        }

        // modifier_item
        6 -> {
            val stmt = conn.prepare(sql)
            try {
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 1) else stmt.bindText(i + 1, v) }
                    ?: stmt.bindNull(1)
                val itemGroupModifierIdIdx = getColumnIndexOrThrow(stmt, "item_group_modifier_id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val menuItemIdIdx = getColumnIndexOrThrow(stmt, "menu_item_id")
                val modifierGroupIdIdx = getColumnIndexOrThrow(stmt, "modifier_group_id")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                val createdIdx = getColumnIndexOrThrow(stmt, "created")
                val out = ArrayList<ModifierItemDb>()
                while (stmt.step()) {
                    val e = ModifierItemDb()
                    // The modifier item key is item_group_modifier_id, read without a null check.
                    // The id, menu_item_id and modifier_group_id columns that follow are all
                    // nullable.
                    e.itemGroupModifierId = stmt.getText(itemGroupModifierIdIdx)
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(idIdx)) e.id = null else e.id = stmt.getText(idIdx)
                    if (stmt.isNull(menuItemIdIdx)) e.menuItemId = null else e.menuItemId = stmt.getText(menuItemIdIdx)
                    if (stmt.isNull(modifierGroupIdIdx)) e.modifierGroupId = null else e.modifierGroupId = stmt.getText(modifierGroupIdIdx)
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    e.created = stmt.getLong(createdIdx)
                    out += e
                }
                out
            } finally { stmt.close() }
        }

        // store
        else -> {
            // This default branch serves queryKind 7 and every other value outside 0 to 6. A wrong
            // kind therefore never fails here; it maps rows as stores, and fails only if the store
            // columns are absent.
            val stmt = conn.prepare(sql)
            try {
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 1) else stmt.bindText(i + 1, v) }
                    ?: stmt.bindNull(1)
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                // Store rows carry menu_item_id alongside id, application_id and data. All but id
                // take the nullable path.
                val menuItemIdIdx = getColumnIndexOrThrow(stmt, "menu_item_id")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                val out = ArrayList<StoreDb>()
                while (stmt.step()) {
                    val e = StoreDb()
                    e.id = stmt.getText(idIdx)
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(menuItemIdIdx)) e.menuItemId = null else e.menuItemId = stmt.getText(menuItemIdIdx)
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    out += e
                }
                // Returned as an ArrayList of StoreDb, still exposed through the Any return type
                // of invoke.
                out
            } finally { stmt.close() }
        }
    }
}
