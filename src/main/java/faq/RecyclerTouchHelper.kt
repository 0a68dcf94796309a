/*
 * Maps a touch event to the FAQ row under it for the selection library. findItemAt finds the child
 * view at the event's coordinates and wraps its holder and adapter in an ItemKey, which
 * getItemDetails returns. hasItemAt and isOnSelectableItem build on findItemAt.
 */
package faq

import android.view.MotionEvent
import androidx.core.util.Preconditions
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchHelper(recyclerView: RecyclerView, preferences: Int) : ItemDetailsLookup<FrequencyAskUiModel>() {
    val recyclerView: RecyclerView

    init {
        when (preferences) {
            1 -> {
                Preconditions.checkArgument(recyclerView != null)
                this.recyclerView = recyclerView
            }
            else -> this.recyclerView = recyclerView
        }

    }

    fun findItemAt(event: MotionEvent): ItemKey? {
        val child = recyclerView.findChildViewUnder(event.x, event.y)
        if (child != null) {
            val holder =
                recyclerView.getChildViewHolder(child) as OrderItemViewHolder
            return ItemKey(holder, holder.adapter)
        }
        return null
    }

    /** The FAQ row under the touch, for the selection tracker. */
    override fun getItemDetails(e: MotionEvent): ItemDetails<FrequencyAskUiModel>? = findItemAt(e)

    fun hasItemAt(event: MotionEvent): Boolean {
        val itemKey = findItemAt(event)
       // A row still on screen whose holder has no adapter position, -1 or
       // RecyclerView.NO_POSITION, counts as no item.
       return (if (itemKey != null) itemKey.holder.adapterPosition else -1) != -1
    }

    fun isOnSelectableItem(event: MotionEvent): Boolean {
        if (hasItemAt(event)) {
            // The row is looked up again, and it is selectable only if its ItemKey yields a
            // current item.
            val itemKey = findItemAt(event)
            if (itemKey != null) {
                return itemKey.getCurrentItem() != null
            }
        }
        return false
    }


}
