package com.zenmefen.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.zenmefen.common.R

/**
 * A ribbon drawn across one top corner of the view, with its text along the band (the sold-out
 * label of a menu item). Mode 0 puts the band across the top-left corner, any other mode across
 * the top-right one. The band is slantedLength wide, measured along the view's edges.
 */
class SlantedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bandPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val band = Path()

    private var mode = 0
    private var length: Float

    /** The text along the band; call postInvalidate (or invalidate) after changing it. */
    var slantedText: String? = null

    init {
        val density = resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlantedTextView, defStyleAttr, 0)
        try {
            bandPaint.color = typedArray.getColor(R.styleable.SlantedTextView_slantedBackgroundColor, Color.RED)
            length = typedArray.getDimension(R.styleable.SlantedTextView_slantedLength, 20 * density)
            mode = typedArray.getInt(R.styleable.SlantedTextView_slantedMode, 0)
            slantedText = typedArray.getString(R.styleable.SlantedTextView_slantedText)
            textPaint.color = typedArray.getColor(R.styleable.SlantedTextView_slantedTextColor, Color.WHITE)
            textPaint.textSize = typedArray.getDimension(R.styleable.SlantedTextView_slantedTextSize, 12 * density)
        } finally {
            typedArray.recycle()
        }
    }

    fun setMode(mode: Int) {
        this.mode = mode
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val side = minOf(width, height).toFloat()
        if (side <= 0f) return
        val inner = (side - length).coerceAtLeast(0f)
        val left = mode == 0
        // The band lies between the lines x + y = inner and x + y = side (mirrored for the right
        // corner), clipped to the square at the corner.
        band.reset()
        if (left) {
            band.moveTo(0f, inner)
            band.lineTo(inner, 0f)
            band.lineTo(side, 0f)
            band.lineTo(0f, side)
        } else {
            val w = width.toFloat()
            band.moveTo(w - inner, 0f)
            band.lineTo(w, inner)
            band.lineTo(w, side)
            band.lineTo(w - side, 0f)
        }
        band.close()
        canvas.drawPath(band, bandPaint)

        val text = slantedText ?: return
        // The text sits on the band's centre line, turned 45 degrees along it.
        val centre = (inner + side) / 4f
        val x = if (left) centre else width - centre
        val y = centre
        val baseline = y - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.save()
        canvas.rotate(if (left) -45f else 45f, x, y)
        canvas.drawText(text, x, baseline, textPaint)
        canvas.restore()
    }
}
