package com.zenmefen.addresses.views;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws its text in the given typeface and colour (the address label menu's titles).
 */
public final class FontSpan extends MetricAffectingSpan {
    public final Typeface typeface;
    public final int color;

    public FontSpan(Typeface typeface, int color) {
        this.typeface = typeface;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
