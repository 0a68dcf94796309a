/*
 * Draws a row of digit boxes and lays a fully transparent EditText over them, so the keyboard
 * writes into that field while each box only mirrors one character of it. Every text change copies
 * the field's characters into the boxes by position and, when the text reaches exactly the current
 * length, hands the whole code to the listener if one is set. After setLength, refresh() must run:
 * it rebuilds the boxes, resizes the field's length filter to match and empties the field.
 */
package com.zenmefen.utils.widgets.otp;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mukeshsolanki.OnOtpCompletionListener;

/**
 * The OTP entry of the sign-in screens: one box per digit over a transparent input field that takes the
 * keyboard's digits. The box count is {@link #setLength(int)}, applied by {@link #refresh()}; once every box
 * is filled the listener receives the code.
 */
public class OTPTextView extends FrameLayout {
    private static final int DEFAULT_LENGTH = 6;

    private final LinearLayout boxes;
    private final EditText input;
    private int length = DEFAULT_LENGTH;
    private OnOtpCompletionListener otpListener;

    public OTPTextView(Context context) {
        this(context, null);
    }

    public OTPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        boxes.setGravity(Gravity.CENTER);
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setCursorVisible(false);
        input.setBackground(null);
        // Alpha 0 hides the field's own text so only the boxes show it; the field still takes
        // touches and focus, since it is added after the boxes and fills the whole view.
        input.setAlpha(0f);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDigits(s);
                // Fires each time the text's length equals length, so deleting a digit and typing
                // it again reports the code again; the length filter keeps the text from going
                // past length.
                if (otpListener != null && s.length() == length) {
                    otpListener.onOtpCompleted(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap on the view itself moves focus to the hidden field, so typing goes there.
        setOnClickListener(v -> input.requestFocus());
        // Builds the six default boxes, since length already holds DEFAULT_LENGTH.
        refresh();
    }

    public int getLength() {
        return length;
    }

    /** Takes effect on the next {@link #refresh()}. */
    public void setLength(int length) {
        this.length = length;
    }

    /** Rebuilds the boxes for the current length and clears what was typed. */
    public void refresh() {
        boxes.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Boxes are 44dp square with 4dp on each side: at density 2 that gives 88px boxes and 8px
        // margins, so six boxes span 6 × (88 + 16) = 624px.
        int size = Math.round(44 * density);
        int margin = Math.round(4 * density);
        for (int i = 0; i < length; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable frame = new GradientDrawable();
            // The stroke is one dp, never under 1px, in the box's text colour, read before any
            // text is set.
            frame.setStroke(Math.max(1, Math.round(density)), box.getCurrentTextColor());
            frame.setCornerRadius(6 * density);
            box.setBackground(frame);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            boxes.addView(box, params);
        }
        // Capping the field at the box count means showDigits always has a box for each typed
        // character.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        input.setText("");
        showDigits(input.getText());
    }

    public void setOtpListener(OnOtpCompletionListener listener) {
        otpListener = listener;
    }

    /** The digits typed so far. */
    public String getOtp() {
        return input.getText().toString();
    }

    /** The field that takes the keyboard's input. */
    public View getFocusView() {
        return input;
    }

    private void showDigits(CharSequence text) {
        // Box i shows character i, or stays blank past the text's end: with 3 digits typed into 6
        // boxes, boxes 3 to 5 stay empty.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((TextView) boxes.getChildAt(i)).setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }
}
