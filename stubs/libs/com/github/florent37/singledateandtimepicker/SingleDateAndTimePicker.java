// Stand-in for SingleDateAndTimePicker (not served by the registry): shows the selected date between the
// step before and after it; a tap on the upper half goes back a step, on the lower half forward, within min/max.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A date picker where taps replace the library's scrolling wheels: releasing on the upper half
 * moves the date back 15 minutes, on the lower half forward, clamped to the optional min and max
 * dates, and listeners run only when the date really changed, so a tap at 10:00 with max 10:10
 * gives 10:10 and a second tap notifies no one. Setting min or max re-clamps the current date at
 * once. Each redraw shows the previous, selected and next step in three equal rows, formatted from
 * the display flags and the 12- or 24-hour choice.
 */
public class SingleDateAndTimePicker extends View {
    public interface DateSelectListener {
        void onDateSelected();
    }

    private static final long STEP_MILLIS = 15 * 60 * 1000L;

    private final ArrayList<DateSelectListener> listeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint();
    private Date date = new Date();
    private Date minDate;
    private Date maxDate;
    private Locale locale = Locale.getDefault();
    private boolean amPm;
    private boolean displayDays = true;
    private boolean displayMonths;
    private boolean displayYears;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        selectorPaint.setColor(Color.TRANSPARENT);
    }

    public void addDateSelectListener(DateSelectListener listener) {
        listeners.add(listener);
    }

    public Date getDate() {
        return new Date(date.getTime());
    }

    public void setDefaultDate(Date date) {
        this.date = clamp(new Date(date.getTime()));
        invalidate();
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        setDefaultDate(date);
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        setDefaultDate(date);
    }

    public void setCustomLocale(Locale locale) {
        this.locale = locale;
        invalidate();
    }

    public void setIsAmPm(boolean amPm) {
        this.amPm = amPm;
        invalidate();
    }

    public void setDisplayDays(boolean displayDays) {
        this.displayDays = displayDays;
        invalidate();
    }

    public void setDisplayMonths(boolean displayMonths) {
        this.displayMonths = displayMonths;
        invalidate();
    }

    public void setDisplayYears(boolean displayYears) {
        this.displayYears = displayYears;
        invalidate();
    }

    public void setSelectorColor(int color) {
        selectorPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            long step = event.getY() < getHeight() / 2f ? -STEP_MILLIS : STEP_MILLIS;
            Date next = clamp(new Date(date.getTime() + step));
            if (next.getTime() != date.getTime()) {
                date = next;
                invalidate();
                for (DateSelectListener listener : new ArrayList<>(listeners)) {
                    listener.onDateSelected();
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String pattern = (displayYears ? "yyyy " : "") + (displayMonths ? "MMM " : "") + (displayDays ? "EEE d " : "")
                + (amPm ? "h:mm a" : "HH:mm");
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        float rowHeight = getHeight() / 3f;
        float centerX = getWidth() / 2f;
        float baseline = rowHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawRect(0, rowHeight, getWidth(), 2 * rowHeight, selectorPaint);
        textPaint.setColor(textColor);
        canvas.drawText(format.format(new Date(date.getTime() - STEP_MILLIS)), centerX, baseline, textPaint);
        canvas.drawText(format.format(new Date(date.getTime() + STEP_MILLIS)), centerX, 2 * rowHeight + baseline, textPaint);
        textPaint.setColor(selectedTextColor);
        canvas.drawText(format.format(date), centerX, rowHeight + baseline, textPaint);
    }

    private Date clamp(Date value) {
        if (minDate != null && value.before(minDate)) {
            return new Date(minDate.getTime());
        }
        if (maxDate != null && value.after(maxDate)) {
            return new Date(maxDate.getTime());
        }
        return value;
    }
}
