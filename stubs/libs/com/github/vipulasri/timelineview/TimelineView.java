// Stand-in for Timeline-View's TimelineView (not served by the registry): a marker with a line above and below it.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a marker centred in the view, as wide as half its smaller side or the marker's own width
 * if smaller, with lines joining it to the top and bottom edges by type: 1 keeps only the lower
 * line, 2 only the upper, 3 neither. XML attributes are not read here.
 */
public class TimelineView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int startLineColor = Color.GRAY;
    private int endLineColor = Color.GRAY;
    private boolean startLineShown = true;
    private boolean endLineShown = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startLineColor = color;
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        endLineColor = color;
        initLine(viewType);
    }

    // Line types as the adapters give them: 0 between others, 1 first, 2 last, 3 the only item.
    public void initLine(int viewType) {
        startLineShown = viewType == 0 || viewType == 2;
        endLineShown = viewType == 0 || viewType == 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        int half = Math.min(getWidth(), getHeight()) / 4;
        if (marker != null && marker.getIntrinsicWidth() > 0) {
            half = Math.min(half * 2, marker.getIntrinsicWidth()) / 2;
        }
        if (startLineShown) {
            linePaint.setColor(startLineColor);
            canvas.drawLine(centerX, 0, centerX, centerY - half, linePaint);
        }
        if (endLineShown) {
            linePaint.setColor(endLineColor);
            canvas.drawLine(centerX, centerY + half, centerX, getHeight(), linePaint);
        }
        if (marker != null) {
            marker.setBounds(centerX - half, centerY - half, centerX + half, centerY + half);
            marker.draw(canvas);
        }
    }
}
