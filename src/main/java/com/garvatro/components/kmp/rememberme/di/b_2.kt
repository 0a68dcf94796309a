package com.garvatro.components.kmp.rememberme.di

import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.ModifierGroup

/**
 * The sort orders MultiKeyComparator (kinds 21 to 24) and the checkout's ComparatorAdapter hand to
 * the menu screens, chosen by [kind] (negative, zero or positive, like a Comparator): 11 menu
 * categories (the item detail's pending categories) and 12 modifier groups by display order. Other
 * kinds compare equal, so a stable sort keeps the order the server sent.
 */
@Suppress("ClassName")
class b_2(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        11 -> compareValues((first as MenuCategory).displayOrder, (second as MenuCategory).displayOrder)
        12 -> compareValues((first as ModifierGroup).attributes.displayOrder, (second as ModifierGroup).attributes.displayOrder)
        else -> 0
    }
}
