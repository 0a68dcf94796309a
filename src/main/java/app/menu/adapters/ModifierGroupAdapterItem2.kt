/*
 * Wraps one modifier group with its index, a selected-items flag and the full group list, and
 * always reports a count of zero.
 */
package app.menu.adapters

import com.ixravel.solosdk.api.models.objects.ModifierGroup

data class ModifierGroupAdapterItem2(
    var modifierGroup: ModifierGroup,
    val modifierGroupIndex: Int,
    var hasSelectedItems: Boolean,
    val listOfModifierGroups: List<ModifierGroup>
) : BaseCountProvider() {
    override fun count(): Int {
        return 0
    }
}
