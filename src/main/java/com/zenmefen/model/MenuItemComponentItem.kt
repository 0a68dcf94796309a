/*
 * Pairs a MenuItemComponents value with an integer position, both required.
 */
package com.zenmefen.model

import com.ixravel.solosdk.api.models.objects.MenuItemComponents

data class MenuItemComponentItem(val menuItemComponentPos: Int, val menuItemComponents:
MenuItemComponents)
