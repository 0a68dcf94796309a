/*
 * Carries one modifier item click: selection state, group and item positions, two group
 * references, and isAdd, which defaults to false.
 */
package com.zenmefen.menu.adapters.model

import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem

data class ModifierItemClickParams(
    val isSelected: Boolean,
    val modifierGroupPosition: Int,
    val group: ModifierGroup,
    val modifierPosition: Int,
    val modifierItem: ModifierItem,
    val isAdd: Boolean = false,
    val modifierGroup: ModifierGroup
)
