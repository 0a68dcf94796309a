package menu.adapter

import android.view.View

/**
 * A tap on a menu item row of MenuAdapter, reported as (category, item): kind 0 the add button (itemClickListener2,
 * which adds the item or opens it when it needs choices), 1 the row itself (categoryClickListener, which opens it).
 */
class ItemClickListener(
    private val adapter: MenuAdapter,
    private val item: MenuItemAdapterItem,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            adapter.itemClickListener2.invoke(item.menuCategory, item.menuItem)
        } else {
            adapter.categoryClickListener.invoke(item.menuCategory, item.menuItem)
        }
    }
}
