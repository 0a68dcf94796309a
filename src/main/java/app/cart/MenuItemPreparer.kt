/*
 * Prepares a menu item, in place, before it is shown as a coupon or campaign item. It drops
 * modifier groups that have no items, picks a default size and default modifiers for required
 * groups, and then evaluates visibility rules to mark groups as shown ("") or "hidden". For
 * combos, it fills each component item from the local database and loads that item's modifier
 * groups through the presenter's repository. Finally it converts the item with toCdn, stores it in
 * SessionStore and drives the presenter's view and totals. The steps share the item's isSelected
 * flags, so defaults must be chosen before the visibility rules read them.
 */
package app.cart

import app.checkout.BranchFunction
import app.menu.util.OrderItemUtils
import app.order2.MenuItemLoader as MenuRepositoryImpl
import json.GsonProvider
import com.zenmefen.database.entities.MenuItemDb
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuItemCombo
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.VisibilityConfig
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule

import java.util.HashMap
import java.util.LinkedList

/**
 * Takes the item to prepare, an optional campaign that decides between the campaign and coupon
 * paths, and the presenter whose view, repository, cart items and order data are used.
 */
class MenuItemPreparer(
    private val menuItem: MenuItem,
    private val campaign: Campaign?,
    private val presenter: CartPresenter,
) {
    /**
     * Runs every step in a fixed order; each later step reads the selection and visibility state
     * written by the earlier ones.
     */
    suspend fun prepare() {
        // Collects only the groups with at least one modifier item; they replace
        // menuItem.modifierGroups after the size step.
        val groupsWithItems = LinkedList<ModifierGroup>()

        for (group in menuItem.modifierGroups) {
            if (group.modifierItems.size > 0) groupsWithItems.add(group)
        }

        //INITIALIZE COMBO
        var sizeConfigure = 0

        // Runs only when sizes exist. sizeConfigure becomes the index of the selected size and
        // later picks the combo variant, via menuItem.combo[sizeConfigure].
        if (OrderItemUtils.sizeCount(menuItem) > 0) {
            val hasSelected: Boolean =
                menuItem.sizes.modifierItems.any { it.attributes.isSelected }

            if (hasSelected) {
                // If several sizes are marked selected, the last one wins because the loop keeps
                // overwriting sizeConfigure; for example, selections at positions 1 and 3 give 3.
                for ((position, size) in menuItem.sizes.modifierItems.withIndex()) {
                    if (size.attributes.isSelected) {
                        sizeConfigure = position
                    }
                }
            } else {
                // When no size is selected, the first size becomes the default, so the size-based
                // visibility rules below find a selection.
                sizeConfigure = 0
                val sizeMi = menuItem.sizes.modifierItems[0]
                sizeMi.attributes.isSelected = true
            }
        }

        // From here on, every step iterates only the non-empty groups.
        menuItem.modifierGroups = groupsWithItems

        //--- START SELECT DEFAULT MODIFIERS FOR REQUIRED GROUPS ---
        val modifierGroups: List<ModifierGroup> = menuItem.modifierGroups
        for (modifierGroup in modifierGroups) {
            // Defaults apply only to groups with minimum > 0; optional groups keep their current
            // selections.
            val defaultMods: Set<String> = modifierGroup.getDefaultModifiers()
            if (modifierGroup.modifierItems.isNotEmpty()) { //PRESENT SELECTION CRITERIA
                if (modifierGroup.attributes.minimum > 0) { // FIRST VALIDATION
                    if (defaultMods.isNotEmpty()) { //DEFAULT MODIFIERS PRESENT
                        var index = 0

                        // LOOP THROUGH ALL THE MODIFIER ITEMS IN THE GROUP
                        for (i in 0 until modifierGroup.modifierItems.size) {
                            // index counts the defaults selected so far and stops at
                            // attributes.maximum; with maximum 2 and three default ids present,
                            // only the first two in list order are selected.
                            if (index < modifierGroup.attributes.maximum) {
                                val mi = modifierGroup.modifierItems[i]
                                // CHECKS IF THE MODIFIER ID EXISTS ON THE DEFAULT MODIFIERS LIST
                                if (defaultMods.contains(mi.id)) {
                                    // MODIFIER WAS FOUND IN THE DEFAULT MODIFIERS AND IS SELECTED
                                    modifierGroup.modifierItems[i].attributes.isSelected = true
                                    index++
                                }
                            }
                        }
                    } else { //NO DEFAULT MODIFIERS
                        // With no defaults, only a group that needs exactly one choice gets its
                        // first item auto-selected; groups with minimum 2 or more are left as they
                        // are.
                        if (modifierGroup.attributes.minimum == 1) {
                            modifierGroup.modifierItems[0].attributes.isSelected = true
                        }
                    }
                }
            }
        }
        //--- END SELECT DEFAULT MODIFIERS ---

        //--- START DEALING WITH REMOVE GROUPS ---
        // DETERMINE WHICH GROUPS TO BE PRESENTED

        // COMPUTE FOR SIZES

        val visibilityConfig: VisibilityConfig? = menuItem.sizes.attributes.visibilityConfig
        // Only the first rule of the sizes visibility config is evaluated; it shows or hides the
        // sizes section depending on the targeted modifier group.
        if (visibilityConfig != null && visibilityConfig.rules != null && visibilityConfig.rules.size > 0) {
            val rule: VisibilityConfigRule = visibilityConfig.rules[0]
            if (rule.targetType != null && rule.targetType.equals(
                    "modifier-group",
                    ignoreCase = true
                )
            ) {
                for (mg in menuItem.modifierGroups) {
                    // The sizes group itself is skipped, and the rule applies only when targetIs
                    // is "selected"; if several groups share the target id, the last one's result
                    // stands.
                    if ((menuItem.sizes.id != mg.id)
                        && rule.targetId == mg.id && rule.targetIs != null && rule.targetIs.equals(
                            "selected", ignoreCase = true
                        )
                    ) {
                        // Any selected item keeps the sizes section visible (""); zero selections
                        // set it to "hidden".
                        val total: Int = mg.modifierItems.count { it.attributes.isSelected }
                        if (total > 0) {
                            //TRUE, DO NOT REMOVE
                            visibilityConfig.initialValue = ""
                        } else {
                            //FALSE, REMOVE
                            visibilityConfig.initialValue = "hidden"
                        }
                    }
                }
            }
        }

        // Second pass: each group's own first visibility rule decides whether that group is shown,
        // and the result is written through OrderItemUtils.setVisibilityInitialValue.
        for (mg in menuItem.modifierGroups) {
            val visibilityConfiguration: VisibilityConfig? = mg.attributes.visibilityConfig

            if (visibilityConfiguration != null && visibilityConfiguration.rules != null && visibilityConfiguration.rules.size > 0) {
                val rule: VisibilityConfigRule = visibilityConfiguration.rules[0]
                if (rule.targetType != null) {
                    if (rule.targetType.equals("modifier-group", ignoreCase = true)) {
                        // A rule that targets the sizes group shows this group when any size is
                        // selected and hides it otherwise.
                        if (mg.id != menuItem.sizes.id && rule.targetId == menuItem.sizes.id && rule.targetIs != null && rule.targetIs.equals(
                                "selected", ignoreCase = true
                            )
                        ) {
                            val total: Int =
                                OrderItemUtils.sizesIterator(menuItem).asSequence().count { size ->
                                    size.attributes.isSelected
                                }

                            if (total > 0) {
                                //TRUE, DO NOT REMOVE
                                OrderItemUtils.setVisibilityInitialValue(mg, "")
                            } else {
                                //FALSE, REMOVE
                                OrderItemUtils.setVisibilityInitialValue(mg, "hidden")
                            }
                        }

                        //GET MODIFIER GROUP
                        val modifierGroup =
                            menuItem.modifierGroups.firstOrNull { it.id == rule.targetId && mg.id != it.id }
                                ?: continue

                        // Reached only when another group has the rule's targetId; otherwise
                        // continue skips to the next group. Because it writes to the same group,
                        // its result replaces any value set by the sizes check above.
                        if (rule.targetIs != null && rule.targetIs.equals(
                                "selected",
                                ignoreCase = true
                            )
                        ) {
                            //COMPUTE TOTAL SELECTIONS INSIDE THE MODIFIER GROUP
                            val total: Int = modifierGroup.modifierItems.count { mi ->
                                mi.attributes.isSelected
                            }

                            if (total > 0) {
                                //TRUE, DO NOT REMOVE
                                OrderItemUtils.setVisibilityInitialValue(mg, "")
                            } else {
                                //FALSE, REMOVE
                                OrderItemUtils.setVisibilityInitialValue(mg, "hidden")
                            }
                        }
                    } else if (rule.targetType.equals("modifier", ignoreCase = true)) {

                        //USE A HASH SET TO GET THE IDS
                        val ids: MutableSet<String?> = HashSet<String?>()

                        //GET INITIAL SELECTED SIZE ID
                        val sizeIter: Iterator<ModifierItem?> =
                            OrderItemUtils.sizesIterator(menuItem)
                        // Only the first selected size is collected, followed by every selected
                        // modifier from the other groups, so a group's own selections never
                        // satisfy its rule.
                        while (sizeIter.hasNext()) {
                            val size: ModifierItem? = sizeIter.next()
                            if (size!!.attributes.isSelected) {
                                ids.add(size.id)
                                break
                            }
                        }

                        //GET ALL THE SELECTED MODIFIER ID'S FROM OTHER MODIFIER GROUPS
                        for (mGroup in menuItem.modifierGroups) {
                            if (mg.id != mGroup.id) {
                                for (mi in mGroup.modifierItems) {
                                    if (mi.attributes.isSelected) {
                                        ids.add(mi.id)
                                    }
                                }
                            }
                        }

                        // The group is shown only when the targeted modifier is among the
                        // collected ids and targetIs is "selected". For example, target "x"
                        // selected with targetIs "selected" gives "", while any other targetIs
                        // gives "hidden".
                        if (rule.targetId != null && ids.contains(rule.targetId)) {
                            if (rule.targetIs != null && rule.targetIs.equals(
                                    "selected",
                                    ignoreCase = true
                                )
                            ) {
                                //TRUE, DO NOT REMOVE
                                OrderItemUtils.setVisibilityInitialValue(mg, "")
                            } else {
                                //FALSE, REMOVE
                                OrderItemUtils.setVisibilityInitialValue(mg, "hidden")
                            }
                        } else {
                            // A rule with a null or empty targetId leaves the group's visibility
                            // untouched; a target that is not selected hides the group.
                            if (rule.targetId.isNullOrEmpty()) {
                                continue
                            }
                            OrderItemUtils.setVisibilityInitialValue(mg, "hidden")
                        }
                    }
                }
            }
        }

        val filtered = ArrayList<ModifierGroup?>()

        for (mg in menuItem.modifierGroups) {
            val visibilityConfiguration: VisibilityConfig? = mg.attributes.visibilityConfig

            if (visibilityConfiguration != null) {
                if (visibilityConfiguration.initialValue != null && !visibilityConfiguration.initialValue.equals(
                        "hidden",
                        ignoreCase = true
                    )
                ) {
                    filtered.add(mg)
                }
            } else {
                filtered.add(mg)
            }
        }


        for (modifierGroup in filtered) {
            for (mi in modifierGroup!!.modifierItems) { //Iterate through this group's modifier items
                if (mi.attributes.isSelected) {
                    val qty = mi.attributes.quantity
                }
            }
        }

        //--- END DEALING WITH REMOVE GROUPS ---

        val userId: String? = if (SessionStore.getInstance().orderStore != null) {
            // The user id is resolved only when an order store exists; otherwise toCdn receives
            // null.
            OrderItemUtils.currentUserId()
        } else {
            null
        }

        // For combos, the variant is the combo entry at the same index as the selected size.
        if (menuItem.isCombo) {
            var c: MenuItemCombo? = null

            val ciCombo = menuItem.combo[sizeConfigure]

            if (ciCombo != null) {
                c = ciCombo
            }

            if (c != null && c.components != null) {
                for (component in c.components) {
                    if (component.items.isEmpty()) continue

                    // When nothing in a component is selected, a required component (minimum ≥ 1)
                    // selects its first item with quantity equal to the minimum, so minimum 2
                    // gives quantity 2. An optional component sets its first item's quantity to 0
                    // without selecting it.
                    if (!component.items.any { it.selected }) { //validate for selection
                        if (component.minimum >= 1) {
                            component.items[0].selected = true
                            component.items[0].quantity = component.minimum
                        } else {
                            component.items[0].quantity = 0
                        }
                    }
                    // Sorting by id happens after the default pick, so the defaulted item is first
                    // in the original order, not necessarily after sorting. The loop below writes
                    // back using the sorted positions.
                    component.items.sortWith(compareBy<ComponentModifierItem> { it.id })

                    for ((index, ci) in component.items.withIndex()) {
                        // Each component item is looked up by application id and its name in the
                        // current language tag, trimmed. A matching row's JSON replaces
                        // ci.menuItem, and a null parse result leaves the existing value.
                        val applicationId: String? = SessionStore.getInstance().application.id
                        val databaseMenuItem: MenuItemDb? =
                            (presenter.menuRepository as MenuRepositoryImpl).database.menuItemDao()
                                .findByApplicationAndName(
                                    applicationId, ci.name.getValue(DynamicHolder.getInstance().languageTag).trim()
                                )
                        databaseMenuItem?.let {
                            ci.menuItem = GsonProvider.json.fromJson(it.data, MenuItem::class.java) ?: return@let
                        }

                        // Keys the item's groups by id; a duplicate id keeps the last group.
                        val modifierGroups = HashMap<String, ModifierGroup>()

                        for (mg in ci.modifierGroupsMap.values) {
                            modifierGroups[mg.id] = mg
                        }

                        // Items with no modifier groups are skipped. The BranchFunction callback
                        // fills resultList, and ci.modifierGroups is copied from it right after
                        // fetchModifierGroups returns, so it holds only what the callback had
                        // added by then.
                        if (modifierGroups.isNotEmpty()) {
                            val resultList = LinkedList<ModifierGroup>()

                            (presenter.menuRepository as MenuRepositoryImpl).fetchModifierGroups(
                                applicationId!!,
                                modifierGroups.keys.toTypedArray(),
                                { BranchFunction(modifierGroups, presenter, applicationId, resultList).invoke(it) }
                            )

                            ci.modifierGroups = ArrayList(resultList)
                            // Writes the updated item back at its position in the sorted list.
                            component.items[index] = ci
                        }
                    }
                }
            }
        }
        // The conversion and promo flag are applied before the item is stored in SessionStore or
        // shown.
        menuItem.toCdn(userId)
        menuItem.promo = true

        var showcart = true

        // Without a campaign, the item is stored as the coupon item, and the cart is shown only
        // when both the coupon code and name are present, along with the coupon dialog and item
        // details. With a campaign, the item is stored as the campaign promotion item, its details
        // and the campaign are shown, and the cart is always shown.
        if (campaign == null) {
            SessionStore.getInstance().couponMenuItem = menuItem
            val couponCode: String? = SessionStore.getInstance().couponCode
            val couponName: String? = SessionStore.getInstance().couponName
            if (couponCode == null || couponName == null) {
                showcart = false
            } else {
                presenter.view.showDialog(couponCode, couponName)
                presenter.view.showItemDetails(menuItem)
            }
        } else {
            SessionStore.getInstance().campaignPromotionMenuItem = menuItem
            presenter.view.showItemDetails(menuItem)
            presenter.view.showCampaign(campaign)
        }

        // Totals are recomputed only when order data exists, before the cart list is published.
        presenter.orderData?.let {
            presenter.updateTotals(true, it, 0.0, false)
        }
        if (showcart) {
            // Stores the presenter's cart items in SessionStore and shows the same list.
            SessionStore.getInstance().cartMenuItems = presenter.cartItems
            presenter.view.showCartItems(presenter.cartItems)
        }
        // The dialog is dismissed at the end on every path, including when the cart is not shown.
        presenter.view.dismissDialog()
    }
}
