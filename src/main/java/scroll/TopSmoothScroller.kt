package scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smooth scroller that stops with the target row at the top of the list (AppUtils.scrollToPositionSmooth).
 */
class TopSmoothScroller(val recyclerView: RecyclerView, context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
