/*
 * Compares two snapshots of adapter rows so that RecyclerView's DiffUtil can work out which rows
 * moved, changed or stayed. DiffUtil first reads both sizes, then calls areItemsTheSame on pairs
 * of positions, and calls areContentsTheSame only for pairs that it matched. Rows are matched by
 * subtype plus the id of the entity they wrap. Contents are compared with equals. Both lists keep
 * the references passed to the constructor and are only read by position, so neither list may
 * change while a diff runs.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import app.menu.adapters.BaseCountProvider
import app.menu.adapters.ModifierGroupAdapterItem2
import app.menu.adapters.ModifierItemAdapterItem2
import com.zenmefen.model.combo.ComboComponentAdapterItem
import com.zenmefen.model.combo.ComponentAdapterItem
import com.zenmefen.model.combo.ComponentModifierAdapterItem
import com.zenmefen.model.modifiers.ModifierAdapterItem
import com.zenmefen.model.modifiers.ModifierGroupAdapterItem
import com.zenmefen.model.modifiers.ModifierItemAdapterItem
import com.zenmefen.model.modifiers.ModifierLineAdapterItem
import menu.adapter.MenuAdapterItem
import menu.adapter.MenuCategoryAdapterItem
import menu.adapter.MenuItemAdapterItem

/**
 * type picks the item family that both lists must hold: 0 modifier items, 1 combo components, 2
 * menu categories and items, any other value the "2" modifier items. An element outside that
 * family makes the casts in areItemsTheSame throw ClassCastException.
 */
class ItemDiffCallback(
    old: List<Any>,
    newItem: List<Any>,
    val type: Int
) : DiffUtil.Callback() {
    val oldItems: List<Any> = old
    val newItems: List<Any> = newItem

    /**
     * Sizes do not depend on type.
     */
    override fun getOldListSize(): Int = when(type){
        0 -> oldItems.size
        1 -> oldItems.size
        2 -> oldItems.size
        else -> oldItems.size
    }

    /**
     * Like the old size, every branch returns the same value, so type has no effect here.
     */
    override fun getNewListSize(): Int = when(type){
        0 -> newItems.size
        1 -> newItems.size
        2 -> newItems.size
        else -> newItems.size
    }

    /**
     * Two rows match only when they have the same subtype and their wrapped entities share an id.
     * For example, a group row with id 5 and an item row whose item has id 5 do not match, because
     * the is check fails before any id is compared.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when(type){
            0 -> {
                val oldItem = oldItems[oldItemPosition] as ModifierAdapterItem

                // This when has no else and is used as a value, so it compiles only while these
                // branches cover every subtype of ModifierAdapterItem; adding a subtype means
                // adding a branch here.
                when (oldItem) {
                    is ModifierGroupAdapterItem -> {
                        val newEntry = newItems[newItemPosition] as ModifierAdapterItem
                        newEntry is ModifierGroupAdapterItem &&
                                oldItem.modifierGroup.id == newEntry.modifierGroup.id
                    }
                    is ModifierItemAdapterItem -> {
                        val newEntry = newItems[newItemPosition] as ModifierAdapterItem
                        newEntry is ModifierItemAdapterItem &&
                                oldItem.modifierItem.id == newEntry.modifierItem.id
                    }
                    is ModifierLineAdapterItem -> {
                        val newEntry = newItems[newItemPosition] as ModifierAdapterItem
                        // A line row uses its modifierGroup id as the key, the same key a group
                        // row uses. The is check keeps a line and a group that share one group id
                        // from being matched.
                        newEntry is ModifierLineAdapterItem &&
                                oldItem.modifierGroup.id == newEntry.modifierGroup.id
                    }
                }
            }
            1 -> {
                // Component rows match on menuItemComponents.id and component-modifier rows on
                // componentModifierItem.id. A row of one kind never matches a row of the other.
                val oldItem = oldItems[oldItemPosition] as ComboComponentAdapterItem

                when (oldItem) {
                    is ComponentAdapterItem -> {
                        val newEntry = newItems[newItemPosition] as ComboComponentAdapterItem
                        newEntry is ComponentAdapterItem &&
                                oldItem.menuItemComponents.id == newEntry.menuItemComponents.id
                    }
                    is ComponentModifierAdapterItem -> {
                        val newEntry = newItems[newItemPosition] as ComboComponentAdapterItem
                        newEntry is ComponentModifierAdapterItem &&
                                oldItem.componentModifierItem.id == newEntry.componentModifierItem.id
                    }
                }
            }
            2 -> {
                // Category rows match on menuCategory.id and item rows on menuItem.id.
                val oldItem = oldItems[oldItemPosition] as MenuAdapterItem

                when (oldItem) {
                    is MenuCategoryAdapterItem -> {
                        val newEntry = newItems[newItemPosition] as MenuAdapterItem
                        newEntry is MenuCategoryAdapterItem &&
                                oldItem.menuCategory.id == newEntry.menuCategory.id
                    }
                    is MenuItemAdapterItem -> {
                        val newEntry = newItems[newItemPosition] as MenuAdapterItem
                        newEntry is MenuItemAdapterItem &&
                                oldItem.menuItem.id == newEntry.menuItem.id
                    }
                }
            }
            else -> {
                // Unlike the other branches, this when has an else. A BaseCountProvider that is
                // neither of the two "2" types throws NoWhenBranchMatchedException instead of
                // returning false.
                val oldItem = oldItems[oldItemPosition] as BaseCountProvider

                when (oldItem) {
                    is ModifierGroupAdapterItem2 -> {
                        val newEntry = newItems[newItemPosition] as BaseCountProvider
                        newEntry is ModifierGroupAdapterItem2 &&
                                oldItem.modifierGroup.id == newEntry.modifierGroup.id
                    }
                    is ModifierItemAdapterItem2 -> {
                        val newEntry = newItems[newItemPosition] as BaseCountProvider
                        newEntry is ModifierItemAdapterItem2 &&
                                oldItem.modifierItem.id == newEntry.modifierItem.id
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

    }

    /**
     * Every branch uses the same equals check, so the result depends only on how each row class
     * defines equals. With identity equality, a freshly built row would always count as changed
     * and be rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (type) {
            0 -> oldItems[oldItemPosition] == newItems[newItemPosition]
            1 -> oldItems[oldItemPosition] == newItems[newItemPosition]
            2 -> oldItems[oldItemPosition] == newItems[newItemPosition]
            else -> oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
