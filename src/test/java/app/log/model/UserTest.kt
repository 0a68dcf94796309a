/*
 * Checks the JSON forms of User and StackFrame. Null fields are left out instead of being written
 * as JSON null, the extra-info map becomes a nested object, and StackFrame compares by value.
 * Robolectric supplies a working org.json on the JVM.
 */
package app.log.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserTest {

    @Test
    fun nullFieldsAreLeftOutOfTheJson() {
        // Only the id and full name are set, so four of the six fields must be absent from the
        // object.
        val json = User("u1", null, "Sara Ali", null, null, null).toJson()
        assertEquals("u1", json.getString("userId"))
        assertEquals("Sara Ali", json.getString("fullName"))
        assertFalse(json.has("userName"))
        assertFalse(json.has("additionalInfo"))
    }

    @Test
    fun additionalInfoIsCopiedIntoItsOwnObject() {
        val json = User("u1", null, null, null, null, mapOf("tier" to "gold")).toJson()
        assertEquals("gold", json.getJSONObject("additionalInfo").getString("tier"))
    }

    @Test
    fun stackFrameWithoutFileLeavesTheKeyOut() {
        // A null file name drops its key, while the line number is still written as an int.
        val json = StackFrame("a.B", "run", null, 12).toJson()
        assertFalse(json.has("fileName"))
        assertEquals(12, json.getInt("lineNumber"))
        // In Kotlin == calls equals, so this checks value equality, with the line number taking
        // part.
        assertTrue(StackFrame("a.B", "run", null, 12) == StackFrame("a.B", "run", null, 12))
        assertFalse(StackFrame("a.B", "run", null, 12) == StackFrame("a.B", "run", null, 13))
    }
}
