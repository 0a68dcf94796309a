/*
 * Inflates the video template, measures its video_layout frame under exact size specs, and checks
 * that the frame keeps 16:9 while fitting inside the offered box.
 */
package com.telverix.hydra.pushbase.video

import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import com.telverix.hydra.pushbase.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FixedAspectRatioFrameLayoutTest {

    /** The video template's frame keeps 16:9 (its layout attributes). */
    private fun measuredFrame(width: Int, height: Int): View {
        val frame = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.video_template_layout, null)
            .findViewById<View>(R.id.video_layout)!!
        frame.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        return frame
    }

    @Test
    fun fullWidthGivesTheMatchingHeight() {
        // At 800 wide, 16:9 needs 800 × 9 / 16 = 450, which fits in 1000. The width stays and the
        // height drops to 450.
        val frame = measuredFrame(800, 1000)
        assertEquals(800, frame.measuredWidth)
        assertEquals(450, frame.measuredHeight)
    }

    @Test
    fun tooTallForTheOfferedHeightShrinksTheWidth() {
        // At 800 wide the frame would need 450 tall, more than the 300 offered. The height stays
        // 300 and the width becomes 300 × 16 / 9 = 533.3, truncated to 533.
        val frame = measuredFrame(800, 300)
        assertEquals(533, frame.measuredWidth)
        assertEquals(300, frame.measuredHeight)
    }
}
