/*
 * Contract for building an android.graphics.Paint; each implementation here returns a new Paint
 * per call.
 */
package app.shape.paint;

import android.graphics.Paint;

public interface PaintProvider {
    Paint createPaint();
}
