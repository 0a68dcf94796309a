// Stand-in for SegmentedButton's SegmentedButtonGroup (not served): a row of segments, one selected; a tap on a
// segment selects it and tells the listener its position.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A row of segments with one highlighted, changed by tapping anywhere along the row or by
 * setPosition; nothing is selected until a valid, different position is set, and the listener
 * hears only real changes. Unlike the library, which styles segments and dividers from its XML
 * attributes, this stub reads none of them and always draws a fixed translucent rectangle over the
 * selected segment.
 */
public class SegmentedButtonGroup extends LinearLayout {
    public interface PositionListener {
        void onLanguageSegmentSelected(int position);
    }

    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PositionListener listener;
    private int position = -1;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        selectionPaint.setColor(0x33000000);
    }

    public ArrayList<SegmentedButton> getButtons() {
        ArrayList<SegmentedButton> buttons = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SegmentedButton) {
                buttons.add((SegmentedButton) getChildAt(i));
            }
        }
        return buttons;
    }

    public void setOnPositionChangedListener(PositionListener listener) {
        this.listener = listener;
    }

    // No animation is drawn, so animate changes nothing.
    public void setPosition(int position, boolean animate) {
        ArrayList<SegmentedButton> buttons = getButtons();
        if (position < 0 || position >= buttons.size() || position == this.position) {
            return;
        }
        this.position = position;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(i == position);
        }
        invalidate();
        if (listener != null) {
            listener.onLanguageSegmentSelected(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            ArrayList<SegmentedButton> buttons = getButtons();
            for (int i = 0; i < buttons.size(); i++) {
                View button = buttons.get(i);
                if (button.getVisibility() == VISIBLE && event.getX() >= button.getLeft() && event.getX() < button.getRight()) {
                    setPosition(i, true);
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ArrayList<SegmentedButton> buttons = getButtons();
        if (position >= 0 && position < buttons.size() && buttons.get(position).getVisibility() == VISIBLE) {
            View selected = buttons.get(position);
            canvas.drawRect(selected.getLeft(), selected.getTop(), selected.getRight(), selected.getBottom(), selectionPaint);
        }
    }
}
