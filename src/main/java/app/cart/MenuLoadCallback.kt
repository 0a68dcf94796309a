/*
 * Turns a JSON response into upsell menu items for the cart presenter and shows the ones the cart
 * lacks. onSuccess first indexes the "included" records into modifier items and modifier groups,
 * then parses "data" into menu items and gives each item its own copies of its linked groups and
 * their modifier items, with default selections set. The items are sorted, stored in the
 * presenter's upsellItems, and filtered into its removedUpsells list, which goes to the view. Any
 * failure path passes an empty list to the view.
 */
package app.cart

import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.Translated
import logging.Logger2
import app.mapping.ModifierItemComparator
import app.menu.data.MultiKeyComparator
import org.json.JSONException
import org.json.JSONObject
import json.GsonProvider
import app.solo.ResultCallback
import java.util.LinkedList

class MenuLoadCallback(val viewModel: CartPresenter) : ResultCallback {
    /**
     * Logs the error and clears what the view shows by passing it an empty list.
     */
    override fun onError(o: Any?) {
        Logger2.logError(o)
        viewModel.view.showModifierGroups(ArrayList<Any>())
    }

    override fun onSuccess(o: Any?) {
        if(o !is JSONObject) {
            onError("")
            viewModel.view.showModifierGroups(ArrayList<Any>())
            return
        }
        try {
            val arMenuArray = o.getJSONArray("data")
            val arModifierGroups = ArrayList<ModifierGroup>()
            val arModifierItems = ArrayList<ModifierItem>()
            // "included" is optional; without it both lookup lists stay empty, so no menu item
            // gets any modifier group.
            if (o.has("included") && !o.isNull("included")) {
                val includedArray = o.getJSONArray("included")
                val count = includedArray.length()
                for (i in 0 until count) {
                    val include = includedArray.getJSONObject(i)
                    if ("modifier" == include.getString("type")) { //OTHERWISE IT CAN BE "MODIFIER-GROUP"
                        val modifierItem = GsonProvider.getGson()
                                .fromJson<ModifierItem>(include.toString(), ModifierItemTypeToken().type)
                        val name = modifierItem.attributes.name
                        // The one parsed name fills all three languages, so the translated name
                        // reads the same whatever language is chosen.
                        val translated = Translated()
                        translated.english = name
                        translated.arabic = name
                        translated.french = name
                        modifierItem.attributes.translatedName = translated
                        arModifierItems.add(modifierItem)
                    } else if ("modifier-group" == include.getString("type")) {
                        val modifierGroup = GsonProvider.getGson()
                                .fromJson<ModifierGroup>(include.toString(), ModifierGroupTypeToken().type)
                        arModifierGroups.add(modifierGroup)
                    }
                }
            }
            val gson = GsonProvider.getGson()
            // A null parse result becomes an empty list, so a null "data" payload shows an empty
            // list instead of throwing.
            val menuList: ArrayList<MenuItem>? = gson.fromJson(arMenuArray.toString(), MenuItemListTypeToken().type)
            val menuItems = menuList ?: ArrayList()
            //Now we have all the modifierGroups mentioned in the menuItems in arModifierGroups
            for (menuItem in menuItems) {
                // Every upsell candidate starts with quantity 0 and is flagged as an upsell at the
                // end of this loop.
                menuItem.attributes.quantity = 0
                val mgList = LinkedList<ModifierGroup>()
                // The nested scans match by id. A group id that appears twice in "included"
                // attaches two copies, and an id with no match adds nothing.
                for (mgFromRelationships in menuItem.relationships.modifierGroups.modifierGroups) {
                    for (sourceGroup in arModifierGroups) {
                        // Each menu item gets its own copy of the group and its modifier items,
                        // so selection flags set here stay with that item.
                        if (mgFromRelationships.id == sourceGroup.id) {
                            // A Gson round trip builds a new object, so the shared source group in
                            // arModifierGroups is never changed.
                            val modifierGroup = gson.fromJson<ModifierGroup>(gson.toJson(sourceGroup), ModifierGroupTypeToken().type)
                            try {
                                val modifierItemList = modifierGroup.relationships.modifiers.modifierItems
                                val modifierItems = LinkedList<ModifierItem>()
                                for (listItem in modifierItemList) {
                                    for (item in arModifierItems) {
                                        if (listItem.id == item.id) {
                                            val itemCopy = gson.fromJson<ModifierItem>(gson.toJson(item), ModifierItemTypeToken().type)
                                            modifierItems.add(itemCopy)
                                        }
                                    }
                                }
                                // Preselects the first `minimum` items that matched. With minimum
                                // 2 and three items, the first two are selected; with minimum 3
                                // and two items, both are.
                                for (i in 0 until modifierGroup.attributes.minimum) { //Setting default values for a number of Modifiers
                                    if (modifierItems.size > i) {
                                        modifierItems[i].attributes.selected = true
                                    }
                                }
                                modifierGroup.modifierItems = modifierItems
                            } catch (e: NullPointerException) {
                                // Incomplete relationship data: the group keeps its current items
                            }
                            // A group coded "sizes" goes to menuItem.sizes instead of the modifier
                            // group list, and its first item is always selected, so a size is
                            // chosen by default.
                            if ("sizes" == modifierGroup.attributes.code) {
                                if (modifierGroup.modifierItems.isNotEmpty()) {
                                    modifierGroup.modifierItems[0]!!.attributes.selected = true
                                }
                                menuItem.sizes = modifierGroup
                            } else {
                                mgList.add(modifierGroup)
                            }
                        }
                    }
                }
                menuItem.modifierGroups = mgList
                menuItem.toCdn(SessionStore.getOrderCustomerIdIfStore())
                menuItem.attributes.isUpsell = true
            }
            val comparator = ModifierItemComparator(18)
            menuItems.sortWith(MultiKeyComparator(comparator, 19))
            // The sorted list replaces the presenter's previous upsell items in full.
            viewModel.upsellItems.clear()
            viewModel.upsellItems.addAll(menuItems)
            // Make a list which has what is available in upsellItems but not in cartItems
            val res = viewModel.removedUpsells
            res.clear()
            for (menuItem in menuItems) {
                // A menu item counts as present only if a cart item has the same id and is itself
                // flagged as an upsell. A regular cart item with that id still leaves the upsell
                // in the list.
                val cartItem = viewModel.cartItems.firstOrNull { it.id == menuItem.id && it.attributes.isUpsell}
                if(cartItem == null)
                    res.add(menuItem)
            }
            viewModel.view.showModifierGroups(res)
        } catch (e: JSONException) {
            // Malformed JSON, such as a missing "data" array or an entry without a "type" string,
            // ends up here and shows an empty list.
            e.printStackTrace()
            onError(e)
            viewModel.view.showModifierGroups(ArrayList<Any>())
        }
    }
}
