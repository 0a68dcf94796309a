// Stand-in for dotsindicator's StrokeDotsIndicator, which the served dotsindicator 5.1.0 lacks: one outlined
// dot per page of a ViewPager2, the current page's dot filled.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class StrokeDotsIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float spacing;
    private ViewPager2 pager;

    public StrokeDotsIndicator(Context context) {
        this(context, null);
    }

    public StrokeDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot size 8dp, spacing 4dp and dark gray are fixed here; the library's XML attributes for
        // color, size and spacing are ignored.
        float density = getResources().getDisplayMetrics().density;
        dotSize = 8 * density;
        spacing = 4 * density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(density);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        pager = viewPager2;
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return pager != null && pager.getAdapter() != null ? pager.getAdapter().getItemCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageCount() * (dotSize + 2 * spacing)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (dotSize + 2 * spacing) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        float step = dotSize + 2 * spacing;
        float startX = (getWidth() - count * step) / 2f + step / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The filled dot jumps to the selected page; the library moves it along with the
            // scroll.
            paint.setStyle(i == pager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(startX + i * step, centerY, dotSize / 2f, paint);
        }
    }
}
