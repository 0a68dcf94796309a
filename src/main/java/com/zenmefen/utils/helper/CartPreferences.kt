/*
 * Keeps cart state in the private "Cache" SharedPreferences: a stored Application and the cart's
 * menu items as Gson JSON, an integer cart quantity, and a JSON object of translations. Each read
 * and write goes through getPreferences, so the property and getmPrefs accessors reach the same
 * store. saveCartQuantity adds up item quantities, plus coupon and campaign promotion items held
 * in SessionStore, before writing "CartQuantity", which getCartQuantity reads back. The
 * companion's isSameCombo compares one position of two combo lists, component by component, on
 * selected items and their selected modifiers.
 */
package com.zenmefen.utils.helper

import android.content.Context
import android.content.SharedPreferences
import com.ixravel.solosdk.api.models.objects.Application
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuItemCombo
import com.ixravel.solosdk.api.models.objects.ModifierItem
import org.json.JSONException
import org.json.JSONObject
import json.GsonProvider

class CartPreferences(val context: Context) {
    fun loadApplication(): Application? {
        // Returns null when no "Application" string is stored; otherwise Gson parses it with the
        // type from ApplicationTypeToken.
        return AppHelper.getPreference<String>(getPreferences(), "Application", null)?.let {
            GsonProvider.getGson().fromJson<Application>(it, ApplicationTypeToken().type)
        }
    }

    /**
     * The callback runs synchronously and exactly once, with an empty ArrayList when no
     * "CartMenuItems" string is stored; the !! makes a null parse result throw instead of reaching
     * that fallback.
     */
    fun loadCartMenuItems(callback: (menuItems: List<MenuItem>) -> Unit) {
        getPreferences().getString("CartMenuItems", null)?.let {
            GsonProvider.getGson().fromJson<ArrayList<MenuItem>>(it, MenuItemListTypeToken().type)!!
        }?.let {
            callback.invoke(it)
        } ?: callback.invoke(ArrayList())
    }


    fun getCartQuantity(): Int {
        // Falls back to 0 when the stored value comes back as null; nothing is written here.
        return AppHelper.getPreference(getPreferences(), "CartQuantity", 0) ?: 0
    }


    fun getPreferences(): SharedPreferences =
        context.getSharedPreferences("Cache", Context.MODE_PRIVATE)

    /** The "Cache" preferences, as a property and by the field name (mPrefs) some callers use. */
    val preferences: SharedPreferences
        /**
         * The JvmName keeps this getter from clashing on the JVM with getPreferences(), which
         * would otherwise share its signature.
         */
        @JvmName("preferencesValue") get() = getPreferences()

    fun getmPrefs(): SharedPreferences = getPreferences()

