/*
 * Checks that PlaceholderSpan.getSize reports zero width and copies the paint's own ascent and
 * descent into the line's font metrics. Top and bottom are widened so they never fall inside
 * ascent and descent.
 */
package app.span;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderSpanTest {

    @Test
    public void takesNoWidthAndGivesTheLineThePaintsMetricsWithTopAndBottomOutsideThem() {
        Paint paint = new Paint();
        paint.setTextSize(40f);
        Paint.FontMetricsInt source = paint.getFontMetricsInt();
        Paint.FontMetricsInt line = new Paint.FontMetricsInt();
        // These prefilled values are far from any 40px font's metrics, so matching the paint's
        // values afterwards proves the span overwrites the metrics rather than keeping the larger.
        line.ascent = -500;
        line.top = -600;

        int width = new PlaceholderSpan().getSize(paint, "x", 0, 1, line);

        assertEquals(0, width);
        assertEquals(source.ascent, line.ascent);
        assertEquals(source.descent, line.descent);
        // Top takes the smaller of the paint's top and ascent and bottom the larger of bottom and
        // descent; for example, a top of -40 with an ascent of -42 would give a line top of -42.
        assertEquals(Math.min(source.top, source.ascent), line.top);
        assertEquals(Math.max(source.bottom, source.descent), line.bottom);
    }
}
