/*
 * Modifier list row for one modifier item within its group, with an isAboveMax flag that defaults
 * to false.
 */
package com.zenmefen.model.modifiers

import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem

data class ModifierItemAdapterItem(
    var modifierGroup: ModifierGroup,
    var modifierItem: ModifierItem,
    var isAboveMax: Boolean = false
) : ModifierAdapterItem(), Cloneable {
    /**
     * Object.clone copies shallowly: the clone shares the same group and item objects, and only
     * the flag is independent.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): ModifierItemAdapterItem {
        return super.clone() as ModifierItemAdapterItem
    }

    override val viewType: Int
        get() = VIEW_TYPE_MODIFIER_ITEM
}
