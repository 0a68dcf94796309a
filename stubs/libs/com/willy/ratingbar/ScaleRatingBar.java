// Stand-in for SimpleRatingBar's ScaleRatingBar (not served by the registry): five stars, set by touch in
// whole stars, that tell the listener when the rating changes.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The library reads the star count, step size, starting rating and star drawables from XML;
     * this stub ignores them and draws five gray path stars with an amber fill.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float starWidth = getWidth() / (float) STARS;
            // Always whole stars here, whatever step size the layout sets.
            changeRating((float) Math.ceil(event.getX() / starWidth), true);
        }
        return true;
    }

    private void changeRating(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(STARS, value));
        if (clamped == rating) {
            return;
        }
        rating = clamped;
        // Stars are redrawn at once; the library's ScaleRatingBar animates the stars' scale when
        // the rating changes.
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float starWidth = getWidth() / (float) STARS;
        float radius = Math.min(starWidth, getHeight()) / 2f;
        for (int i = 0; i < STARS; i++) {
            float centerX = starWidth * i + starWidth / 2f;
            float centerY = getHeight() / 2f;
            star.reset();
            for (int point = 0; point < 10; point++) {
                double angle = Math.PI / 5 * point - Math.PI / 2;
                float r = point % 2 == 0 ? radius : radius * 0.45f;
                float x = centerX + (float) (r * Math.cos(angle));
                float y = centerY + (float) (r * Math.sin(angle));
                if (point == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            float filled = Math.max(0f, Math.min(1f, rating - i));
            if (filled > 0f) {
                canvas.save();
                canvas.clipRect(centerX - radius, 0, centerX - radius + 2 * radius * filled, getHeight());
                paint.setColor(0xFFFFC107);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
