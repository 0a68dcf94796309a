package app.database.dao

/* Left out of the build (README): imports used only by left-out DatabaseQueries cases 17/18 (Compose animation copies), which no served version exposes.
import animation.JobState
*/
import androidx.compose.animation.core.AnimationVector1D
/* Left out of the build (README): imports used only by left-out DatabaseQueries cases 17/18 (Compose animation copies), which no served version exposes.
import animation.ScrollAnimator
import animation.ScrollProperties
*/
import androidx.compose.animation.core.AnimationVector2D
import com.zenmefen.database.entities.IngredientDb
import com.zenmefen.database.entities.MenuCategoryDb
import com.zenmefen.database.entities.MenuItemDb
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.database.entities.ModifierItemDb
import com.zenmefen.database.entities.StoreDb
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpOffset
import kotlin.math.roundToLong
/* Left out of the build (README): imports used only by left-out DatabaseQueries cases 17/18 (Compose animation copies), which no served version exposes.
import observation.ScrollPropertyUpdater
*/
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.Size
import androidx.room.util.getColumnIndexOrThrow

/**
 * Database query bodies and value converters, selected by [queryIndex].
 */
public class DatabaseQueries(
  public val queryIndex: Int,
) : Function1<Any?, Any> {

  /**
   * Runs the query or conversion selected by [queryIndex] on [p1].
   *
   * @return The query result, the converted value or [Unit].
   */
  override fun invoke(p1: Any?): Any = when (queryIndex) {
    // The cast throws ClassCastException when p1 is not a SQLiteConnection. Every query branch below
    // relies on this.
    0 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT * FROM ingredients"
      )
      try {
        // Column indices are looked up by name once, before the loop, so the column order of
        // SELECT * does not matter.
        val itemIngredientIdIndex = getColumnIndexOrThrow(cursor, "item_ingredient_id")
        val applicationIdIndex = getColumnIndexOrThrow(cursor, "application_id")
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val menuItemIdIndex = getColumnIndexOrThrow(cursor, "menu_item_id")
        val dataIndex = getColumnIndexOrThrow(cursor, "data")
        val result = ArrayList<IngredientDb>()
        while (cursor.step()) {
          val entity = IngredientDb()
          // This column is read without a null check, so every row must hold a value here. The
          // columns after it map SQL NULL to a Kotlin null.
          entity.itemIngredientId = cursor.getText(itemIngredientIdIndex)
          entity.applicationId = if (cursor.isNull(applicationIdIndex)) {
            null
          } else {
            cursor.getText(applicationIdIndex)
          }
          entity.id = if (cursor.isNull(idIndex)) {
            null
          } else {
            cursor.getText(idIndex)
          }
          entity.menuItemId = if (cursor.isNull(menuItemIdIndex)) {
            null
          } else {
            cursor.getText(menuItemIdIndex)
          }
          entity.data = if (cursor.isNull(dataIndex)) {
            null
          } else {
            cursor.getText(dataIndex)
          }
          result.add(entity)
        }
        result
      } finally {
        // Closing in finally releases the cursor even when a column read or an entity setter
        // throws partway through the rows.
        cursor.close()
      }
    }
    1 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT EXISTS(SELECT * FROM menu_categories)"
      )
      try {
        // EXISTS yields exactly one row. If step() finds no row, the && short-circuits to false,
        // and getLong(0) is never read.
        cursor.step() && cursor.getLong(0).toInt() != 0
      } finally {
        cursor.close()
      }
    }
    2 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT * FROM menu_categories"
      )
      try {
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val applicationIdIndex = getColumnIndexOrThrow(cursor, "application_id")
        val dataIndex = getColumnIndexOrThrow(cursor, "data")
        val createdIndex = getColumnIndexOrThrow(cursor, "created")
        val result = ArrayList<MenuCategoryDb>()
        while (cursor.step()) {
          val entity = MenuCategoryDb()
          entity.id = cursor.getText(idIndex)
          entity.applicationId = if (cursor.isNull(applicationIdIndex)) {
            null
          } else {
            cursor.getText(applicationIdIndex)
          }
          entity.data = if (cursor.isNull(dataIndex)) {
            null
          } else {
            cursor.getText(dataIndex)
          }
          // created is read with getLong and no null check, so a NULL in that column is not turned
          // into a Kotlin null.
          entity.created = cursor.getLong(createdIndex)
          result.add(entity)
        }
        result
      } finally {
        cursor.close()
      }
    }
    3 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT COUNT(id) FROM menu_categories"
      )
      try {
        // COUNT yields one row. If there is none, the result is 0. toInt() keeps only the low 32
        // bits of the count.
        if (cursor.step()) cursor.getLong(0).toInt() else 0
      } finally {
        cursor.close()
      }
    }
    4 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "DELETE FROM menu_categories"
      )
      try {
        // Stepping once executes the DELETE. The step result is ignored, and callers receive Unit.
        cursor.step()
        Unit
      } finally {
        cursor.close()
      }
    }
    5 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT EXISTS(SELECT * FROM menu_categories_entity)"
      )
      try {
        cursor.step() && cursor.getLong(0).toInt() != 0
      } finally {
        cursor.close()
      }
    }
    6 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT COUNT(id) FROM menu_categories_entity"
      )
      try {
        if (cursor.step()) cursor.getLong(0).toInt() else 0
      } finally {
        cursor.close()
      }
    }
    7 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "DELETE FROM menu_categories_entity"
      )
      try {
        cursor.step()
        Unit
      } finally {
        cursor.close()
      }
    }
    8 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "DELETE FROM menu_items"
      )
      try {
        cursor.step()
        Unit
      } finally {
        cursor.close()
      }
    }
    9 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT * FROM menu_items"
      )
      try {
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val applicationIdIndex = getColumnIndexOrThrow(cursor, "application_id")
        val nameIndex = getColumnIndexOrThrow(cursor, "name")
        val menuCategoryIdIndex = getColumnIndexOrThrow(cursor, "menu_category_id")
        val dataIndex = getColumnIndexOrThrow(cursor, "data")
        val createdIndex = getColumnIndexOrThrow(cursor, "created")
        val result = ArrayList<MenuItemDb>()
        while (cursor.step()) {
          val entity = MenuItemDb()
          entity.id = cursor.getText(idIndex)
          entity.applicationId = if (cursor.isNull(applicationIdIndex)) {
            null
          } else {
            cursor.getText(applicationIdIndex)
          }
          entity.name = if (cursor.isNull(nameIndex)) {
            null
          } else {
            cursor.getText(nameIndex)
          }
          entity.menuCategoryId = if (cursor.isNull(menuCategoryIdIndex)) {
            null
          } else {
            cursor.getText(menuCategoryIdIndex)
          }
          entity.data = if (cursor.isNull(dataIndex)) {
            null
          } else {
            cursor.getText(dataIndex)
          }
          entity.created = cursor.getLong(createdIndex)
          result.add(entity)
        }
        result
      } finally {
        cursor.close()
      }
    }
    10 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "DELETE FROM menu_items_entity"
      )
      try {
        cursor.step()
        Unit
      } finally {
        cursor.close()
      }
    }
    11 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "DELETE FROM modifier_groups"
      )
      try {
        cursor.step()
        Unit
      } finally {
        cursor.close()
      }
    }
    12 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT * FROM modifier_groups"
      )
      try {
        val itemGroupIdIndex = getColumnIndexOrThrow(cursor, "item_group_id")
        val applicationIdIndex = getColumnIndexOrThrow(cursor, "application_id")
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val menuItemIdIndex = getColumnIndexOrThrow(cursor, "menu_item_id")
        val typeIndex = getColumnIndexOrThrow(cursor, "type")
        val dataIndex = getColumnIndexOrThrow(cursor, "data")
        val result = ArrayList<ModifierGroupDb>()
        while (cursor.step()) {
          val entity = ModifierGroupDb()
          entity.itemGroupId = cursor.getText(itemGroupIdIndex)
          entity.applicationId = if (cursor.isNull(applicationIdIndex)) {
            null
          } else {
            cursor.getText(applicationIdIndex)
          }
          entity.id = if (cursor.isNull(idIndex)) {
            null
          } else {
            cursor.getText(idIndex)
          }
          entity.menuItemId = if (cursor.isNull(menuItemIdIndex)) {
            null
          } else {
            cursor.getText(menuItemIdIndex)
          }
          // type is narrowed from Long to Int, so stored values outside the Int range wrap.
          entity.type = cursor.getLong(typeIndex).toInt()
          entity.data = if (cursor.isNull(dataIndex)) {
            null
          } else {
            cursor.getText(dataIndex)
          }
          result.add(entity)
        }
        result
      } finally {
        cursor.close()
      }
    }
    13 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "DELETE FROM modifier_items"
      )
      try {
        cursor.step()
        Unit
      } finally {
        cursor.close()
      }
    }
    14 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT * FROM modifier_items"
      )
      try {
        val itemGroupModifierIdIndex = getColumnIndexOrThrow(cursor, "item_group_modifier_id")
        val applicationIdIndex = getColumnIndexOrThrow(cursor, "application_id")
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val menuItemIdIndex = getColumnIndexOrThrow(cursor, "menu_item_id")
        val modifierGroupIdIndex = getColumnIndexOrThrow(cursor, "modifier_group_id")
        val dataIndex = getColumnIndexOrThrow(cursor, "data")
        val createdIndex = getColumnIndexOrThrow(cursor, "created")
        val result = ArrayList<ModifierItemDb>()
        while (cursor.step()) {
          val entity = ModifierItemDb()
          entity.itemGroupModifierId = cursor.getText(itemGroupModifierIdIndex)
          entity.applicationId = if (cursor.isNull(applicationIdIndex)) {
            null
          } else {
            cursor.getText(applicationIdIndex)
          }
          entity.id = if (cursor.isNull(idIndex)) {
            null
          } else {
            cursor.getText(idIndex)
          }
          entity.menuItemId = if (cursor.isNull(menuItemIdIndex)) {
            null
          } else {
            cursor.getText(menuItemIdIndex)
          }
          entity.modifierGroupId = if (cursor.isNull(modifierGroupIdIndex)) {
            null
          } else {
            cursor.getText(modifierGroupIdIndex)
          }
          entity.data = if (cursor.isNull(dataIndex)) {
            null
          } else {
            cursor.getText(dataIndex)
          }
          entity.created = cursor.getLong(createdIndex)
          result.add(entity)
        }
        result
      } finally {
        cursor.close()
      }
    }
    15 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "SELECT * FROM stores"
      )
      try {
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val applicationIdIndex = getColumnIndexOrThrow(cursor, "application_id")
        val menuItemIdIndex = getColumnIndexOrThrow(cursor, "menu_item_id")
        val dataIndex = getColumnIndexOrThrow(cursor, "data")
        val result = ArrayList<StoreDb>()
        while (cursor.step()) {
          val entity = StoreDb()
          entity.id = cursor.getText(idIndex)
          entity.applicationId = if (cursor.isNull(applicationIdIndex)) {
            null
          } else {
            cursor.getText(applicationIdIndex)
          }
          entity.menuItemId = if (cursor.isNull(menuItemIdIndex)) {
            null
          } else {
            cursor.getText(menuItemIdIndex)
          }
          entity.data = if (cursor.isNull(dataIndex)) {
            null
          } else {
            cursor.getText(dataIndex)
          }
          result.add(entity)
        }
        result
      } finally {
        cursor.close()
      }
    }
    16 -> {
      val connection = p1 as SQLiteConnection
      val cursor = connection.prepare(
        "DELETE FROM stores"
      )
      try {
        cursor.step()
        Unit
      } finally {
        cursor.close()
      }
    }
    /* Left out of the build (README): no project code constructs DatabaseQueries with this index; it copies Compose animation's frame-clock/animator internals, which no served version exposes.
    17 -> {
      // This only checks the argument type. A non-JobState argument throws, and otherwise nothing
      // happens.
      p1 as JobState
      Unit
    }
    */
    /* Left out of the build (README): no project code constructs DatabaseQueries with this index; it copies Compose animation's frame-clock/animator internals, which no served version exposes.
    18 -> {
      val threadState = p1 as ScrollAnimator
      // The time is captured before update() so the code can tell whether the update advanced the
      // animator's clock.
      val oldTime = threadState.currentTime
      ((ScrollProperties.updater as Lazy<*>).value as ScrollPropertyUpdater).update(
        threadState,
        ScrollProperties.changeCallback,
        threadState.velocity
      )
      val newTime = threadState.currentTime
      // When the clock did not move, the effect state is left untouched.
      if (oldTime != newTime) {
        val currentAnimation = threadState.effect
        if (currentAnimation != null) {
          // An effect whose endTime is still ahead of the new time restarts the timer instead of
          // being settled.
          if (currentAnimation.endTime > newTime) {
            threadState.resetTimer()
          } else {
            currentAnimation.lastTime = newTime
            if (currentAnimation.target === null) {
              // The delay is the part of the elapsed time not covered by the curve's starting
              // value. For example, with valueAt(0) = 0.25 and currentTime = 400, the delay is
              // round(0.75 × 400) = 300.
              currentAnimation.delay =
                ((1.0 - currentAnimation.curve.valueAt(0)) * threadState.currentTime).roundToLong()
            }
          }
        } else {
          // With no effect attached, a non-zero clock stops the animation. A clock already at 0 is
          // left alone.
          if (newTime != 0L) {
            threadState.stopAnimation()
          }
        }
      }
      Unit
    }
    */
    19 -> {
      // The block runs only for its side effects. Its return value is discarded.
      val block = p1 as () -> Any?
      block()
      Unit
    }
    20 -> {
      val value = p1 as Float
      AnimationVector1D(value)
    }
    21 -> {
      val value = p1 as Int
      // Ints with a magnitude above 2^24 cannot all be represented exactly as Float, so large
      // values may round.
      val s = AnimationVector1D(value.toFloat())
      s
    }
    22 -> {
      val scalar = p1 as AnimationVector1D
      // Float.toInt() truncates toward zero, maps NaN to 0 and clamps infinities to the Int range.
      // For example, 2.9f becomes 2 and -2.9f becomes -2.
      scalar.value.toInt()
    }
    23 -> {
      val dimension = p1 as Dp
      AnimationVector1D(dimension.value)
    }
    24 -> {
      val dimension = p1 as AnimationVector1D
      Dp(dimension.value)
    }
    25 -> {
      val size = p1 as Size
      AnimationVector2D(
        Float.fromBits((size.packedValue shr 32).toInt()),
        Float.fromBits(size.packedValue.toInt())
      )
    }
    26 -> {
      val vector2 = p1 as AnimationVector2D
      val msb = vector2.v1.toRawBits().toLong()
      val lsb = vector2.v2.toRawBits().toLong()
      // The mask is required because toLong() sign-extends. For y = -1f, the raw bits 0xBF800000
      // become 0xFFFFFFFFBF800000, and without the mask they would overwrite x in the OR.
      Size((msb shl 32) or (lsb and 0xFFFFFFFFL))
    }
    27 -> {
      val pv = p1 as DpOffset
      AnimationVector2D(
        Float.fromBits((pv.packedValue shr 32).toInt()),
        Float.fromBits(pv.packedValue.toInt())
      )
    }
    28 -> {
      val vector2 = p1 as AnimationVector2D
      val msb = vector2.v1.toRawBits().toLong()
      val lsb = vector2.v2.toRawBits().toLong()
      // The packing matches the unpacking in branch 27: x is in the high word and y in the low
      // word, with the low word masked.
      DpOffset((msb shl 32) or (lsb and 0xFFFFFFFFL))
    }
    else -> {
      // Every queryIndex outside 0..28 lands here, so an unexpected index fails with a
      // ClassCastException unless p1 happens to be an Offset.
      val offset = p1 as Offset
      AnimationVector2D(
        Float.fromBits((offset.packedValue shr 32).toInt()),
        Float.fromBits(offset.packedValue.toInt())
      )
    }
  }
}
