package recycler

import androidx.recyclerview.widget.RecyclerView

/** List helpers the store locator uses. */
object RecyclerViewUtils {

    /** Scrolls the list with an animation until the row at [position] is visible. */
    @JvmStatic
    fun scrollToPositionSmooth(recyclerView: RecyclerView, position: Int) {
        recyclerView.smoothScrollToPosition(position)
    }
}
