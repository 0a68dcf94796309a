/*
 * A frame layout that sizes itself to a fixed width-to-height ratio read from XML attributes, 4:3
 * by default. It fits that ratio inside the space the parent offers, then measures its children to
 * exactly that box.
 */
package com.telverix.hydra.pushbase.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telverix.hydra.pushbase.R

internal class FixedAspectRatioFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val aspectRatioWidth: Int
    private val aspectRatioHeight: Int

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.FixedAspectRatioFrameLayout
        )
        aspectRatioWidth = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioWidth, 4)
        aspectRatioHeight = a.getInt(R.styleable.FixedAspectRatioFrameLayout_aspectRatioHeight, 3)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Example at 4:3: an offered 800x500 gives scaledHeight 600, which is too tall, so width
        // becomes 4*500/3 = 666 with integer division and height stays 500.
        val scaledHeight = width * aspectRatioHeight / aspectRatioWidth

        // Keep the aspect ratio inside the available space
        if (scaledHeight > height) { // too tall: use the full height and shrink the width
            width = aspectRatioWidth * height / aspectRatioHeight
        } else { // use the full width and the matching height
            height = scaledHeight
        }

        // Both specs are EXACTLY, so the frame and its children take the computed box whatever
        // mode the parent passed.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
