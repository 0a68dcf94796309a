/*
 * Sealed base for modifier list rows; subtypes report group, item or line codes.
 */
package com.zenmefen.model.modifiers

sealed class ModifierAdapterItem {
    abstract val viewType: Int

    companion object {
        const val VIEW_TYPE_MODIFIER_GROUP = 0
        const val VIEW_TYPE_MODIFIER_ITEM = 1
        const val VIEW_TYPE_MODIFIER_LINE = 2
    }

}
