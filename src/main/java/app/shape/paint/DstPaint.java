/*
 * Shared singleton whose createPaint returns a new Paint each call, with the colour converted from
 * 0L and PorterDuff DST mode, which keeps destination pixels and discards the drawn source.
 */
package app.shape.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bumptech.glide.ColorConverter;

public final class DstPaint implements PaintProvider {
    public static final DstPaint instance = new DstPaint();

    @Override // PaintProvider
    public final Paint createPaint() {
        Paint p = new Paint();
        p.setColor(ColorConverter.toArgb(0L));
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST));
        return p;
    }
}
