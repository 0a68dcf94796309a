/*
 * Combo list row for one modifier item under a component, holding the component's index and the
 * modifier's index.
 */
package com.zenmefen.model.combo

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.MenuItemComponents

/**
 * Because isAboveMax sits before parameters without defaults, callers can leave it out only if
 * they name the later arguments.
 */
data class ComponentModifierAdapterItem(
    var menuItemComponents: MenuItemComponents,
    var componentModifierItem: ComponentModifierItem,
    var isAboveMax: Boolean = false,
    val menuItemComponentPos: Int,
    val componentModifierItemPos: Int
) : ComboComponentAdapterItem() {
    override val viewType: Int
        get() = VIEW_TYPE_COMPONENT_MODIFIER_ITEM
}
