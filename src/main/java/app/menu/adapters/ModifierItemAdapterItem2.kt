/*
 * Wraps one modifier item with its group, that group's position and the full group list, and
 * always reports a count of one.
 */
package app.menu.adapters

import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem

data class ModifierItemAdapterItem2(
    val modifierItem: ModifierItem,
    @JvmField val modifierGroup: ModifierGroup,
    @JvmField val modifierGroupPosition: Int,
    val listOfModifierGroups: List<ModifierGroup>
) : BaseCountProvider() {
    override fun count(): Int {
        return 1
    }
}
