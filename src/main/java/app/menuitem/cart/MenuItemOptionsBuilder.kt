/*
 * Builds the flat adapter list for a combo's components, emitting for each component position one
 * header entry followed by one entry per component item. Components already cached under the
 * current selectedComboIndex are reused, and modifier groups are fetched only for items that have
 * none yet. Uncached components get default selections, are ordered selected-first, have their
 * menu item looked up by name in the local database, and are then written back into the cache.
 * After totals are recalculated, the finished list is posted to _comboListLiveData.
 */
package app.menuitem.cart

import app.order2.MenuItemLoader
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.model.MenuItemComponentItem
import com.zenmefen.model.combo.ComboComponentAdapterItem
import com.zenmefen.model.combo.ComponentAdapterItem
import com.zenmefen.model.combo.ComponentModifierAdapterItem
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import json.GsonProvider

/**
 * Walks the component list, selects default component items, loads each item's menu item and
 * nested modifier groups, and publishes the flat ComboComponentAdapterItem list.
 */
class MenuItemOptionsBuilder(
    private val menuItemComponentsList: ArrayList<MenuItemComponentItem?>,
    private val viewModel: MenuItemDetailViewModel,
    private val applicationId: String,
) {
    fun build() {
        val comboComponentList: ArrayList<ComboComponentAdapterItem?> = ArrayList()
        var compIndex = 0
        for (componentItem in menuItemComponentsList) {
            // i is the component's position in the input list and advances even for skipped
            // components, so adapter entries keep original positions; a null entry throws at the
            // !! below.
            val i = compIndex++
            val component = componentItem!!.menuItemComponents
            val components = viewModel.comboComponentsByIndex[viewModel.selectedComboIndex]
            // A component counts as cached only when the map for the current selectedComboIndex
            // has a key i.
            val componentExists = components?.containsKey(i) ?: false

            if (componentExists) {
                val cachedComponent = viewModel.comboComponentsByIndex[viewModel.selectedComboIndex]?.get(i)
                // A cached component that is null or has no items produces no adapter entries at
                // all.
                if (cachedComponent == null || cachedComponent.items.isEmpty()) continue
                cachedComponent.items = viewModel.selectDefaultComponentItem(cachedComponent)

                comboComponentList.add(ComponentAdapterItem(cachedComponent, cachedComponent.items.any { it.selected }, i))
                // Compares the summed quantities of the selected items against the component's
                // limit; each modifier entry of this component receives the result.
                val isMax = MenuItemDetailViewModel.isComponentAtMaximum(MenuItemDetailViewModel.sumSelectedQuantities(cachedComponent.items), cachedComponent)

                for ((modifierPos, comboComponentItem) in cachedComponent.items.withIndex()) {
                    val modifierGroupsMap = HashMap<String, ModifierGroup>()
                    for (grp in comboComponentItem.modifierGroupsMap.values) modifierGroupsMap[grp.id] = grp

                    // Groups are fetched only when the item has none yet, so cached items that are
                    // already populated are not fetched again.
                    if (comboComponentItem.modifierGroups.isEmpty() && modifierGroupsMap.isNotEmpty()) {
                        comboComponentItem.modifierGroups = ArrayList(viewModel.fetchItemsForKeys(applicationId, modifierGroupsMap))
                        cachedComponent.items[modifierPos] = comboComponentItem
                    }
                    comboComponentList.add(ComponentModifierAdapterItem(cachedComponent, comboComponentItem, isMax, i, modifierPos))
                }
            } else if (component.items.isNotEmpty()) {
                component.items = viewModel.selectDefaultComponentItem(component)
                comboComponentList.add(ComponentAdapterItem(component, component.items.any { it.selected }, i))
                // The stable sort moves selected items first and keeps the order within each
                // group, and defaults are then reapplied to the reordered list. modifierPos below
                // therefore refers to the sorted order.
                component.items.sortWith(compareBy { !it.selected })
                component.items = viewModel.selectDefaultComponentItem(component)

                val isMax = MenuItemDetailViewModel.isComponentAtMaximum(MenuItemDetailViewModel.sumSelectedQuantities(component.items), component)

                for ((modifierPos, comboComponentItem) in component.items.withIndex()) {
                    val nameStr = comboComponentItem.name.getValue(DynamicHolder.getInstance().languageTag)
                    val itemName = nameStr.trim()
                    val db = (viewModel.menuRepository as MenuItemLoader).database.menuItemDao()
                    // The lookup uses the item's name trimmed in the current language tag. With no
                    // matching row, or JSON that parses to null, the item keeps its existing
                    // menuItem.
                    val dbModel = db.findByApplicationAndName(applicationId, itemName)
                    if (dbModel != null) {
                        val menu_item = GsonProvider.gson().fromJson(dbModel.data, MenuItem::class.java)
                        if (menu_item != null) {
                            comboComponentItem.menuItem = menu_item
                        }
                    }
                    val modifierGroupsMap = HashMap<String, ModifierGroup>()
                    for (grp in comboComponentItem.modifierGroupsMap.values) modifierGroupsMap[grp.id] = grp

                    // Unlike the cached path, the groups are fetched whenever the item has any,
                    // even if modifierGroups is already set.
                    if (modifierGroupsMap.isNotEmpty()) {
                        comboComponentItem.modifierGroups = ArrayList(viewModel.fetchItemsForKeys(applicationId, modifierGroupsMap))
                        component.items[modifierPos] = comboComponentItem
                    }
                    comboComponentList.add(ComponentModifierAdapterItem(component, comboComponentItem, isMax, i, modifierPos))
                }

                if (isMax) {
                    // At the maximum, every modifier entry already added for position i is also
                    // flagged isAboveMax.
                    for (comboComponentAdapterItem in comboComponentList) {
                        if (comboComponentAdapterItem is ComponentModifierAdapterItem) {
                            if (comboComponentAdapterItem.menuItemComponentPos == i) {
                                comboComponentAdapterItem.isAboveMax = true
                            }
                        }
                    }
                }

                // Storing the component at i and placing the cache under the current
                // selectedComboIndex is what makes the cached branch take over on later builds.
                viewModel.componentCache[i] = component
                viewModel.comboComponentsByIndex[viewModel.selectedComboIndex] = viewModel.componentCache
            }
        }

        // Refresh the selected menu item once the component items are loaded.
        viewModel.selectedMenuItem?.let { viewModel.recalculateTotals(-1, it) }

        // The list is posted only after all components are processed, and it is empty when every
        // component was skipped.
        viewModel._comboListLiveData.value = comboComponentList
    }
}
