package app.adapters

import adapters.ItemsAdapter

/**
 * The promotion sheet's name for [ItemsAdapter]: one row layout per [mode] (2 = the campaign's
 * requirement rows), over a list the sheet fills with PromotionRequirement entries.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ItemListAdapter(mode: Int, items: ArrayList<*>): ItemsAdapter = ItemsAdapter(mode, items as ArrayList<Any>)
