package com.garvatro.components.kmp.rememberme.di

import sorting.CategoryComparator

/**
 * The sort orders MultiKeyComparator (kinds 21 to 24) and the checkout's ComparatorAdapter hand to
 * the menu screens, chosen by [kind] (negative, zero or positive, like a Comparator): 11 menu
 * categories (the item detail's pending categories) and 12 modifier groups by display order. Other
 * kinds compare equal, so a stable sort keeps the order the server sent.
 */
@Suppress("ClassName")
class MenuSortOrder(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /** The same rule under CategoryComparator's kind number; null for the kinds that compare equal. */
    private val rule: CategoryComparator? = when (kind) {
        11 -> CategoryComparator(2)
        12 -> CategoryComparator(22)
        else -> null
    }

    override fun invoke(first: Any?, second: Any?): Any? = rule?.compare(first, second) ?: 0
}
