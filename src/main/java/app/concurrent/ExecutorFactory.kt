package app.concurrent

import com.ixravel.solosdk.api.models.objects.Allergen
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem

/**
 * The sort orders MultiKeyComparator (kinds 7 to 11) hands to the menu item loader, chosen by [kind]
 * (negative, zero or positive, like a Comparator): 5 allergens by name, 6 ingredients, 7 modifier
 * items and 8 modifier groups by display order. Other kinds (3, the loyalty transactions) compare
 * equal, so a stable sort keeps the order the server sent.
 */
class ExecutorFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        5 -> compareValues((first as Allergen).attributes.name, (second as Allergen).attributes.name)
        6 -> compareValues((first as Ingredient).attributes.displayOrder, (second as Ingredient).attributes.displayOrder)
        7 -> compareValues((first as ModifierItem).attributes.displayOrder, (second as ModifierItem).attributes.displayOrder)
        8 -> compareValues((first as ModifierGroup).attributes.displayOrder, (second as ModifierGroup).attributes.displayOrder)
        else -> 0
    }
}
