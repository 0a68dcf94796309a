package com.zenmefen.utils.helper

import com.ixravel.solosdk.api.models.objects.ModifierItem

/**
 * Told which size a menu item's size list (MultiTypeAdapter's size rows, SizeViewHolder) had tapped: the row and its
 * check box report an item that was not selected yet (ModifierItemClickListener).
 */
fun interface SizeSelectionListener {
    fun onSizeSelected(item: ModifierItem)
}
