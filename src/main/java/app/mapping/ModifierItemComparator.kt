package app.mapping

import sorting.CategoryComparator

/**
 * The sort orders MultiKeyComparator (kinds 13 to 20) hands to the item detail loaders, the checkout's
 * modifier groups and the cart's upsell list, chosen by [kind] (negative, zero or positive, like a
 * Comparator): 12 and 16 modifier groups by display order, 14 allergens by name, 15 modifier items,
 * 17 ingredients and 18 menu items (the upsells) by display order. Other kinds compare equal, so a
 * stable sort keeps the order the server sent.
 */
class ModifierItemComparator(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /** The same rule under CategoryComparator's kind number; null for the kinds that compare equal. */
    private val rule: CategoryComparator? = when (kind) {
        12, 16 -> CategoryComparator(22)
        14 -> CategoryComparator(19)
        15 -> CategoryComparator(21)
        17 -> CategoryComparator(20)
        18 -> CategoryComparator(12)
        else -> null
    }

    override fun invoke(first: Any?, second: Any?): Any? = rule?.compare(first, second) ?: 0
}
