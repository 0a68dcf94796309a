/*
 * Builds one ModifierGroup from stored modifier rows. Each row's JSON becomes a localized
 * ModifierItem. The item takes its display order from displayOrders, is dropped if the store is
 * among its excluded locations, and is otherwise appended to the caller's items list. The list is
 * then sorted, and the CDN group is localized and overridden from the optional template. Default
 * selections are applied, and the group is added to groups only when it has items.
 */
package app.cart

import com.zenmefen.database.entities.ModifierItemDb
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn
import com.ixravel.solosdk.api.models.objects.Store
import json.GsonProvider
import io.reactivex.Observable
import functions.ActionWrapper
import java.util.LinkedList

// mode 0 and the other modes use different exclusion and sort helpers
internal class ModifierGroupBuilder(
    private val displayOrders: HashMap<String,Int>,
    private val store: Store?,
    private val items: LinkedList<ModifierItem>,
    private val groupCdn: ModifierGroupCdn,
    private val groupTemplate: ModifierGroup?,
    private val groups: LinkedList<ModifierGroup>,
    private val mode: Int,
) : (List<ModifierItemDb>) -> Unit {
    override fun invoke(data: List<ModifierItemDb>) {
        for (dt in data) {
            val item: ModifierItem = ModifierItemCdn.convert(
                GsonProvider.getGson().fromJson(
                dt.data,
                ModifierItemCdn::class.java),
                DynamicHolder.getInstance().languageTag
            )
            // Starts selected only when the item's own minimum is 1; the default handling below
            // can add selections but never clears this one.
            item.attributes.isSelected = item.attributes.minimum == 1

            // set display order from the id map
            if (displayOrders.containsKey(item.id)) {
                displayOrders[item.id]?.let {
                    item.attributes.displayOrder = it
                }
            }
            if (store != null) {
                // Both branches compare each excluded Int id with the store id as text; with no
                // store, nothing is excluded.
                val shouldBeExcluded = if (mode == 0) {
                    Observable.fromIterable(item.attributes.excludedLocations)
                        .any(ActionWrapper(LocationFilter(store, 0), 12))
                        .blockingGet() as Boolean
                } else {
                    Observable.fromIterable(item.attributes.excludedLocations)
                        .any(ActionWrapper(LocationFilter(store, 12), 24))
                        .blockingGet() as Boolean
                }
                if (shouldBeExcluded) {
                    continue
                }
            }
            items.add(item)
        }
        if (mode == 0) {
            // Ascending by displayOrder; the sort is stable, so ties keep insertion order, and
            // items already in the list before this call are sorted too.
            items.sortWith(compareBy { it.attributes.displayOrder })
        } else {
            items.sortWith(compareBy { it.attributes.displayOrder })
        }
        val groupItemCdn: ModifierGroup = ModifierGroupCdn.convert(groupCdn, DynamicHolder.getInstance().languageTag)
        groupTemplate?.let { group ->
            groupItemCdn.attributes.minimum = group.min
            groupItemCdn.attributes.maximum = group.max
            groupItemCdn.attributes.displayOrder = group.displayOrder
            groupItemCdn.attributes.freeModifiersCount = group.freeModifiersCount
            groupItemCdn.setDefaultModifiers(ArrayList(group.getDefaultModifiers()))
            // The template's visibility config only fills a gap; a CDN value is kept.
            if (groupItemCdn.attributes.visibilityConfig == null && group.visibilityConfig != null) {
                groupItemCdn.attributes.visibilityConfig = group.visibilityConfig
            }
        }

        // A snapshot of items; the ModifierItem objects are shared, so selection flags set below
        // show through items as well.
        val groupItems = ArrayList(items)
        if(groupItems.isNotEmpty()) {
            val defaultItems: MutableSet<String> = groupItemCdn.getDefaultModifiers().toMutableSet()

            if (groupItems.isNotEmpty() && groupItemCdn.attributes.minimum > 0) {
                if (defaultItems.isNotEmpty()) {
                    var counter = 0

                    // Selects defaults in display order until maximum is reached. With maximum 2,
                    // defaults {a, b, c} and order a, x, b, c, items a and b are selected and the
                    // loop stops at c. A maximum of 0 selects none.
                    for (stIt in groupItems) {
                        if (counter < groupItemCdn.attributes.maximum) {
                            if (defaultItems.contains(stIt.id)) {
                                stIt.attributes.isSelected = true
                                counter++
                            }
                        } else {
                            break
                        }
                    }
                } else if (groupItemCdn.attributes.minimum == 1) {
                    // With no defaults and a minimum of one, the first item by display order is
                    // preselected.
                    groupItems[0].attributes.isSelected = true
                }
            }
            groupItemCdn.modifierItems = groupItems
            // Both fields point to the same list instance.
            groupItemCdn.modifiers = groupItems
            groups.add(groupItemCdn)
        }
    }
}
