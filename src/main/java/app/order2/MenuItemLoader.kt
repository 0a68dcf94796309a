/*
 * Turns one stored menu item row into a fully populated MenuItem. Its JSON is parsed, and the
 * allergens, ingredients and modifier groups it references by id are loaded from their DAOs,
 * localized with the current language tag and sorted. The item's own group references then
 * override CDN limits and defaults, the SIZES group moves to item.sizes, empty groups are dropped
 * and default selections are applied. Last, each group's first visibility rule sets whether it
 * starts shown or hidden. Everything runs synchronously on the calling thread, and callback fires
 * once at the end; the two fetch methods are direct DAO pass-throughs.
 */
package app.order2

import json.GsonProvider
import app.menu.data.MultiKeyComparator
import app.menu.helper.MenuHelper
import app.menu.util.OrderItemUtils
import com.zenmefen.database.AppDatabase
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.database.entities.ModifierItemDb
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.Allergen
import com.ixravel.solosdk.api.models.objects.AllergenCdn
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.IngredientCdn
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn
import com.ixravel.solosdk.api.models.objects.ModifierGroupType
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn
import app.concurrent.ExecutorFactory
import java.util.LinkedList

class MenuItemLoader(
    val database: AppDatabase,
    val helper: CartPreferences
) : DatabaseHolder {
    /**
     * Runs the query synchronously and hands the rows to callback on the calling thread.
     */
    override fun fetchModifierGroups(
        applicationId: String,
        ids: Array<String>,
        callback: (List<ModifierGroupDb>) -> Unit
    ) {
        val modifierGroupDbs = database.modifierGroupDao().findAllByApplicationAndIds(applicationId, ids) as List<ModifierGroupDb>
        callback(modifierGroupDbs)
    }

    override fun fetchMenuItem(menuItemId: String, callback: (MenuItem) -> Unit) {
        // A missing saved application, matching row or JSON payload makes the method return
        // silently, so callback is never invoked in those cases.
        val application = helper.loadApplication() ?: return
        val menuItemDb = database.menuItemDao().findByApplicationAndId(application.id, menuItemId) ?: return
        val data = menuItemDb.data ?: return
        val item = GsonProvider.getGson().fromJson(data, MenuItem::class.java)
        MenuHelper.parseCustomField(item)
        val allergens = LinkedList<Allergen>()

        // Allergens are looked up by the item's allergen ids, and each row's JSON is converted
        // with the current language tag before sorting and attaching.
        val allergenDbs = database.allergenDao().findAllByApplicationAndIds(application.id, item.allergensIds.toTypedArray())
        for (allergenDb in allergenDbs) {
            allergens.add(AllergenCdn.convert(GsonProvider.getGson().fromJson(allergenDb.data, AllergenCdn::class.java), DynamicHolder.getInstance().languageTag))
        }

        val comparator = MultiKeyComparator(ExecutorFactory(5), 8)
        allergens.sortWith(comparator)
        item.allergens = allergens
        val ingredients = LinkedList<Ingredient>()
        // Keyed by ingredientId so each database row can be matched back to the item's own entry;
        // if two entries share an ingredientId the later one wins.
        val map = HashMap<String, Ingredient>()
        for (ingredientId in item.ingredientIds) {
            map[ingredientId.ingredientId] = ingredientId
        }

        val ingredientDbs = database.ingredientDao().findAllByApplicationAndIds(application.id, map.keys.toTypedArray())

        for (ingredientDb in ingredientDbs) {
            val ingredientCdn = GsonProvider.getGson().fromJson(ingredientDb.data, IngredientCdn::class.java)
            val ingredient = IngredientCdn.convert(ingredientCdn, DynamicHolder.getInstance().languageTag)
            // The !! throws if the DAO returns a row whose id was not among the requested keys;
            // the converted ingredient then takes the item entry's id rather than the CDN id.
            val sourceIngredient = map[ingredientCdn.id]!!
            ingredient.id = sourceIngredient.id
            ingredients.add(ingredient)
        }

        ingredients.sortWith(MultiKeyComparator(ExecutorFactory(6), 9))
        item.ingredients = ingredients
        // Receives the item's SIZES group; if none is found it stays an empty ModifierGroup, and
        // if several are found the last one processed wins.
        var modifierGroup = ModifierGroup()
        val modifierGroups = LinkedList<ModifierGroup>()
        // Maps each group id to the item's embedded group reference, which carries the per-item
        // modifiers, exclusions and limits used below.
        val map2 = HashMap<String, ModifierGroup>()
        for (modifierGroupId in item.modifierGroupIds) {
            map2[modifierGroupId.id] = modifierGroupId
        }

        val modifierGroupDbs = database.modifierGroupDao().findAllByApplicationAndIds(application.id, map2.keys.toTypedArray())

        for (modifierGroupDb in modifierGroupDbs) {
            val modifierGroupCdn = GsonProvider.getGson().fromJson(modifierGroupDb.data, ModifierGroupCdn::class.java)
            MenuHelper.parseCdnCustomField(modifierGroupCdn)
            val modifierItems = LinkedList<ModifierItem>()
            val groups2 = map2[modifierGroupCdn.id]
            // Both lookups use !!, so a returned group row whose id was not requested throws here.
            val arraySet2 = groups2!!.modifiers
            val list2 = ArrayList<String>()
            // Exclusions are stringified so they can be compared with modifier ids.
            val excludeModifiers = map2[modifierGroupCdn.id]!!.excludeModifiers
            val arraySet3 = HashSet<String>()
            for (modifierId in excludeModifiers) {
                arraySet3.add(modifierId.toString())
            }

            // Records each kept modifier's position in the unfiltered list, so display order
            // follows the item's ordering: modifiers [a, b, c] with b excluded give list2 [a, c]
            // and map3 {a=0, c=2}.
            val map3 = HashMap<String, Int>()
            for (modifierItemId in arraySet2) {
                if (!arraySet3.contains(modifierItemId.id)) {
                    list2.add(modifierItemId.id)
                    val kId = modifierItemId.id
                    val modifierIndex = arraySet2.indexOf(modifierItemId)
                    map3[kId] = modifierIndex
                }
            }

            val modifierItemDbs = database.modifierItemDao().findAllByApplicationAndIds(application.id, list2.toTypedArray())

            for (modifierItemDb in modifierItemDbs) {
                val modifierItemCdn = GsonProvider.getGson().fromJson(modifierItemDb.data, ModifierItemCdn::class.java)
                val modifierItem = ModifierItemCdn.convert(modifierItemCdn, DynamicHolder.getInstance().languageTag)
                // Modifiers with a minimum of exactly 1 start selected; the SIZES branch below
                // overrides this for sizes.
                modifierItem.attributes.isSelected = modifierItem.attributes.minimum == 1
                // Rows whose id is not in map3 keep the displayOrder from their CDN data.
                if (map3.containsKey(modifierItem.id) && map3[modifierItem.id] != null) {
                    val index = map3[modifierItem.id]!!
                    modifierItem.attributes.displayOrder = index
                }

                modifierItems.add(modifierItem)
            }

            modifierItems.sortWith(MultiKeyComparator(ExecutorFactory(7), 10))
            val modifierGroupOg = ModifierGroupCdn.convert(modifierGroupCdn, DynamicHolder.getInstance().languageTag)
            // The item's reference overrides the CDN group's min, max, display order, free count,
            // defaults and visibility; defaults are copied into a new ArrayList, so the converted
            // group does not share the reference's list.
            val group = map2[modifierGroupOg.id]
            if (group != null) {

                modifierGroupOg.attributes.minimum = group.min
                modifierGroupOg.attributes.maximum = group.max
                modifierGroupOg.attributes.displayOrder = group.displayOrder
                modifierGroupOg.attributes.freeModifiersCount = group.freeModifiersCount
                modifierGroupOg.setDefaultModifiers(ArrayList(group.getDefaultModifiers()))
                modifierGroupOg.attributes.visibilityConfig = group.visibilityConfig
            }
            modifierGroupOg.modifierItems = modifierItems
            // A SIZES group goes to item.sizes instead of modifierGroups, with only its first item
            // selected regardless of the minimum rule applied earlier.
            if (modifierGroupDb.type == ModifierGroupType.SIZES.getValue()) {
                var index = 0
                val count = modifierGroupOg.modifierItems.size
                while (index < count) {
                    modifierGroupOg.modifierItems[index].attributes.isSelected = false
                    ++index
                }

                if (count > 0) modifierGroupOg.modifierItems[0].attributes.isSelected = true
                modifierGroup = modifierGroupOg
            } else {
                modifierGroups.add(modifierGroupOg)
            }
        }

        item.sizes = modifierGroup
        modifierGroups.sortWith(MultiKeyComparator(ExecutorFactory(8), 11))
        item.modifierGroups = modifierGroups
        // Groups left with no modifier items are dropped; list7 replaces modifierGroups after the
        // size check.
        val list7 = LinkedList<ModifierGroup>()
        val groupIterator = item.modifierGroups.iterator()

        while (groupIterator.hasNext()) {
            val group3 = groupIterator.next()
            if (group3.modifierItems.size > 0) {
                list7.add(group3)
            }
        }

        // Reasserts the first size as selected when OrderItemUtils.sizeCount reports any sizes.
        if (OrderItemUtils.sizeCount(item) > 0) {
            item.sizes.modifierItems[0].attributes.isSelected = true
        }

        item.modifierGroups = list7
        // Defaults apply only to non-empty groups with a positive minimum. Listed defaults are
        // selected in item order until maximum is reached: maximum 2, defaults [x, y, z] and items
        // [y, q, z, x] select y and z but not x. Without defaults, a minimum of 1 selects the
        // first item.
        for (mgroup in item.modifierGroups) {
            val defaultModifiers = mgroup.getDefaultModifiers()
            if (mgroup.modifierItems.size > 0 && mgroup.attributes.minimum > 0) {
                if (defaultModifiers.size > 0) {
                    var count = 0
                    for (i in 0..<mgroup.modifierItems.size) {
                        val modifierItem = mgroup.modifierItems[i]
                        if (count < mgroup.attributes.maximum && defaultModifiers.contains(modifierItem.id)) {
                            mgroup.modifierItems[i].attributes.isSelected = true
                            ++count
                        }
                    }
                } else if (mgroup.attributes.minimum == 1) {
                    mgroup.modifierItems[0].attributes.isSelected = true
                }
            }
        }

        // The sizes group is shown only while the group its first rule targets has a selection
        var visibilityConfig = item.sizes.attributes.visibilityConfig
        // Only rules[0] is read; any further rules are ignored.
        if (visibilityConfig != null && visibilityConfig.rules != null && visibilityConfig.rules!!.size > 0) {
            val rule1 = visibilityConfig.rules!![0]
            if (rule1.targetType != null && rule1.targetType!!.equals("modifier-group", ignoreCase = true)) {
                val sizesRuleIterator = item.modifierGroups.iterator()

                while (sizesRuleIterator.hasNext()) {
                    val speedDialModifierGroup = sizesRuleIterator.next()
                    // Only a different group matched by targetId with targetIs "selected" changes
                    // the state: an empty initialValue shows the sizes group, "hidden" hides it.
                    // With no match, the value loaded from data is kept.
                    if (item.sizes.id != speedDialModifierGroup.id && rule1.targetId == speedDialModifierGroup.id && rule1.targetIs != null && rule1.targetIs!!.equals("selected", ignoreCase = true)) {
                        val groupItems = speedDialModifierGroup.modifierItems
                        var augmentedCount = 0
                        val itemIterator = groupItems.iterator()
                        while (itemIterator.hasNext()) {
                            val groupItem = itemIterator.next()
                            if (groupItem.attributes.isSelected) {
                                ++augmentedCount
                            }
                        }

                        if (augmentedCount > 0) {
                            item.sizes.attributes.visibilityConfig?.initialValue = ""
                        } else {
                            item.sizes.attributes.visibilityConfig?.initialValue = "hidden"
                        }
                    }
                }
            }
        }

        // Each group's first visibility rule decides whether it starts shown or hidden
        val visibilityIterator = item.modifierGroups.iterator()
        // Each pass skips ahead to the next group that has at least one rule; when the iterator
        // runs out, callback receives the finished item and the method returns, which is the only
        // place callback is called.
        groups@ while (true) {
            var cm: ModifierGroup
            var i: Boolean
            do {
                if (!visibilityIterator.hasNext()) {
                    callback(item)
                    return
                }
                cm = visibilityIterator.next()
                visibilityConfig = cm.attributes.visibilityConfig
            } while (visibilityConfig == null || visibilityConfig.rules == null || visibilityConfig.rules!!.size <= 0)

            val rule1 = visibilityConfig.rules!![0]
            if (rule1.targetType != null) {
                if (rule1.targetType!!.equals("modifier-group", ignoreCase = true)) {
                    i = false
                    // A rule targeting the sizes group shows this group when any size is selected
                    // and hides it otherwise.
                    if (cm.id != item.sizes.id && rule1.targetId == item.sizes.id && rule1.targetIs != null && rule1.targetIs!!.equals("selected", ignoreCase = true)) {
                        val sizeItems = OrderItemUtils.sizesIterator(item)
                        var selectedSizes = 0

                        while (sizeItems.hasNext()) {
                            val result = if ((sizeItems.next() as ModifierItem).attributes.isSelected) 1 else 0
                            selectedSizes += result
                        }

                        i = selectedSizes > 0
                        if (i) {
                            OrderItemUtils.setVisibilityInitialValue(cm, "")
                        } else if (!i) {
                            OrderItemUtils.setVisibilityInitialValue(cm, "hidden")
                        }
                    }

                    // Looks for a different group in modifierGroups whose id equals targetId; if
                    // none is found, or targetIs is not "selected", the loop moves to the next
                    // group without further changes.
                    val verifyIterator = item.modifierGroups.iterator()
                    var tm: ModifierGroup
                    do {
                        if (!verifyIterator.hasNext()) {
                            continue@groups
                        }
                        tm = verifyIterator.next()
                    } while (cm.id == tm.id || rule1.targetId != tm.id)
                    if (rule1.targetIs == null || !rule1.targetIs!!.equals("selected", ignoreCase = true)) {
                        continue@groups
                    }
                    var selectedCount = 0
                    val tmItemIterator = tm.modifierItems.iterator()
                    while (tmItemIterator.hasNext()) {
                        val result = if (tmItemIterator.next().attributes.isSelected) 1 else 0
                        selectedCount += result
                    }
                    // Any selected item in the target group shows this group; none selected hides
                    // it.
                    i = selectedCount > 0
                    if (i) {
                        OrderItemUtils.setVisibilityInitialValue(cm, "")
                    } else if (!i) {
                        OrderItemUtils.setVisibilityInitialValue(cm, "hidden")
                    }
                } else if (rule1.targetType!!.equals("modifier", ignoreCase = true)) {
                    // Gathers the id of the first selected size plus every selected item in the
                    // other groups, leaving out this group's own items.
                    val selectedModifiers = HashSet<Any?>()
                    val modifiers = OrderItemUtils.sizesIterator(item)
                    while (modifiers.hasNext()) {
                        val selectedModifier = modifiers.next() as ModifierItem
                        if (selectedModifier.attributes.isSelected) {
                            selectedModifiers.add(selectedModifier.id)
                            break
                        }
                    }
                    val groupsIterator = item.modifierGroups.iterator()
                    while (groupsIterator.hasNext()) {
                        val item1 = groupsIterator.next()
                        if (cm.id != item1.id) {
                            for (groupModifier in item1.modifierItems) {
                                if (groupModifier.attributes.isSelected) {
                                    selectedModifiers.add(groupModifier.id)
                                }
                            }
                        }
                    }

                    // If the target modifier is among them, targetIs "selected" shows the group
                    // and any other value hides it; a named target that is absent hides the group;
                    // a null or empty targetId leaves it unchanged. Example: target m1 selected in
                    // another group with targetIs "selected" sets "".
                    if (rule1.targetId != null && selectedModifiers.contains(rule1.targetId)) {
                        if (rule1.targetIs != null && rule1.targetIs!!.equals(
                                "selected",
                                true)) {
                            OrderItemUtils.setVisibilityInitialValue(cm, "")
                        } else {
                            OrderItemUtils.setVisibilityInitialValue(cm, "hidden")
                        }
                    } else if (!rule1.targetId.isNullOrEmpty()) {
                        OrderItemUtils.setVisibilityInitialValue(cm, "hidden")
                    }
                }
            }
        }
    }

    /**
     * Same synchronous pass-through as fetchModifierGroups, for modifier item rows.
     */
    override fun fetchModifierItems(
        applicationId: String,
        ids: Array<String>,
        callback: (List<ModifierItemDb>) -> Unit
    ) {
        val modifierItems = database.modifierItemDao().findAllByApplicationAndIds(applicationId, ids) as List<ModifierItemDb>
        callback(modifierItems)
    }
}
