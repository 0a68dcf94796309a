/*
 * Pairs a combo meal component with one of its modifier items, that component's index and whether
 * the item is selected.
 */
package com.zenmefen.model

import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.MenuItemComponents

data class ShowComboMealItemDetails(
    val menuItemComponent: MenuItemComponents,
    val componentModifierItem: ComponentModifierItem,
    val menuItemComponentIndex:Int,
    val isSelected:Boolean
)
