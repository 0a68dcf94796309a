package app.mapping

import com.ixravel.solosdk.api.models.objects.Allergen
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem

/**
 * The sort orders MultiKeyComparator (kinds 13 to 20) hands to the item detail loaders, the checkout's
 * modifier groups and the cart's upsell list, chosen by [kind] (negative, zero or positive, like a
 * Comparator): 12 and 16 modifier groups by display order, 14 allergens by name, 15 modifier items,
 * 17 ingredients and 18 menu items (the upsells) by display order. Other kinds compare equal, so a
 * stable sort keeps the order the server sent.
 */
class ModifierItemComparator(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        12, 16 -> compareValues((first as ModifierGroup).attributes.displayOrder, (second as ModifierGroup).attributes.displayOrder)
        14 -> compareValues((first as Allergen).attributes.name, (second as Allergen).attributes.name)
        15 -> compareValues((first as ModifierItem).attributes.displayOrder, (second as ModifierItem).attributes.displayOrder)
        17 -> compareValues((first as Ingredient).attributes.displayOrder, (second as Ingredient).attributes.displayOrder)
        18 -> compareValues((first as MenuItem).attributes.displayOrder, (second as MenuItem).attributes.displayOrder)
        else -> 0
    }
}
