/*
 * Runs a prepared query whose first parameter is a single value and whose remaining parameters
 * come from an array, then maps each result row to an entity list. The integer kind picks one of
 * four entity mappings. Each branch prepares the statement, binds the lone value at position 1,
 * binds the array from position 2, resolves columns by name, collects one entity per row and
 * closes the statement in finally. The row mapping for each kind matches the same kind in the
 * single-array mapper, but the kind numbers are assigned differently.
 */
package app.database.dao

import androidx.sqlite.SQLiteConnection
import com.zenmefen.database.entities.AllergenDb
import com.zenmefen.database.entities.IngredientDb
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.database.entities.ModifierItemDb
import androidx.room.util.getColumnIndexOrThrow

/**
 * Like [EntityQueryMapper], but binds [arg] at index 1 and the [args] from index 2
 * (or a single null at index 2 when [args] is null).
 */
class ParameterizedEntityQueryMapper(
    val sql: String,
    val arg: String?,
    val args: Array<out String?>?,
    val queryKind: Int,
) : (SQLiteConnection) -> Any {
    /**
     * The numbering here differs from EntityQueryMapper. 0 is allergen, 1 ingredient, 2
     * modifier_group, and every other value modifier_item. So a kind reused from the other mapper
     * (for example 1, which means facility there) maps a different entity.
     */
    override fun invoke(conn: SQLiteConnection): Any = when (queryKind) {
        // allergen
        0 -> {
            val stmt = conn.prepare(sql)
            try {
                // let returns the Unit from bindText, which is non-null, so bindNull(1) runs only
                // when arg is null.
                arg?.let { stmt.bindText(1, it) } ?: stmt.bindNull(1)
                // Array items are shifted by two so they follow arg. With arg "x" and args ["a",
                // "b"], the bindings are 1 = "x", 2 = "a", 3 = "b". A null array binds NULL at 2.
                // An empty array binds nothing past 1.
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 2) else stmt.bindText(i + 2, v) }
                    ?: stmt.bindNull(2)
                // Column positions are resolved once before the row loop. A missing column throws
                // here, and the statement is still closed by finally.
                val itemAllergenIdIdx = getColumnIndexOrThrow(stmt, "item_allergen_id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val menuItemIdIdx = getColumnIndexOrThrow(stmt, "menu_item_id")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                val out = ArrayList<AllergenDb>()
                // Rows are pulled one at a time until step() returns false. No matching rows
                // yields an empty list.
                while (stmt.step()) {
                    val e = AllergenDb()
                    // item_allergen_id is read with no null branch. The other text columns convert
                    // SQL NULL to Kotlin null.
                    e.itemAllergenId = stmt.getText(itemAllergenIdIdx)
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(idIdx)) e.id = null else e.id = stmt.getText(idIdx)
                    if (stmt.isNull(menuItemIdIdx)) e.menuItemId = null else e.menuItemId = stmt.getText(menuItemIdIdx)
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    out += e
                }
                out
            } finally { stmt.close() }
        }

        // ingredient
        1 -> {
            val stmt = conn.prepare(sql)
            try {
                arg?.let { stmt.bindText(1, it) } ?: stmt.bindNull(1)
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 2) else stmt.bindText(i + 2, v) }
                    ?: stmt.bindNull(2)
                val itemIngredientIdIdx = getColumnIndexOrThrow(stmt, "item_ingredient_id")
                val applicationIdIdx = getColumnIndexOrThrow(stmt, "application_id")
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val menuItemIdIdx = getColumnIndexOrThrow(stmt, "menu_item_id")
                val dataIdx = getColumnIndexOrThrow(stmt, "data")
                val out = ArrayList<IngredientDb>()
                while (stmt.step()) {
                    val e = IngredientDb()
                    // As in the allergen branch, the leading key column is read directly while the
                    // rest go through isNull.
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

        // modifier_group
        2 -> {
            val stmt = conn.prepare(sql)
            try {
                arg?.let { stmt.bindText(1, it) } ?: stmt.bindNull(1)
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 2) else stmt.bindText(i + 2, v) }
                    ?: stmt.bindNull(2)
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
                    // type is narrowed from a 64-bit value with toInt(), keeping the low 32 bits.
                    // For example, 4294967298 becomes 2.
                    e.type = stmt.getLong(typeIdx).toInt()
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    out += e
                }
                out
            } finally { stmt.close() }
        }

        // modifier_item
        else -> {
            // Catches kind 3 and any value outside 0 to 2, mapping rows as modifier items with
            // their nullable link columns and created.
            val stmt = conn.prepare(sql)
            try {
                arg?.let { stmt.bindText(1, it) } ?: stmt.bindNull(1)
                args?.forEachIndexed { i, v -> if (v == null) stmt.bindNull(i + 2) else stmt.bindText(i + 2, v) }
                    ?: stmt.bindNull(2)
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
                    e.itemGroupModifierId = stmt.getText(itemGroupModifierIdIdx)
                    if (stmt.isNull(applicationIdIdx)) e.applicationId = null else e.applicationId = stmt.getText(applicationIdIdx)
                    if (stmt.isNull(idIdx)) e.id = null else e.id = stmt.getText(idIdx)
                    if (stmt.isNull(menuItemIdIdx)) e.menuItemId = null else e.menuItemId = stmt.getText(menuItemIdIdx)
                    if (stmt.isNull(modifierGroupIdIdx)) e.modifierGroupId = null else e.modifierGroupId = stmt.getText(modifierGroupIdIdx)
                    if (stmt.isNull(dataIdx)) e.data = null else e.data = stmt.getText(dataIdx)
                    // created is read as a long without an isNull test, after all the text
                    // columns.
                    e.created = stmt.getLong(createdIdx)
                    out += e
                }
                // The list is returned as Any, so callers must cast it to a list of
                // ModifierItemDb.
                out
            } finally { stmt.close() }
        }
    }
}
