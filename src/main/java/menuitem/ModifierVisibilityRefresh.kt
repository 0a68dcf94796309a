package menuitem

import adapters.ModifierListAdapter
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.zenmefen.model.modifiers.ModifierGroupAdapterItem
import com.zenmefen.model.modifiers.ModifierItemAdapterItem

/**
 * The options sheet's refresh after a selection in a modifier group (MenuItemDetailActions 12, the plain-item twin of
 * case 0's combo refresh; kind 1 is the only one built). change is the view model's (selected, group, item) triple:
 * the changed group's rows take the new group and item and the max flag, its header takes the selected flag. Every
 * group then takes its visibility from the map it is invoked with (group id to "hidden" or an empty value, the view
 * model's cache), as the initial value of its visibility config, which the rows read when they are bound.
 */
class ModifierVisibilityRefresh(
    val kind: Int,
    val adapter: ModifierListAdapter,
    val change: Triple<*, *, *>,
    val disableMoreButtons: Boolean
) : (Map<String, Any>) -> Unit {

    override fun invoke(visibility: Map<String, Any>) {
        val group = change.second as ModifierGroup?
        val item = change.third as ModifierItem?
        for (row in adapter.items) {
            when (row) {
                is ModifierGroupAdapterItem -> {
                    if (group != null && row.modifierGroup.id == group.id) {
                        row.modifierGroup = group
                        row.hasSelectedModifierItems = change.first as Boolean? ?: false
                    }
                    visibility[row.modifierGroup.id]?.let { row.modifierGroup.attributes.visibilityConfig?.initialValue = it.toString() }
                }
                is ModifierItemAdapterItem -> {
                    if (group != null && row.modifierGroup.id == group.id) {
                        row.modifierGroup = group
                        if (item != null && row.modifierItem.id == item.id) row.modifierItem = item
                        row.isAboveMax = disableMoreButtons
                    }
                }
                else -> {}
            }
        }
        // Rows are changed in place, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }
}
