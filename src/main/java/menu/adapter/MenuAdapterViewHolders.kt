package menu.adapter

import androidx.recyclerview.widget.RecyclerView

/** A category header row of the menu list. */
class MenuCategoryItemViewHolder(val binding: MenuCategoryHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

/**
 * A menu item row of the menu list; the add and favourite buttons and the row layout, which the
 * adapter wires on every bind, are kept at hand.
 */
class MenuItemViewHolder(val binding: MenuItemRowBinding) : RecyclerView.ViewHolder(binding.root) {
    val btnAdd = binding.btnAdd
    val btnFavorite = binding.btnFavorite
    val layoutMenuItem = binding.layoutMenuItem
}
