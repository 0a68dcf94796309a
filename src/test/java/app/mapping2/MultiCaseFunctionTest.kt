/*
 * Checks MultiCaseFunction against an in-memory SQLite database seeded with one ingredients row.
 * One built from an Android context throws IllegalArgumentException when invoked and leaves the
 * row in place. One built from the number 29 removes the row.
 */
package app.mapping2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiCaseFunctionTest {

    private lateinit var connection: SQLiteConnection

    @Before
    fun openDatabase() {
        // Opening ":memory:" in each @Before gives every test its own empty database, so the count
        // always starts at 1.
        connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL("CREATE TABLE ingredients (id TEXT)")
        connection.execSQL("INSERT INTO ingredients VALUES ('salt')")
    }

    @After
    fun closeDatabase() {
        connection.close()
    }

    /**
     * step() must run before getLong can read the single COUNT(*) column, and use closes the
     * statement once the count is read.
     */
    private fun ingredientCount(): Long = connection.prepare("SELECT COUNT(*) FROM ingredients").use {
        it.step()
        it.getLong(0)
    }

    @Test
    fun contextBuiltFunctionDeletesNoIngredients() {
        val function = MultiCaseFunction(ApplicationProvider.getApplicationContext<android.content.Context>())
        assertThrows(IllegalArgumentException::class.java) { function.invoke(connection) }
        // The failed invoke must not have deleted anything, so the seeded row is still counted.
        assertEquals(1L, ingredientCount())
        MultiCaseFunction(29).invoke(connection)
        assertEquals(0L, ingredientCount())
    }
}