    companion object {
        @JvmStatic
        fun isSameCombo(
            item1: List<MenuItemCombo>,
            item2: List<MenuItemCombo>,
            index: Int
        ): Boolean {
            // Holds one result per component id; a repeated id keeps the last value written, and
            // any false entry decides the final result.
            val hashMap = hashMapOf<String,Boolean>()
            // isFound is never reset between components, so a component with no selected items
            // records whatever the previous component left.
            var isFound = false
            // once a modifier difference is found, later modifier groups are no longer compared
            var isModifierDifferent = false
            // index must be valid in both lists or this throws; unequal list sizes, empty
            // components or unequal component counts skip the whole comparison and return false.
            if (item1.size == item2.size
                && item1[index].components.isNotEmpty() && item2[index].components.isNotEmpty() && item1[index].components.size == item2[index].components.size
            ) {
                // Components, items and modifier groups are matched by position, not by id.
                for (i in 0 until item1[index].components.size) {
                    if (item1[index].components[i].items.isNotEmpty()
                        && item2[index].components[i].items.isNotEmpty()
                        && item1[index].components[i].items.size == item2[index].components[i].items.size
                    ) {
                        //iterate every item
                        for (j in 0 until item1[index].components[i].items.size) {

                            if ((item1[index].components[i].items[j].selected && item2[index].components[i].items[j].selected)) {
                                // Ids are compared ignoring case; this branch needs both items to
                                // have the same, non-zero number of modifier groups.
                                if (item1[index].components[i].items[j].id.equals(
                                        item2[index].components[i].items[j].id,
                                        true
                                    ) &&
                                    item1[index].components[i].items[j].modifierGroups.isNotEmpty()
                                    && item2[index].components[i].items[j].modifierGroups.isNotEmpty()
                                    && item1[index].components[i].items[j].modifierGroups.size == item2[index].components[i].items[j].modifierGroups.size
                                ) {
                                    //iterate every modifier group
                                    for (k in 0 until item1[index].components[i].items[j].modifierGroups.size) {

                                        //check the modifier with the option
                                        val ids1 = HashSet<String>()
                                        val ids2 = HashSet<String>()
                                        val value1 = ArrayList<ModifierItem>()
                                        val value2 = ArrayList<ModifierItem>()
                                        // The bound comes from item2's modifier list, so item1's
                                        // list in the same group must be at least that long or
                                        // indexing throws.
                                        for (l in 0 until item2[index].components[i].items[j].modifierGroups[k].modifierItems.size) {
                                            // A modifier counts as chosen only when it is selected
                                            // and its quantity is non-zero; a selected modifier
                                            // with quantity 0 is ignored.
                                            val element1 =
                                                if (item1[index].components[i].items[j].modifierGroups[k].modifierItems[l].attributes.isSelected && item1[index].components[i].items[j].modifierGroups[k].modifierItems[l].attributes.quantity != 0) item1[index].components[i].items[j].modifierGroups[k].modifierItems[l] else null
                                            val element2 =
                                                if (item2[index].components[i].items[j].modifierGroups[k].modifierItems[l].attributes.isSelected && item2[index].components[i].items[j].modifierGroups[k].modifierItems[l].attributes.quantity != 0) item2[index].components[i].items[j].modifierGroups[k].modifierItems[l] else null
                                            element1?.let {
                                                ids1.add(it.id)
                                                value1.add(it)
                                            }

                                            element2?.let {
                                                ids2.add(it.id)
                                                value2.add(it)
                                            }
                                        }

                                        if (!isModifierDifferent) {
                                            //Compare the selected modifier options, then their quantities
                                            isFound =
                                                ids1.size == ids2.size && ids1.containsAll(ids2)
                                            if (isFound) {
                                                // Every selected modifier in one group is checked
                                                // against the selected modifier with the same id in
                                                // the other, and the first unequal quantity leaves
                                                // both loops through return@quantities.
                                                run quantities@{
                                                    // Every pair is tried, so the cost grows with the
                                                    // product of the two selection counts.
                                                    value1.forEach {
                                                        value2.forEach { it2 ->
                                                            if (it.id == it2.id && it.attributes.quantity != it2.attributes.quantity) {
                                                                isModifierDifferent = true
                                                                isFound = false
                                                                return@quantities
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Differing modifier ids also stop all later groups
                                                // from being compared, leaving isFound false.
                                                isModifierDifferent = true
                                            }
                                        }
                                    }
                                    // Moves to the next item whatever the modifier result was, so
                                    // a modifier mismatch does not end the item loop.
                                    continue
                                } else if (item1[index].components[i].items[j].id.equals(
                                        item2[index].components[i].items[j].id,
                                        true
                                    ) &&
                                    item2[index].components[i].items[j].modifierGroups.size == item1[index].components[i].items[j].modifierGroups.size
                                ) {
                                    // Reached only when both items have no modifier groups, since
                                    // equal non-zero counts took the branch above; a match then
                                    // sets isFound unless an earlier group already differed.
                                    if (!isModifierDifferent) isFound = true
                                    continue
                                }
                            } else if (!item1[index].components[i].items[j].selected && !item2[index].components[i].items[j].selected) {
                                // Two unselected items neither confirm nor break a match.
                                continue
                            }

                            //One of items are different
                            isFound = false
                            break
                        }

                    } else if (item2[index].components[i].items.size != item1[index].components[i].items.size) {
                        isFound = false
                        hashMap[item1[index].components[i].id] = isFound
                        // Stops scanning later components; the false entry already decides the
                        // result.
                        break
                    }
                    hashMap[item1[index].components[i].id] = isFound
                }
            }

            // Any false entry returns false; if all are true the result is true. An empty map can
            // only follow the skipped precondition, where isFound is still false.
            if (hashMap.isNotEmpty()) {
                hashMap.forEach {
                    if (!it.value){
                        isFound = it.value
                        return isFound
                    }
                    else
                        isFound = true
                }
            }

            return isFound
        }
    }

    /**
     * The key must name an object of locale strings; a missing key, no stored JSON or a JSON error
     * gives defaultValue.
     */
    fun getTranslation(key: String, defaultValue: String): String {

        val json = AppHelper.getPreference<String>(getPreferences(), "Translations", null)
        try {
            json?.let {
                val root = JSONObject(it)
                if (root.has(key)) {
                    root.getJSONObject(key)?.let {
                        // English is checked before French, and every other language reads
                        // "ar_SA"; a missing locale string throws JSONException and ends in
                        // defaultValue.
                        return if (DynamicHolder.getInstance().isEnglish())
                            it.getString("en_US")
                        else if (DynamicHolder.getInstance().isFrench)
                            it.getString("fr")
                        else
                            it.getString("ar_SA")

                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return defaultValue
    }

    /**
     * The cart count for a whole new item list, stored before the list itself (as SessionStore.addCartItem
     * updates the quantity before writing CartMenuItems).
     */
    fun overrideAllItems(menuItems: List<MenuItem>) = saveCartQuantity(menuItems)

    /**
     * Example: items with quantities 2 and 1 plus a coupon item of quantity 1 store 4.
     */
    fun saveCartQuantity(menuItems: List<MenuItem>) {
        var totalQuantity = 0
        menuItems.forEach {
            totalQuantity += it.attributes.quantity
        }
        // The coupon item counts only while a coupon code is also set.
        if (SessionStore.getInstance().couponCode != null && SessionStore.getInstance().couponMenuItem != null)
            totalQuantity += SessionStore.getInstance().couponMenuItem.attributes.quantity

        //Campaign promotion
        if (SessionStore.getInstance().campaignPromo != null && SessionStore.getInstance().campaignPromotion != null && SessionStore.getInstance().campaignPromotionMenuItem != null) {
            // Counted only when campaignPromo, campaignPromotion and the campaign menu item are
            // all non-null.
            totalQuantity += SessionStore.getInstance().campaignPromotionMenuItem.attributes.quantity
        }
        // Overwrites the stored count; the item list itself is not written here.
        AppHelper.putPreference(getPreferences(), "CartQuantity", totalQuantity)
    }
}
