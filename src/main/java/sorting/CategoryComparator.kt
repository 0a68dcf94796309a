package sorting

import com.ixravel.solosdk.api.models.objects.Allergen
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.Store

/**
 * The sort orders the menu, item details, store list and order status screens hand to Collections.sort, chosen by
 * [kind]; each kind casts both elements to its own type:
 * - 11: stores by distance (a store without a distance first);
 * - 12, 14: menu items by display order;
 * - 19, 23: allergens by name (they carry no display order);
 * - 20, 24: ingredients, 21, 25, 27: modifier items, 22, 26, 28: modifier groups, by display order;
 * - 29: order statuses by position;
 * - 2, 13, 15 to 18 (and any other kind): menu categories by display order.
 */
class CategoryComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        11 -> compareValues((first as Store).attributes.distance, (second as Store).attributes.distance)
        12, 14 -> compareValues((first as MenuItem).attributes.displayOrder, (second as MenuItem).attributes.displayOrder)
        19, 23 -> compareValues((first as Allergen).attributes.name, (second as Allergen).attributes.name)
        20, 24 -> compareValues((first as Ingredient).attributes.displayOrder, (second as Ingredient).attributes.displayOrder)
        21, 25, 27 -> compareValues((first as ModifierItem).attributes.displayOrder, (second as ModifierItem).attributes.displayOrder)
        22, 26, 28 -> compareValues((first as ModifierGroup).attributes.displayOrder, (second as ModifierGroup).attributes.displayOrder)
        29 -> compareValues((first as OrderStatus).position, (second as OrderStatus).position)
        else -> compareValues((first as MenuCategory).displayOrder, (second as MenuCategory).displayOrder)
    }
}
