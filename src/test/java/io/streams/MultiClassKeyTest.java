/*
 * Checks MultiClassKey's value behaviour. Equality depends on all three classes and on their
 * order, including a null third class. The hash folds the third class in with a factor of 31.
 * toString shows only the first two classes.
 */
package io.streams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class MultiClassKeyTest {

    @Test
    public void equalityCoversAllThreeClassesWithNullThird() {
        assertEquals(new MultiClassKey(String.class, Integer.class, null), new MultiClassKey(String.class, Integer.class, null));
        assertNotEquals(new MultiClassKey(String.class, Integer.class, null), new MultiClassKey(String.class, Integer.class, Long.class));
        assertNotEquals(new MultiClassKey(String.class, Integer.class, Long.class), new MultiClassKey(Integer.class, String.class, Long.class));
    }

    @Test
    public void hashAddsZeroForNullThird() {
        // With a null third class the hash is (31*h1 + h2)*31 + 0, so only the first two class
        // hashes count.
        int expected = (31 * String.class.hashCode() + Integer.class.hashCode()) * 31;
        assertEquals(expected, new MultiClassKey(String.class, Integer.class, null).hashCode());
    }

    @Test
    public void toStringLeavesOutTheThirdClass() {
        assertEquals("MultiClassKey{first=class java.lang.String, second=class java.lang.Integer}",
                new MultiClassKey(String.class, Integer.class, Long.class).toString());
    }
}
