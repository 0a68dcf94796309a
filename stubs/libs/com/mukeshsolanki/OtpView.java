// Stand-in for the OTP view of android-otpview-pinview (com.mukeshsolanki, not served by the registry): a digit field
// drawn as one box per digit, six digits long.
package com.mukeshsolanki;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    /**
     * Always six boxes here; the library reads the count and the look of the boxes from XML
     * attributes, which this stub ignores, so the listener below fires only at six digits.
     */
    private static final int ITEM_COUNT = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnOtpCompletionListener otpListener;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOtpListener(OnOtpCompletionListener listener) {
        otpListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (otpListener != null && text != null && text.length() == ITEM_COUNT) {
            otpListener.onOtpCompleted(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() != null ? getText() : "";
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float boxWidth = getWidth() / (float) ITEM_COUNT;
        float inset = boxWidth * 0.1f;
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        boxPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < ITEM_COUNT; i++) {
            float left = i * boxWidth;
            canvas.drawRect(left + inset, inset, left + boxWidth - inset, getHeight() - inset, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, left + boxWidth / 2f, baseline, textPaint);
            }
        }
    }
}
