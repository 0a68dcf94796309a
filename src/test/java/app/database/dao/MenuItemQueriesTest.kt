/*
 * Checks the queries that MenuItemQueries picks by its second argument against an in-memory SQLite
 * database. With 0 it lists the item ids of a category, with 2 it deletes the entity rows of one
 * application, and with 3 it answers whether an entity id exists. Each test gets new tables from
 * openDatabase and closes the connection afterwards, so deletes never carry into another test.
 */
package app.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuItemQueriesTest {

    private lateinit var connection: SQLiteConnection

    @Before
    fun openDatabase() {
        // ":memory:" gives a database that lives only as long as this connection.
        connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL("CREATE TABLE menu_items (id TEXT, menu_category_id TEXT)")
        // Two of the three rows are in mains, so the category query must filter rather than return
        // everything.
        connection.execSQL("INSERT INTO menu_items VALUES ('burger', 'mains'), ('fries', 'sides'), ('wrap', 'mains')")
        connection.execSQL("CREATE TABLE menu_items_entity (id TEXT, menu_category_id TEXT, application_id TEXT)")
        // The entity table holds one row for app1, which the delete test removes.
        connection.execSQL("INSERT INTO menu_items_entity VALUES ('burger', 'mains', 'app1')")
    }

    @After
    fun closeDatabase() {
        connection.close()
    }

    @Test
    fun listsTheIdsOfTheCategorysItems() {
        // The list must hold burger then wrap and skip fries, which belongs to sides.
        assertEquals(listOf("burger", "wrap"), MenuItemQueries("mains", 0).invoke(connection))
    }

    @Test
    fun nullArgumentMatchesNoRow() {
        // A null argument finds nothing: the list is empty and the existence check is false.
        assertEquals(emptyList<String>(), MenuItemQueries(null, 0).invoke(connection))
        assertFalse(MenuItemQueries(null, 3).invoke(connection) as Boolean)
    }

    @Test
    fun deleteByApplicationLeavesTheOtherApplications() {
        assertTrue(MenuItemQueries("burger", 3).invoke(connection) as Boolean)
        // Deleting app2 must leave app1's row, so burger still exists. Only deleting app1 removes
        // it.
        MenuItemQueries("app2", 2).invoke(connection)
        assertTrue(MenuItemQueries("burger", 3).invoke(connection) as Boolean)
        MenuItemQueries("app1", 2).invoke(connection)
        assertFalse(MenuItemQueries("burger", 3).invoke(connection) as Boolean)
    }
}
