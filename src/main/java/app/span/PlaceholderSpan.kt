/*
 * Measures as a zero-width replacement that draws nothing. getSize copies the paint's font metrics
 * into the line metrics, limits the ascent by the span's own ascent and records that layout
 * happened. The getters read the recorded state and only make sense after getSize.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import logging.Logger2
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan() : ReplacementSpan() {

    private lateinit var fontMetrics: Paint.FontMetricsInt

    private var width: Int = 0

    private var ascent: Int = 0

    /**
     * Only getSize sets this; until then getAscent logs a warning but still returns the stored
     * value.
     */
    private var laidOut = false

    /**
     * fontMetrics is lateinit, so calling this before getSize throws.
     */
    fun getFontMetrics(): Paint.FontMetricsInt = fontMetrics

    fun getAscent(): Int {
        if (!laidOut) {
            Logger2.logWarning("PlaceholderSpan is not laid out yet.")
        }
        return ascent
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // nothing to do
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: FontMetricsInt?): Int {
        laidOut = true

        val scaleRatio: Float = paint.textSize
        val srcFm: FontMetricsInt = paint.fontMetricsInt

        fontMetrics = srcFm
        // Only logs; measuring continues with these metrics.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            Logger2.logError("Invalid fontMetrics: line height can not be negative.")
        }

        width = ceil(0f).toInt()
        ascent = ceil(0f).toInt()

        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading

            // Ascents are negative upward. With the stored ascent 0, an fm.ascent of -12 stays
            // -12, while a positive one becomes 0.
            if (fm.ascent > -getAscent()) {
                fm.ascent = -getAscent()
            }
            // Top and bottom widen so they still enclose the adjusted ascent and descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }

        if (!laidOut) {
            Logger2.logWarning("PlaceholderSpan is not laid out yet.")
        }

        return width
    }
}
