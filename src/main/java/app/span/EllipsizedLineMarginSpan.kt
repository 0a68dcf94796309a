package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
/* Left out of the build (README): copies Compose ui-text's IndentationFixSpan layout helpers (imports), which no served version exposes.
import appconfig.AppDefaults
import appconfig.AppSettings
import textlayout.ellipsisWidth
import textlayout.lineStart
*/

@Suppress("unused")
class EllipsizedLineMarginSpan {

    /* Left out of the build (README): copies Compose ui-text's IndentationFixSpan internals (internal Layout padding helpers), which no served version exposes.
    /**
     * No margin is reserved; the span only uses the draw callback to shift the canvas.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) return

        val lineIndex = layout.getLineForOffset(start)

        // Only the last line is shifted, and only when it is ellipsized.
        if (lineIndex == layout.lineCount - 1) {
            val settings: AppSettings = AppDefaults.settings
            val ellipsisCount = layout.getEllipsisCount(lineIndex)
            if (ellipsisCount > 0) {
                val lineStart = layout.lineStart(lineIndex, paint)
                val ellipsisWidth = layout.ellipsisWidth(lineIndex, paint)
                val translation = lineStart + ellipsisWidth

                // A zero offset leaves the canvas untouched.
                if (translation == 0f) return

                // Shift the ellipsized last line by its combined padding
                canvas!!.translate(translation, 0f)
            }
        }
    }
    */
}
