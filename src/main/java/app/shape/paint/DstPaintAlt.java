/*
 * Shared singleton configured exactly like DstPaint: each createPaint call returns a new Paint
 * with the colour converted from 0L and a PorterDuff DST transfer mode.
 */
package app.shape.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bumptech.glide.ColorConverter;

public final class DstPaintAlt implements PaintProvider {
    public static final DstPaintAlt instance = new DstPaintAlt();

    @Override // PaintProvider
    public final Paint createPaint() {
        Paint p = new Paint();
        p.setColor(ColorConverter.toArgb(0L));
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST));
        return p;
    }
}
