// Stand-in for DiagonalImageView (not served by the registry): an image whose bottom edge is cut on a diagonal.
package com.santalu.diagonalimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DiagonalImageView extends ImageView {
    /**
     * Always the bottom edge, cut by this fraction; the library's XML attributes for the cut's
     * edge, direction and size are ignored.
     */
    private static final float CUT_FRACTION = 0.15f;

    private final Path clip = new Path();

    public DiagonalImageView(Context context) {
        super(context);
    }

    public DiagonalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.moveTo(0, 0);
        clip.lineTo(getWidth(), 0);
        clip.lineTo(getWidth(), getHeight() * (1 - CUT_FRACTION));
        clip.lineTo(0, getHeight());
        clip.close();
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
