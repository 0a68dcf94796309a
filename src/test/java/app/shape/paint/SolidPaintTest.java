/*
 * Checks that SolidPaint's equality and text depend on its color and that the Paint it creates
 * carries that color. It also checks that DstPaint's shared instance creates a Paint with color 0
 * and a transfer mode set.
 */
package app.shape.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolidPaintTest {

    @Test
    public void equalityAndTextFollowTheColor() {
        assertEquals(new SolidPaint(0xff00ff00), new SolidPaint(0xff00ff00));
        assertNotEquals(new SolidPaint(1), new SolidPaint(2));
        // The color is printed as a plain decimal int inside "Solid(color=...)".
        assertEquals("Solid(color=5)", new SolidPaint(5).toString());
    }

    @Test
    public void paintsCarryTheirColorAndMode() {
        // 0xff112233 is a negative int in Java, and getColor must return it unchanged, alpha
        // included.
        assertEquals(0xff112233, new SolidPaint(0xff112233).createPaint().getColor());
        Paint dst = DstPaint.instance.createPaint();
        assertEquals(0, dst.getColor());
        assertNotNull(dst.getXfermode());
    }
}
