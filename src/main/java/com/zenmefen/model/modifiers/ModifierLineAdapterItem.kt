/*
 * Modifier list line row tied to a group; unlike its siblings it is not Cloneable.
 */
package com.zenmefen.model.modifiers

import com.ixravel.solosdk.api.models.objects.ModifierGroup

data class ModifierLineAdapterItem(
    var modifierGroup: ModifierGroup
) : ModifierAdapterItem() {

    override val viewType: Int
        get() = VIEW_TYPE_MODIFIER_LINE
}
