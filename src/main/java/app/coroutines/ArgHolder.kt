package app.coroutines

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixravel.solosdk.api.models.objects.Allergen
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem

/**
 * Small lambdas of the menu and account screens, chosen by [kind]:
 * - 7, 8, 9: the OK button of the account screens' notice dialogs (`(DialogInterface, Int) -> Unit`); it only closes.
 * - 10: the nav-args producer of [target], a Fragment: its arguments, which must be set (a `() -> Bundle`; the
 *   shared Function return type makes it a Function0<Any?>, so callers cast it).
 * - 13 to 17: the sort orders MultiKeyComparator hands to Collections.sort (negative, zero or positive):
 *   13 modifier groups, 14 combo component items, 16 ingredients and 17 modifier items by display order,
 *   15 allergens by name.
 */
class ArgHolder(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?>, Function2<Any?, Any?, Any?> {

    constructor(kind: Int) : this(null, kind)

    override fun invoke(): Bundle {
        val fragment = target as Fragment
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        13 -> compareValues((first as ModifierGroup).attributes.displayOrder, (second as ModifierGroup).attributes.displayOrder)
        14 -> compareValues((first as ComponentModifierItem).displayOrder, (second as ComponentModifierItem).displayOrder)
        15 -> compareValues((first as Allergen).attributes.name, (second as Allergen).attributes.name)
        16 -> compareValues((first as Ingredient).attributes.displayOrder, (second as Ingredient).attributes.displayOrder)
        17 -> compareValues((first as ModifierItem).attributes.displayOrder, (second as ModifierItem).attributes.displayOrder)
        // 7, 8, 9: the dialog closes by itself; nothing else happens on OK.
        else -> Unit
    }
}
