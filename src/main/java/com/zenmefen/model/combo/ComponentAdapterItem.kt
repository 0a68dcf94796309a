/*
 * Combo list row for one menu item component, always reporting the component view type.
 */
package com.zenmefen.model.combo

import com.ixravel.solosdk.api.models.objects.MenuItemComponents

/**
 * Data-class equality and hashing cover all three constructor fields, including the two mutable
 * vars.
 */
data class ComponentAdapterItem(
    var menuItemComponents: MenuItemComponents,
    var hasSelectedModifierItems: Boolean,
    val menuItemComponentPos: Int
) : ComboComponentAdapterItem() {
    override val viewType: Int
        get() = VIEW_TYPE_MENU_ITEM_COMPONENT
}
