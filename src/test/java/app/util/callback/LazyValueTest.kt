/*
 * Checks that LazyValue equality and hash code depend only on the held value, so two "a" instances
 * with different lambdas are equal while a "b" instance differs.
 */
package app.util.callback

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class LazyValueTest {

    @Test
    fun equalityIgnoresTheFunction() {
        val first = LazyValue("a") { }
        val second = LazyValue("a") { println() }
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        assertNotEquals(first, LazyValue("b") { })
    }
}
