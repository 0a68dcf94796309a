package menu.adapter

/**
 * A row of the menu list: a category header or a menu item; the view type picks MenuAdapter's
 * branch.
 */
sealed class MenuAdapterItem {
    abstract fun getViewType(): Int
}
