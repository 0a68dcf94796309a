/*
 * Modifier list row for a whole modifier group, paired with a boolean flag, reporting the group
 * view type.
 */
package com.zenmefen.model.modifiers

import com.ixravel.solosdk.api.models.objects.ModifierGroup

data class ModifierGroupAdapterItem(
    var modifierGroup: ModifierGroup,
    var hasSelectedModifierItems: Boolean,
) : ModifierAdapterItem(), Cloneable {
    /**
     * Object.clone makes a shallow copy, so the clone shares the original's ModifierGroup
     * instance.
     */
    @Throws(CloneNotSupportedException::class)
    override fun clone(): ModifierGroupAdapterItem {
        return super.clone() as ModifierGroupAdapterItem
    }

    override val viewType: Int
        get() = VIEW_TYPE_MODIFIER_GROUP
}
