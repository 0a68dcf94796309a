package adapters

/**
 * The combo row's name for [ItemsAdapter]: mode 0, the selected modifier names (Strings) shown as chips
 * (item_combo_selected_modifier) in ComponentModifierBinder's toppings list.
 */
@Suppress("FunctionName")
fun MenuItemAdapterList(mode: Int, items: List<*>): ItemsAdapter = ItemsAdapter(mode, ArrayList<Any>(items.filterNotNull()))
