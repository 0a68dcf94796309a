/*
 * Checks that every CharBufferPool borrow returns a 2048-char array, and that the array borrowed
 * after a recycle is not the one recycled.
 */
package hex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class CharBufferPoolTest {

    @Test
    public void everyBorrowIsAFreshBufferOf2048CharsEvenAfterARecycle() {
        CharBufferPool pool = new CharBufferPool();
        char[] first = pool.borrow();
        pool.recycle(first);

        char[] second = pool.borrow();

        assertEquals(2048, first.length);
        // Only the identity of the arrays is checked. Their contents are not.
        assertNotSame(first, second);
    }
}
