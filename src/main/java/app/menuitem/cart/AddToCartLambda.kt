/*
 * Validates the selected menu item before it is added to the cart, then records the add as a
 * performance trace. Validation runs in order: first each visible modifier group's minimum, then
 * the view model's combo minimums, and the first failure sets an error and stops the flow. On
 * success it copies the chosen combo components and notes onto the item and rejects an item listed
 * in disabledStores for the current store. It then posts "add_to_cart_event", launches
 * FavoriteSyncLambda with the cart quantity and sums a price for the trace. Every step reads or
 * changes viewModel.selectedMenuItem, which must be non-null on entry.
 */
package app.menuitem.cart

import com.google.firebase.perf.FirebasePerformance
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import app.menu.util.OrderItemUtils
import app.util.GeneralUtils

/**
 * Implements suspend () -> Unit, so an instance can be passed and invoked as a suspending function
 * value.
 */
class AddToCartLambda(
    private val viewModel: MenuItemDetailViewModel
) : suspend () -> Unit {

    /** The last argument is the unused continuation slot the caller passes as null. */
    constructor(viewModel: MenuItemDetailViewModel, continuation: Any?) : this(viewModel)

    /**
     * Delegates to the non-suspending execute, so the whole flow runs to completion without
     * suspending.
     */
    override suspend fun invoke() = execute()

    fun execute() {
        var isError = false
        // Throws NullPointerException when no item is selected, and the rest of the method relies
        // on it staying set.
        val selectedMenuItem = viewModel.selectedMenuItem!!
        // A group is skipped only when its visibilityConfig initialValue equals "hidden" in any
        // letter case; a missing config or initialValue counts as visible.
        val modifierGroups = selectedMenuItem.modifierGroups.filter { group ->
            group.attributes.visibilityConfig == null || group.attributes.visibilityConfig!!.initialValue == null ||
              !group.attributes.visibilityConfig!!.initialValue!!.equals("hidden", ignoreCase = true)
        }
        for (group in modifierGroups) {
            var count = 0
            val selected = group.modifierItems.filter { it.attributes.isSelected }
            for (mod in selected) {
                // The count is folded through OrderItemUtils.addQuantity, so the step for each
                // modifier is whatever that call returns.
                count = OrderItemUtils.addQuantity(mod, count)
            }
            // For example, with minimum 2 and a final count of 1, the message gets 2 for (x) and
            // the group name for (y), and the remaining groups are not checked.
            if (count < group.attributes.minimum) {
                viewModel._errorMessageLiveData.value =
                    GeneralUtils.getTranslatedChecked(
                        "modifier_minimum_limit",
                        "Minimum number of extras (x) not reached for (y)",
                        "getTranslations(...)"
                    ).replace(
                        "(x)",
                        group.attributes.minimum.toString()
                    ).replace("(y)", group.attributes.name)
                isError = true
                break
            }
        }
        if (!isError) {
            // Runs only when every visible group met its minimum, and a true result blocks the
            // add.
            isError = MenuItemDetailViewModel.validateComboMinimums(viewModel, viewModel.selectedMenuItem!!)
        }
        if (!isError) {
            // Components stored for the selected combo index replace that combo's components; with
            // no entry for the index the existing components stay.
            if (viewModel.selectedMenuItem?.isCombo == true) {
                val comboIndex = viewModel.selectedComboIndex
                val selectedCombos = viewModel.comboComponentsByIndex[comboIndex]
                if (selectedCombos?.values != null) {
                    viewModel.selectedMenuItem!!.combo[viewModel.selectedComboIndex].components =
                        ArrayList(selectedCombos.values)
                }
            }
            // The current calorieText value is saved as the item's notes.
            viewModel.selectedMenuItem!!.attributes.notes = viewModel.calorieText.get()

            if (viewModel.selectedMenuItem != null) {
                // userId is resolved only when an order store exists, and it feeds getPrice below.
                val userId = if (SessionStore.getInstance().orderStore != null) OrderItemUtils.currentUserId() else null
                val orderStore = SessionStore.getInstance().orderStore
                // When the item is disabled at the current store, this posts a single-use error
                // with the store name as (x) and returns before the event, the favourite sync and
                // the trace.
                if (orderStore != null && viewModel.selectedMenuItem!!.disabledStores.containsKey(orderStore.id)) {
                    viewModel._menuItemLiveData.value = SingleUseHolder(
                        ErrorMsgItem(
                            true,
                            SessionStore.getInstance().getTranslations("location_available")
                                .replace("(x)", orderStore.attributes.name)
                        )
                    )
                    return
                }
                viewModel._sizeLiveData.value = "add_to_cart_event"
                // Holds the current cart quantity, which becomes FavoriteSyncLambda's count.
                val offlineMode = viewModel.cacheUtilHelper.getCartQuantity()
                viewModel.selectedMenuItem!!.isSandwichOnly = false

                viewModel.selectedMenuItem?.let { menuItem ->
                    viewModel.launchCoroutine {
                        // The favourite sync is handed to the view model's launchCoroutine rather
                        // than run inline here.
                        FavoriteSyncLambda(menuItem, viewModel, offlineMode).execute()
                    }
                }

                // Every modifier loop below writes the same keys, so each key ends up holding the
                // values from the last write.
                val properties = HashMap<String, String>()
                properties["Item Name"] = viewModel.selectedMenuItem!!
                    .getName(DynamicHolder.getInstance().languageTag)
                properties["Item Quantity"] = viewModel.selectedMenuItem!!.attributes.quantity.toString()

                // The unit price starts from getPrice for the user, and each selected size, drink
                // and fries modifier adds its price once, ignoring quantity.
                var price = viewModel.selectedMenuItem!!.getPrice(userId).toDouble()
                viewModel.selectedMenuItem?.let {
                    it.sizes.modifierItems.filter { item -> item.attributes.isSelected }.forEach { mod ->
                        properties["Modifier Name"] =
                            mod.attributes.translatedName.getValue(DynamicHolder.getInstance().languageTag)
                        properties["Modifier Quantity"] = mod.attributes.quantity.toString()
                        price += mod.attributes.price
                    }
                    it.drinks.modifierItems.filter { item -> item.attributes.isSelected }.forEach { mod ->
                        properties["Modifier Name"] =
                            mod.attributes.translatedName.getValue(DynamicHolder.getInstance().languageTag)
                        properties["Modifier Quantity"] = mod.attributes.quantity.toString()
                        price += mod.attributes.price
                    }
                    it.fries.modifierItems.filter { item -> item.attributes.isSelected }.forEach { mod ->
                        properties["Modifier Name"] =
                            mod.attributes.translatedName.getValue(DynamicHolder.getInstance().languageTag)
                        properties["Modifier Quantity"] = mod.attributes.quantity.toString()
                        price += mod.attributes.price
                    }
                    val filteredModifierGroups = it.modifierGroups.filter { group ->
                        group.attributes.visibilityConfig == null || group.attributes.visibilityConfig!!.initialValue == null ||
                          !group.attributes.visibilityConfig!!.initialValue!!.equals("hidden", ignoreCase = true)
                    }
                    for (group in filteredModifierGroups) {
                        var count = 0
                        val selected = group.modifierItems.filter { item -> item.attributes.isSelected }
                        for (mod in selected) {
                            properties["Modifier Name"] =
                                mod.attributes.translatedName.getValue(DynamicHolder.getInstance().languageTag)
                            properties["Modifier Quantity"] = mod.attributes.quantity.toString()
                            // Free modifiers are counted but not charged
                            if (group.attributes.freeModifiersCount > 0 && count < group.attributes.freeModifiersCount) {
                                count = OrderItemUtils.addQuantity(mod, count)
                            } else {
                                price += (mod.attributes.price * mod.attributes.quantity).toDouble()
                            }
                        }
                    }
                    // Every entry in modifierItems adds its price, whether or not it is selected.
                    it.modifierItems.forEach { mod ->
                        properties["Modifier Name"] =
                            mod.attributes.translatedName.getValue(DynamicHolder.getInstance().languageTag)
                        properties["Modifier Quantity"] = mod.attributes.quantity.toString()
                        price += mod.attributes.price
                    }
                    // Only ingredients that are not selected add their price.
                    it.ingredients.filter { ingredient -> !ingredient.attributes.isSelected }.forEach { mod ->
                        properties["Ingredient Name"] = mod.attributes.name
                        properties["Ingredient Quantity"] = mod.attributes.quantity.toString()
                        price += mod.attributes.price
                    }
                }

                // The unit price is scaled by the item quantity, so a unit price of 6.5 with
                // quantity 2 gives 13.0.
                price = viewModel.selectedMenuItem!!.attributes.quantity.toDouble() * price
                // Attributes are ConceptID, each property with spaces stripped from its key ("Item
                // Name" becomes "ItemName") and Price as text; start and stop run back to back.
                FirebasePerformance.getInstance().newTrace("AddToCart").apply {
                    start()
                    putAttribute("ConceptID", SessionStore.getInstance().concept.id)
                    properties.keys.forEach { key ->
                        properties[key]?.let { value ->
                            putAttribute(key.replace(" ", ""), value)
                        }
                    }
                    putAttribute("Price", price.toString())
                    stop()
                }
            }
        }
    }

}
