/*
 * Drives the menu item detail screen: it holds the item being configured and the chosen combo's
 * components, and it turns taps into changes on the shared menu objects. A modifier tap goes
 * through selectModifierItem or updateModifierQuantity, which edit the item attributes in place
 * and then call publishModifierState. A combo component tap goes through selectComponentItem or
 * updateComponentQuantity, which edit the component items, store the component in
 * comboComponentsByIndex and call publishComponentState; that in turn runs recalculateTotals to
 * republish calories and the total price. loadComboComponents fills comboComponentsByIndex, so it
 * has to run before combo prices or validateComboMinimums can see any component selections. The
 * companion holds stateless counting and validation helpers, copyList deep-copies lists through
 * Gson, and toModifierGroup turns stored rows into ModifierGroup objects.
 */
package com.zenmefen.menuitem.viewmodel

import app.menu.adapters.ModifierGroupAdapterItem2
import app.menu.adapters.ModifierItemAdapterItem2
import app.menu.helper.MenuHelper
import app.menu.util.OrderItemUtils
import app.menuitem.cart.MenuItemOptionsBuilder
import app.order2.DatabaseHolder
import app.order2.MenuItemLoader
import app.util.GeneralUtils
import app.util3.AppUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import json.GsonProvider
import com.zenmefen.database.entities.ModifierGroupDb
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.model.combo.ComboComponentAdapterItem
import com.zenmefen.model.MenuItemComponentItem
import com.zenmefen.model.modifiers.ModifierGroupAdapterItem
import com.zenmefen.model.ShowComboMealItemDetails
import com.zenmefen.utils.base.mvvm.BaseViewModel
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SingleUseHolder
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuItemComponents
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.ModifierItem
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Objects

/**
 * ViewModel for menu item detail screen (modifiers, combos, configuration).
 */
class MenuItemDetailViewModel(
    val menuRepository: DatabaseHolder,
    val cacheUtilHelper: CartPreferences
) : BaseViewModel() {


    /**
     * The item on screen. recalculateTotals reads calories from it, and changeQuantity and
     * loadComboComponents do nothing while it is null.
     */
    var selectedMenuItem: MenuItem? = null
    var menuCategory: MenuCategory? = null
    /**
     * Only while this is true does loadComboComponents rebuild comboComponentsByIndex; when it is
     * false the map keeps whatever it held before.
     */
    var comboSelectionEnabled: Boolean = false

    /**
     * Position in selectedMenuItem.combo that loadComboComponents prepares. It is also the outer
     * key under which component edits are stored, while recalculateTotals and
     * validateComboMinimums read the map at the selected size's position.
     */
    var selectedComboIndex: Int = 0
    var selectedItemIndex: Int = 0

    var pendingRefresh: Boolean = false
    var selectedComponentModifierItem: ComponentModifierItem? = null

    /**
     * Reset to zero on every recalculateTotals call, then built from the selected size's calories
     * (or the item's own count) plus the calories of the selected modifiers.
     */
    var calorieTotal: Int = 0

    init {
        MenuItem()
    }

    var pendingItems: List<MenuCategory> = mutableListOf()

    val modifierCache: HashMap<String, List<MenuCategory>> = hashMapOf()

    val comboSelections: ArrayList<MenuCategory> = ArrayList()

    var componentCache: HashMap<Int, MenuItemComponents> = hashMapOf()
    /**
     * Outer key is a combo's position in selectedMenuItem.combo; inner key is a component's
     * position in that combo's components list. Components with no items get no entry, so the
     * inner keys can have gaps: for components [A(empty), B, C] the map is {1: B, 2: C}.
     */
    var comboComponentsByIndex: HashMap<Int, HashMap<Int, MenuItemComponents>> = hashMapOf()
    /**
     * Component id mapped to the position of its selected item, written by
     * selectDefaultComponentItem.
     */
    var selectedComponentIndexById: HashMap<String, Int> = hashMapOf()

    init {
        ArrayList<Any>()
    }

    /**
     * Filled by fetchItemsForKeys: each enabled group that is loaded is stored under the string
     * form of a value from the id map it was given (the group's own id when called through the
     * member overload).
     */
    val modifierGroupCache: HashMap<String, Any> = hashMapOf()

    val calorieText: ObservableField<String?> = ObservableField<String?>("")

    /**
     * Kept between recalculateTotals calls and overwritten only when a positive calorie total or a
     * usable calorie string is found, so in other cases the previous text is published again.
     */
    var calorieDisplay: String = ""

    /**
     * In each _x/xState pair below, both names refer to one MutableLiveData, so a write through
     * either one reaches the observers of both.
     */
    val _menuItemLiveData = MutableLiveData<SingleUseHolder<ErrorMsgItem>?>()
    val menuItemState: MutableLiveData<SingleUseHolder<ErrorMsgItem>?> = _menuItemLiveData

    val _categoryLiveData = MutableLiveData<MenuItem?>()
    val categoryState: MutableLiveData<MenuItem?> = _categoryLiveData

    /**
     * Pair of (flag, group index). The flag is true when the group has no free modifiers or its
     * selections reach the free count, and false while they stay below it. Only recalculateTotals
     * (for the tapped group) and updateFreeModifierState (for every visible group) emit it.
     */
    val _freeModifierLiveData = MutableLiveData<Pair<Boolean, Int>?>()

    /**
     * Final price from recalculateTotals: base, sizes, drinks, fries, modifiers, ingredients and
     * combo components, multiplied by the item quantity.
     */
    val _totalPriceLiveData = MutableLiveData<Double?>()
    val totalPriceState: MutableLiveData<Double?> = _totalPriceLiveData

    val _quantityLiveData = MutableLiveData<Int?>()
    val quantityState: MutableLiveData<Int?> = _quantityLiveData

    val _ingredientsLiveData = MutableLiveData<Any?>()
    val ingredientsState: MutableLiveData<Any?> = _ingredientsLiveData

    val _calorieLiveData = MutableLiveData<String?>()
    val calorieState: MutableLiveData<String?> = _calorieLiveData

    /**
     * Flat adapter list built by buildItemRows: each group row is followed by its own item rows.
     */
    val _itemRowsLiveData = MutableLiveData<ArrayList<Any>?>()
    val itemRowsState: MutableLiveData<ArrayList<Any>?> = _itemRowsLiveData

    val _comboListLiveData = MutableLiveData<ArrayList<ComboComponentAdapterItem?>?>()
    val comboListState: MutableLiveData<ArrayList<ComboComponentAdapterItem?>?> = _comboListLiveData

    val _comboDetailLiveData = MutableLiveData<ShowComboMealItemDetails?>()
    val comboDetailState: MutableLiveData<ShowComboMealItemDetails?> = _comboDetailLiveData

    val _comboStepLiveData = MutableLiveData<Any?>()
    val comboStepState: MutableLiveData<Any?> = _comboStepLiveData

    /**
     * (group has any selected item, group, tapped item), set by publishModifierState after each
     * modifier change.
     */
    val _modifierTripleLiveData = MutableLiveData<Triple<Boolean?, ModifierGroup?, ModifierItem?>?>()
    val modifierTripleState: MutableLiveData<Triple<Boolean?, ModifierGroup?, ModifierItem?>?> = _modifierTripleLiveData

    /**
     * Shared with messageEvent and errorMessageLiveData; carries limit and minimum messages from
     * the selection and validation methods.
     */
    val _errorMessageLiveData = MutableLiveData<String?>()
    val errorMessageState: MutableLiveData<String?> = _errorMessageLiveData

    /**
     * Modifier-only price from updateModifiersPrice. It is separate from the full total in
     * _totalPriceLiveData.
     */
    val _priceLiveData = MutableLiveData<Double?>()
    val priceState: MutableLiveData<Double?> = _priceLiveData

    /**
     * Also exposed as actionTriggered.
     */
    val _availabilityLiveData = MutableLiveData<Any?>()
    val availabilityState: MutableLiveData<Any?> = _availabilityLiveData

    val _sectionLiveData = MutableLiveData<Any?>()
    val sectionState: MutableLiveData<Any?> = _sectionLiveData

    val _dialogLiveData = MutableLiveData<Any?>()
    val dialogState: MutableLiveData<Any?> = _dialogLiveData

    val _sizeLiveData = MutableLiveData<Any?>()
    val sizeState: MutableLiveData<Any?> = _sizeLiveData

    /**
     * Also exposed as removedFavoriteItem.
     */
    val _toppingLiveData = MutableLiveData<Any?>()
    val toppingState: MutableLiveData<Any?> = _toppingLiveData

    val _sideLiveData = MutableLiveData<Any?>()
    val sideState: MutableLiveData<Any?> = _sideLiveData

    val _statusLiveData = MutableLiveData<Any?>()
    val statusState: MutableLiveData<Any?> = _statusLiveData

    init {
        MutableLiveData<Any?>()
    }

    val _notifyLiveData = MutableLiveData<Any?>()

    val _optionLiveData = MutableLiveData<Any?>()
    val optionState: MutableLiveData<Any?> = _optionLiveData

    /**
     * (component has any selected item, component, tapped item), set by publishComponentState.
     */
    val _componentTripleLiveData = MutableLiveData<Triple<Boolean?, MenuItemComponents?, ComponentModifierItem?>?>()
    val componentTripleState: MutableLiveData<Triple<Boolean?, MenuItemComponents?, ComponentModifierItem?>?> = _componentTripleLiveData

    /** The modifier groups of the item on screen, which a modifier tap (actions 21/23) updates. */
    val selectedComboItems: List<ModifierGroup> get() = selectedMenuItem?.modifierGroups.orEmpty()

    // Names the detail screen's helpers use for the streams and state above.

    /** The item just added to the cart; the screen shows the cart dialog for it. */
    val extrasState = MutableLiveData<MenuItem?>()

    /** The favourite just removed; the screen refreshes its heart icon (same stream as toppingState). */
    val removedFavoriteItem: MutableLiveData<Any?> get() = _toppingLiveData

    /** A message for the snackbar (the errorMessageState stream). */
    val messageEvent: MutableLiveData<String?> get() = _errorMessageLiveData
    /**
     * A second name for the same error message stream as messageEvent.
     */
    val errorMessageLiveData: MutableLiveData<String?> get() = _errorMessageLiveData

    /** A one-shot error (closing the page when it says so; the menuItemState stream). */
    val errorEvent: MutableLiveData<SingleUseHolder<ErrorMsgItem>?> get() = _menuItemLiveData

    /** True once the item is in the cart: the screen closes with "added"/"updated". */
    val actionTriggered: MutableLiveData<Any?> get() = _availabilityLiveData

    /**
     * Exposes the combo step stream under the name the screen's helpers use.
     */
    val comboStepLiveData: MutableLiveData<Any?> get() = _comboStepLiveData

    /** Group id -> initial visibility value of the group's first rule. */
    val initialVisibility: HashMap<String, Any> get() = modifierGroupCache

    /** The repository the modifier groups/items are loaded from. */
    val modifierRepository: DatabaseHolder get() = menuRepository

    /**
     * Hands the block to BaseViewModel's launchSilently.
     */
    fun launchCoroutine(block: suspend () -> Unit) = launchSilently(block)

    @JvmName("hasSelectedModifierIn")
    fun hasSelectedModifier(modifierGroup: ModifierGroup): Boolean = Companion.hasSelectedModifier(modifierGroup)

    /**
     * Returns the total selected quantity as counted by selectedModifierQuantity, not the number
     * of selected items.
     */
    fun countSelectedModifiers(modifierItems: List<ModifierItem>): Int = selectedModifierQuantity(modifierItems)

    /** Publishes the modifiers' price of the given groups (groups or their header rows). */
    fun updatePriceFromGroups(groups: List<*>) {
        // Accepts a mixed list: plain groups are taken as they are, header rows give up their
        // wrapped group, and any other element is ignored.
        val modifierGroups = ArrayList<ModifierGroup>()
        for (group in groups) {
            when (group) {
                is ModifierGroup -> modifierGroups.add(group)
                is ModifierGroupAdapterItem -> modifierGroups.add(group.modifierGroup)
            }
        }
        // The price of the groups collected above is published on _priceLiveData.
        updateModifiersPrice(modifierGroups)
    }

    /**
     * Passes this model so the companion helper can record the preselected index in
     * selectedComponentIndexById.
     */
    fun selectDefaultComponentItem(menuItemComponent: MenuItemComponents): MutableList<ComponentModifierItem> =
        selectDefaultComponentItem(this, menuItemComponent)

    /** Loads the groups of the given id -> group map (cached under their ids). */
    fun fetchItemsForKeys(cacheKey: String, groupsById: Map<String, ModifierGroup>): LinkedList<ModifierGroup?> =
        fetchItemsForKeys(this, cacheKey, HashMap<String?, Any?>().apply { groupsById.forEach { (id, group) -> put(id, group.id) } })

    /** A combo component's item was changed in its sheet: publish it and reprice. */
    fun onComboItemChanged(menuItemComponents: MenuItemComponents, componentModifierItem: ComponentModifierItem) =
        publishComponentState(menuItemComponents, componentModifierItem)

    /**
     * The flag is computed from the group's current items, so this must run after the selection
     * has been changed.
     */
    fun publishModifierState(modifierGroup: ModifierGroup, modifierItem: ModifierItem) {
        val updated: Triple<Boolean?, ModifierGroup?, ModifierItem?> =
            Triple<Boolean?, ModifierGroup?, ModifierItem?>(hasSelectedModifier(modifierGroup), modifierGroup, modifierItem)
        _modifierTripleLiveData.setValue(updated)
    }

    /**
     * A component with no items counts as not selected.
     */
    fun publishComponentState(menuItemComponents: MenuItemComponents, componentModifierItem: ComponentModifierItem) {
        val selected: Boolean = !menuItemComponents.items.isEmpty() && menuItemComponents.items
            .any { it.selected == true }
        _componentTripleLiveData.setValue(
            Triple<Boolean?, MenuItemComponents?, ComponentModifierItem?>(
                selected,
                menuItemComponents,
                componentModifierItem
            )
        )
        // Reprices with index -1, so recalculateTotals emits no free-modifier signals tied to a
        // particular group.
        val current = selectedMenuItem
        if (current != null) recalculateTotals(-1, current)
    }

    /**
     * Increases or decreases the quantity of the selected item; it never drops below one.
     */
    fun changeQuantity(increase: Boolean) {
        // Only the selected item's quantity is changed; the method does nothing while no item is
        // selected.
        val item = selectedMenuItem
        if (item != null) {
            // Decreasing is skipped when the quantity is exactly 1: for example 3 goes to 2, but 1
            // stays at 1.
            if (!increase && item.attributes.quantity != 1) {
                item.attributes.quantity = selectedMenuItem!!.attributes.quantity - 1
            } else if (increase) {
                item.attributes.quantity = selectedMenuItem!!.attributes.quantity + 1
            }
            val quantity: Int? = item.attributes.quantity
            _quantityLiveData.setValue(quantity)
            // The total is recomputed because recalculateTotals multiplies it by this quantity.
            recalculateTotals(-1, item)
        }
    }

    /**
     * Publishes the summed price of the selected modifiers of the given groups.
     */
    fun updateModifiersPrice(modifierGroups: ArrayList<ModifierGroup>) {
        // Only selected items count, each weighted by its quantity. For example, 0.5 × 2 plus 1.0
        // × 1 gives 2.0.
        var price = 0.0
        for (modifierGroup in modifierGroups) {
            val size = modifierGroup.modifierItems.size
            for (i in 0 until size) {
                if (modifierGroup.modifierItems[i].attributes.isSelected) {
                    price += modifierGroup.modifierItems[i].attributes.price * modifierGroup.modifierItems[i].attributes.quantity
                }
            }
        }
        _priceLiveData.setValue(price)
    }

    /**
     * Builds the modifier group and modifier item rows shown by the UI adapter.
     */
    fun buildItemRows(menuItem: MenuItem) {
        // Group order and item order are kept. Groups A (items a1, a2) and B (item b1) give [A,
        // a1, a2, B, b1].
        val rows = ArrayList<Any>()
        val modifierGroups = menuItem.modifierGroups

        // The group index goes into both row types, so an item row can refer back to its header's
        // position.
        for ((groupIndex, modifierGroup) in modifierGroups.withIndex()) {
            val groupAdapterItem = ModifierGroupAdapterItem2(
                modifierGroup,
                groupIndex,
                hasSelectedModifier(modifierGroup),
                menuItem.modifierGroups
            )
            rows.add(groupAdapterItem)

            for (modifierItem in modifierGroup.modifierItems) {
                val itemAdapterItem = ModifierItemAdapterItem2(
                    modifierItem,
                    modifierGroup,
                    groupIndex,
                    menuItem.modifierGroups
                )
                rows.add(itemAdapterItem)
            }
        }

        // Totals are published before the rows, so price and calorie observers are already updated
        // when the list arrives.
        recalculateTotals(-1, menuItem)
        val mutable2: ArrayList<Any>? = rows
        _itemRowsLiveData.setValue(mutable2)
    }

    /**
     * Recalculates the calorie text and the total price of the given item.
     */
    fun recalculateTotals(modifierGroupIndex: Int, menuItem: MenuItem) {
        // The calorie part reads selectedMenuItem, while the price part further down reads the
        // menuItem argument.
        calorieTotal = 0
        var calorieCount = 0
        if (selectedMenuItem != null) {
            // Size calories are looked at only when the item has three sizes or fewer; the first
            // selected size supplies its calorieCount.
            if (OrderItemUtils.sizeCount(selectedMenuItem!!) <= 3) {
                val iterator = OrderItemUtils.sizesIterator(
                    selectedMenuItem!!
                )
                var item: ModifierItem? = null
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.attributes.isSelected) {
                        item = next
                        break
                    }
                }
                if (item != null) calorieTotal = item.attributes.calorieCount
            }

            // When no size gave any calories, the item's numeric calorieCount is used; if that is
            // zero, a calories string that is non-empty and not "null" or "0" becomes the display
            // text as it is.
            if ((calorieTotal == 0)) {
                val calorieCount = selectedMenuItem!!.calories
                val calorieCount1 = selectedMenuItem!!.calorieCount
                if (calorieCount1 != 0) {
                    calorieTotal = calorieCount1
                } else if ((calorieCount != null) && (calorieCount.length > 0) && calorieCount.trim { it <= ' ' } != "null" && calorieCount.trim { it <= ' ' } != "0") {
                    calorieDisplay = calorieCount
                }
            }

            // Each selected modifier with positive calories adds calories × quantity, or its
            // calories once when the quantity is not positive. For example, 120 kcal at quantity 2
            // adds 240.
            for (modifierGroup in selectedMenuItem!!.modifierGroups) {
                for (modifierItem in modifierGroup.modifierItems) {
                    var modifierCalories = 0
                    if ((modifierItem.attributes.isSelected && modifierItem.attributes.calorieCount > 0)) {
                        val qty = modifierItem.attributes.quantity

                        if (qty > 0) {
                            modifierCalories =
                                modifierItem.attributes.calorieCount * qty
                        } else {
                            modifierCalories = modifierItem.attributes.calorieCount
                        }
                    }
                    if (modifierCalories > 0) {
                        calorieCount += modifierCalories
                    }
                }
            }

            // Modifier calories are added on top of the base: a 500 size plus 240 from modifiers
            // gives 740, which is shown as "740".
            if (calorieCount > 0) {
                calorieTotal += calorieCount
            }

            // The text is replaced only by a positive total, so a string kept by the fallback
            // above stays in place when the total is zero.
            val ct = calorieTotal
            if (ct > 0) {
                val calorieText = ct
                calorieDisplay = calorieText.toString()
            }

            val calorieText2: String? = calorieDisplay
            _calorieLiveData.setValue(calorieText2)
        }

        // A user id is looked up only when an order store exists; otherwise getPrice receives
        // null.
        val userId: String? = if (((SessionStore.getInstance().getOrderStore()) != null)) {
            OrderItemUtils.currentUserId()
        } else {
            null
        }

        var total = menuItem.getPrice(userId)

        // Position of the selected size; its component selections are priced below
        var selectedSizeIndex = 0

        // For sized items the base price is reset to 0 (except for promotions) and replaced by the
        // first selected size through addPrice.
        if ((OrderItemUtils.sizeCount(menuItem) > 0)) {
            if (!menuItem.isPromotion) {
                total = 0.0
            }

            val sizesIterator2 = OrderItemUtils.sizesIterator(menuItem)
            var sizeSelected = false

            while (sizesIterator2.hasNext()) {
                val item2 = sizesIterator2.next()

                if ((item2.attributes.isSelected)) {
                    total = OrderItemUtils.addPrice(item2, total)
                    sizeSelected = true
                    break
                }
                // Counts the sizes before the selected one, so the selected size's position can be
                // used as the key into comboComponentsByIndex below.
                selectedSizeIndex++
            }

            // If no size is selected the index falls back to 0, so the first combo's components
            // are priced.
            if (!sizeSelected) {
                selectedSizeIndex = 0
            }

            // A combo that is also a promo uses its own attribute price, overriding the size price
            // worked out above.
            if (menuItem.isCombo && menuItem.isPromo()) {
                total = menuItem.attributes.price
            }
        }

        // Only the first selected drink adds to the total; any further selected drinks are
        // ignored.
        val drinksIterator = OrderItemUtils.drinksIterator(menuItem)
        while (drinksIterator.hasNext()) {
            val item = drinksIterator.next()

            if (item.attributes.isSelected) {
                total = OrderItemUtils.addPrice(item, total)
                break
            }
        }

        // Fries follow the same rule: only the first selected one is added.
        val friesIterator = OrderItemUtils.friesIterator(menuItem)
        while (friesIterator.hasNext()) {
            val item = friesIterator.next()

            if (item.attributes.isSelected) {
                total = OrderItemUtils.addPrice(item, total)
                break
            }
        }

        // Groups whose visibility initialValue is "hidden" (in any case) add nothing; a group with
        // no visibility config is priced.
        for (modifierGroup in menuItem.modifierGroups) {
            if (((modifierGroup.attributes.visibilityConfig
                    ?: null)?.initialValue.equals("hidden", ignoreCase = true))
            ) continue

            // A group with no free modifiers sends (true, index) only when it is the tapped group.
            val freeModifiers = (modifierGroup.attributes.freeModifiersCount == 0)

            if (freeModifiers && (modifierGroupIndex >= 0) && (modifierGroupIndex == menuItem.modifierGroups.indexOf(
                    modifierGroup
                ))
            ) {
                _freeModifierLiveData.setValue(Pair(true, modifierGroupIndex))
            }

            // Running count of the free allowance used in this group. addQuantity gives the count
            // after each selected item; while it stays below freeModifiersCount the item is free.
            // Once it reaches or passes the allowance, only the excess is charged (a result of 3
            // with an allowance of 2 charges price × 1), and freeCount is pinned to the allowance
            // so that later selected items are charged in full in the else branch.
            var freeCount = 0
            for (modifierItem in modifierGroup.modifierItems) {
                if (modifierItem.attributes.isSelected) {
                    if ((modifierGroup.attributes.freeModifiersCount > 0) && (freeCount < modifierGroup.attributes.freeModifiersCount)) {
                        val addQuantity =
                            OrderItemUtils.addQuantity(modifierItem, freeCount)

                        if (addQuantity < modifierGroup.attributes.freeModifiersCount) {
                            if ((modifierGroup.attributes.freeModifiersCount > 0) && (modifierGroupIndex >= 0) && (modifierGroupIndex == menuItem.modifierGroups.indexOf(
                                    modifierGroup
                                ))
                            ) _freeModifierLiveData.setValue(Pair(false, modifierGroupIndex))
                            freeCount =
                                OrderItemUtils.addQuantity(modifierItem, freeCount)
                            // A still-free item adds no price.
                            continue
                        }

                        if ((modifierGroup.attributes.freeModifiersCount > 0) && (modifierGroupIndex >= 0) && (modifierGroupIndex == menuItem.modifierGroups.indexOf(
                                modifierGroup
                            ))
                        ) _freeModifierLiveData.setValue(Pair(true, modifierGroupIndex))
                        freeCount = modifierGroup.attributes.freeModifiersCount

                        // When the running count equals the allowance exactly, the factor is 0:
                        // this item uses the last free slot at no charge.
                        total += modifierItem.attributes.price * ((addQuantity - modifierGroup.attributes.freeModifiersCount).toDouble())
                    } else {
                        total += modifierItem.attributes.price * modifierItem.attributes.quantity.toDouble()
                    }
                }
            }

            // A group that has a free allowance but no selections signals (false, index) when it
            // is the tapped group.
            if ((freeCount == 0) && (modifierGroup.attributes.freeModifiersCount > 0) && (modifierGroupIndex >= 0) && (modifierGroupIndex == menuItem.modifierGroups.indexOf(
                    modifierGroup
                ))
            ) {
                _freeModifierLiveData.setValue(Pair(false, modifierGroupIndex))
            }
        }

        // Selected ingredients add their price once, without any quantity.
        for (ingredient in menuItem.ingredients) {
            if ((ingredient.attributes.isSelected)) {
                total += ingredient.attributes.price
            }
        }

        // Any exception in combo pricing is printed and the total so far is kept, so the combo
        // part may be only partly added.
        try {
            if (menuItem.isCombo) {
                // Components are read for the selected size's position; if there is no map for it,
                // no component cost is added.
                val componentItemOptionsList = comboComponentsByIndex[selectedSizeIndex]?.values?.toList() ?: emptyList()

                for (componentItemOptions in componentItemOptionsList) {
                    val componentIterator = componentItemOptions.items.iterator()
                    while (componentIterator.hasNext()) {
                        val item2 = componentIterator.next()
                        if (!item2.selected) continue
                        // Sandwich-only items skip the component's own price but still add the
                        // prices of its selected modifiers below.
                        if (!(menuItem.isSandwichOnly)) {
                            total += item2.price * item2.quantity.toDouble()
                        }

                        val componentModifierItem = item2
                        val hasComponentModifierGroups =
                            componentModifierItem.modifierGroups.isNotEmpty()

                        if (!(hasComponentModifierGroups)) continue

                        for (componentModifierGroup in componentModifierItem.modifierGroups) {
                            for (componentModifierOption in componentModifierGroup.modifierItems) {
                                if (!componentModifierOption.attributes.isSelected) continue

                                val componentModifierOptionPrice =
                                    componentModifierOption.attributes.price
                                val componentModifierOptionQuantity =
                                    componentModifierOption.attributes.quantity
                                total += componentModifierOptionPrice * componentModifierOptionQuantity
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Example: a per-unit total of 7.5 at quantity 2 is published as 15.0.
        val z = total * menuItem.attributes.quantity.toDouble()

        val priceText: Double? = z
        _totalPriceLiveData.setValue(priceText)
    }

    /**
     * Adds or switches modifier selection while enforcing required min / max count rules.
     */
    fun selectModifierItem(modifierGroup: ModifierGroup, modifierItem: ModifierItem, selected: Boolean) {
        // Single-choice group: selecting one item clears the others (quantity 0). When the minimum
        // is also 1, a tap can never deselect, because the value is forced to true.
        if ((modifierGroup.attributes.maximum == 1)) {
            val selectedValue = if (modifierGroup.attributes.minimum == 1) true else selected

            for (groupItem in modifierGroup.modifierItems) {
                val itemToUpdate = groupItem
                if (itemToUpdate.id == modifierItem.id) {
                    itemToUpdate.attributes.isSelected = selectedValue
                    itemToUpdate.attributes.quantity = 1
                    // The tapped object is updated as well, in case it is not the same instance as
                    // the list entry.
                    modifierItem.attributes?.isSelected = selectedValue
                    modifierItem.attributes?.quantity = 1
                } else {
                    itemToUpdate.attributes.isSelected = false
                    itemToUpdate.attributes.quantity = 0
                }
            }
        } else {
            // Multi-choice group: the selected quantity is summed first. Selecting when it already
            // reaches maximum (say 3 of 3) only publishes the limit message and changes nothing.
            var totalSelectedQuantity = 0
            for (item in modifierGroup.modifierItems) {
                if (item.attributes.isSelected) {
                    val qty = totalSelectedQuantity
                    totalSelectedQuantity = OrderItemUtils.addQuantity(item, qty)
                }
            }
            val maxAllowed = modifierGroup.attributes.maximum

            val limitReached = (selected && (totalSelectedQuantity >= maxAllowed))
            if (limitReached) {
                val errorMessage: String? =
                    (modifierGroup.attributes.name + " " + SessionStore.getInstance().translateOrDefault("modifier_limit_reached", "Options limit reached"))
                _errorMessageLiveData.setValue(errorMessage)
            } else {
                for (item in modifierGroup.modifierItems) {
                    val isClickedItem = item.id == modifierItem.id

                    if (isClickedItem) {
                        item.attributes.isSelected = selected

                        // Deselecting sets the quantity back to 1, so reselecting the item starts
                        // from one.
                        if (!selected) {
                            item.attributes.quantity = 1
                        }
                    }
                }
            }
        }

        // Runs even when the limit was hit, so the screen redraws the group in every case.
        publishModifierState(modifierGroup, modifierItem)
    }

    /**
     * Adds or switches combo-component selection while keeping per-component quantities sane.
     */
    fun selectComponentItem(selected: Boolean, menuItemComponent: MenuItemComponents, componentModifierItem: ComponentModifierItem, position: Int, hasModifierGroups: Boolean) {
        // An item with its own modifier groups, when the caller asks for it, opens the detail
        // sheet through _comboDetailLiveData; no selection changes and no repricing happen here.
        if ((componentModifierItem.modifierGroups.size >= 1) && hasModifierGroups) {
            _comboDetailLiveData.setValue(ShowComboMealItemDetails(menuItemComponent, componentModifierItem, position, selected))
        } else {
            // Single-choice component: the tapped item gets the value (forced to true when the
            // minimum is 1), and every other item is unselected with its quantity set to 1, not 0
            // as with modifiers.
            if ((menuItemComponent.maximum == 1)) {
                val selectedValue = if (menuItemComponent.minimum == 1) true else selected

                for (item in menuItemComponent.items) {
                    val itemToUpdate = item
                    if (itemToUpdate.id == componentModifierItem.id) {
                        itemToUpdate.selected = selectedValue
                        itemToUpdate.quantity = 1
                    } else {
                        itemToUpdate.selected = false
                        itemToUpdate.quantity = 1
                    }
                }
            } else {
                // Multi-choice component: the selected quantities are summed directly; selecting
                // at or above maximum shows the limit message instead.
                var totalSelectedQuantity = 0
                for (item in menuItemComponent.items) {
                    if (item.selected) {
                        totalSelectedQuantity += item.quantity
                    }
                }
                val maxAllowed = menuItemComponent.maximum
                val limitReached = (selected && (totalSelectedQuantity >= maxAllowed))
                if (limitReached) {
                    val errorMessage: String? =
                        (AppUtils.getLocalizedString(menuItemComponent.name) + " " + SessionStore.getInstance().translateOrDefault("modifier_limit_reached", "Options limit reached"))
                    _errorMessageLiveData.setValue(errorMessage)
                }
                else {
                    for (item in menuItemComponent.items) {
                        val isClickedItem = item.id == componentModifierItem.id

                        if (isClickedItem) {
                            item.selected = selected

                            if (!selected) {
                                // Deselecting sets the tapped object's quantity back to 1.
                                componentModifierItem.quantity = 1
                            }
                        }
                    }
                }
            }
            // The edited component is stored for pricing at its position; when loadComboComponents
            // has built no map for selectedComboIndex, the safe call stores nothing.
            comboComponentsByIndex[selectedComboIndex]?.put(position, menuItemComponent)

            publishComponentState(menuItemComponent, componentModifierItem)
        }
    }

    /**
     * Updates the quantity shown for the currently tapped combo-component item.
     */
    fun updateComponentQuantity(
        menuItemComponent: MenuItemComponents,
        componentModifierItem: ComponentModifierItem,
        position: Int,
        increase: Boolean
    ) {
        // Increasing passes three checks in order: the item's own maximum, the component total via
        // isComponentAtMaximum, and a recount of the selected quantities against the maximum.
        if (increase) {
            // When the item is already at its own maximum, the else branch publishes the
            // "modifier_maximum_limit" translation instead.
            val shouldIncrease = (componentModifierItem.quantity < componentModifierItem.maximum)

            if (shouldIncrease) {
                val totalSelectedQuantity =
                    sumSelectedQuantities(menuItemComponent.items)

                // True when the selected total is at or above the maximum: with a maximum of 3 and
                // a total of 3, 2 < 3 holds, so the limit message is shown.
                if (isComponentAtMaximum(totalSelectedQuantity, menuItemComponent)) {
                    _errorMessageLiveData.setValue(
                        AppUtils.getLocalizedString(menuItemComponent.name) + " " + SessionStore.getInstance().translateOrDefault("modifier_limit_reached", "Options limit reached")
                    )
                } else {

                    // Verify the item can take one more and is found in the component
                    val shouldIncrement =
                        (componentModifierItem.maximum >= componentModifierItem.quantity + 1)

                    if (shouldIncrement) {
                        val item =
                            menuItemComponent.items.firstOrNull { it.id == componentModifierItem.id }

                        if (item != null) {
                            val matchesSelected = (item.id == componentModifierItem.id)

                            if (matchesSelected) {
                                var used = 0
                                for (modifierItem in menuItemComponent.items) {
                                    used += if (modifierItem.selected) modifierItem.quantity else 0
                                }
                                val canIncrease = (used < menuItemComponent.maximum)
                                if (canIncrease) {
                                    val wasSelected = item.selected

                                    // A first tap on an unselected item with quantity 1 selects it
                                    // and keeps quantity 1; after that, each tap adds one.
                                    if (wasSelected || (item.quantity > 1)) {
                                        item.quantity++
                                    } else {
                                        item.quantity = 1
                                    }

                                    if (!wasSelected) {
                                        item.selected = true
                                    }
                                }
                            }
                        }
                    } else {
                        _errorMessageLiveData.setValue(
                            AppUtils.getLocalizedString(menuItemComponent.name) + " " + SessionStore.getInstance()
                                .translateOrDefault(
                                    "modifier_limit_reached",
                                    "Options limit reached"
                                )
                        )
                    }
                }
            } else {
                _errorMessageLiveData.setValue(
                    SessionStore.getInstance().translate("modifier_maximum_limit")
                )
            }


            // The component is stored and republished even after a limit message, so the screen
            // always shows the current state.
            comboComponentsByIndex[selectedComboIndex]?.put(position, menuItemComponent)

            publishComponentState(menuItemComponent, componentModifierItem)
        } else {
            // Decrease path: the quantity check reads the passed object, while the changes go to
            // the matching entry in the component's list.
            val item =
                menuItemComponent.items.firstOrNull { it.id == componentModifierItem.id }
            val shouldDecrease = (componentModifierItem.quantity == 1)

            // At quantity 1, the item is deselected instead of dropping to 0 (only when the found
            // entry == the passed item), and all its modifier selections are cleared with
            // quantities set to 0.
            if (shouldDecrease) {
                val itemMatches = ((item != null) && (item == componentModifierItem))

                if (itemMatches && item != null) {
                    item.selected = false

                    val hasMods =
                        if ((item.modifierGroups.size > 0)) true else false

                    if (hasMods) {
                        for (group in item.modifierGroups) {
                            for (groupItem in group.modifierItems) {
                                groupItem.attributes.quantity = 0
                                groupItem.attributes.isSelected = false
                            }
                        }
                    }
                }
            } else {
                // Above 1 the quantity goes down by one, and reaching 0 also deselects the item.
                if (item != null) {
                    item.quantity--

                    if (item.quantity == 0) {
                        item.selected = false
                    }
                }
            }
            comboComponentsByIndex[selectedComboIndex]?.put(position, menuItemComponent)

            publishComponentState(menuItemComponent, componentModifierItem)
        }
    }

    /**
     * Updates the quantity shown for the currently tapped modifier item.
     */
    fun updateModifierQuantity(modifierGroup: ModifierGroup, modifierItem: ModifierItem, increase: Boolean) {
        // Increase path for a modifier: the item's own maximum is checked, then the group total,
        // then the item total after one more.
        if (increase) {
            val initialQuantity = modifierItem.attributes.quantity

            val shouldIncrease = (initialQuantity < modifierItem.attributes.maximum)

            if (shouldIncrease) {
                val selectedItems =
                    selectedModifierQuantity(modifierGroup.modifierItems)

                // Rejects when the selected total already reaches the group maximum: with a
                // maximum of 4 and 4 selected, 3 < 4 holds and the limit message is published.
                val groupMaximum = modifierGroup.attributes.maximum - 1

                val limitReached = (groupMaximum < selectedItems)
                if (limitReached) {
                    _errorMessageLiveData.setValue(
                        modifierGroup.attributes.name + " " + SessionStore.getInstance().translateOrDefault("modifier_limit_reached", "Options limit reached")
                    )
                    return
                }

                // Compares the item maximum with what addQuantity gives when started from 1, and
                // returns without publishing state when it is exceeded.
                val itemQuantityLimitReached = (modifierItem.attributes.maximum < OrderItemUtils.addQuantity(modifierItem, 1))
                if (itemQuantityLimitReached) {
                    _errorMessageLiveData.setValue(
                        modifierGroup.attributes.name + " " + SessionStore.getInstance().translateOrDefault("modifier_limit_reached", "Options limit reached")
                    )
                    return
                }

                val item =
                    modifierGroup.modifierItems.firstOrNull { it.id == modifierItem.id }

                if (item != null) {
                    val matchesSelected = (item.id == modifierItem.id)
                    if (matchesSelected) {
                        // Marks the item as showing a quantity. The following count uses this
                        // flag, not isSelected.
                        modifierItem.attributes.isShouldShowQuantity = true

                        var used = 0
                        for (modifier in modifierGroup.modifierItems) {
                            if (modifier.attributes.isShouldShowQuantity) {
                                used = OrderItemUtils.addQuantity(modifier, used)
                            }
                        }

                        val canIncrease = (used < modifierGroup.attributes.maximum)

                        if (canIncrease) {
                            val wasSelected = modifierItem.attributes.isSelected

                            // Same first-tap rule as for components: an unselected item at
                            // quantity 1 is just selected; otherwise its quantity goes up by one.
                            if (wasSelected || modifierItem.attributes.quantity > 1) {
                                modifierItem.attributes.quantity =
                                    modifierItem.attributes.quantity + 1
                            } else {
                                modifierItem.attributes.quantity = 1
                            }

                            if (!wasSelected) {
                                modifierItem.attributes.isSelected = true
                            }
                        }
                    }
                }

                // The count is redone after the change. When it reaches the group maximum, every
                // item is marked as interacted, and the exceeds flag is set on the items that show
                // a quantity or are selected and cleared on the others.
                var used = 0

                for (modifier in modifierGroup.modifierItems) {
                    if (modifier.attributes.isShouldShowQuantity) used =
                        OrderItemUtils.addQuantity(modifier, used)
                }

                val limitReachedAfter = (used >= modifierGroup.attributes.maximum)
                if (limitReachedAfter) for (modifierItem2 in modifierGroup.modifierItems) {
                    modifierItem2.attributes.setModifierItemInteraction(true)
                    modifierItem2.attributes.setModifierItemQuantityExceedsMaximum(
                        modifierItem2.attributes.isShouldShowQuantity || modifierItem2.attributes.isSelected
                    )
                }
            } else {
                // At the item's own maximum, only the message is published, and the return skips
                // publishModifierState.
                _errorMessageLiveData.setValue(
                    SessionStore.getInstance().translate("modifier_maximum_limit")
                )
                return
            }
        } else {
            val groupMaximum = modifierGroup.attributes.maximum
            val selectedModifiers = modifierGroup.modifierItems
            val selectedItem = selectedModifiers.firstOrNull { it.id == modifierItem.id }
            // At quantity 1, a decrease deselects the item and hides its quantity instead of going
            // to 0.
            val shouldClearSelection = (modifierItem.attributes.quantity == 1)
            if (shouldClearSelection) {
                if ((selectedItem != null) && Objects.equals(
                        selectedItem.id, modifierItem.id
                    )
                ) {
                    modifierItem.attributes.isSelected = false
                    modifierItem.attributes.isShouldShowQuantity = false

                    // When the group is below its maximum again, the interaction and exceeds flags
                    // are cleared on the other items, but only where both the item's and the
                    // group's maximum are above 1.
                    val selectedCount: Int =
                        MenuHelper.countSelectedModifiers(modifierGroup)

                    if (selectedCount < groupMaximum) {

                        for (groupItem in modifierGroup.modifierItems) {
                            val shouldDeactivate =
                                !(groupItem.attributes.maximum <= 1) && !(groupMaximum <= 1) && !(groupItem.id == selectedItem.id) && !modifierItem.attributes.isSelected

                            if (shouldDeactivate) {
                                groupItem.attributes.setModifierItemQuantityExceedsMaximum(false)
                                groupItem.attributes.setModifierItemInteraction(false)
                            }
                        }
                    }
                }
            } else {
                // Above 1, the quantity goes down by one and the shown quantities are counted
                // again; once below the maximum, the flags are cleared on every item the user has
                // touched.
                modifierItem.attributes.quantity = modifierItem.attributes.quantity - 1

                var used = 0
                for (modifier in modifierGroup.modifierItems) {
                    if (modifier.attributes.isShouldShowQuantity) used =
                        OrderItemUtils.addQuantity(modifier, used)
                }

                val limitNotReached = (used < modifierGroup.attributes.maximum)

                if (limitNotReached) for (modifierItem2 in modifierGroup.modifierItems) {
                    if (modifierItem2.attributes.hasUserInteractedWithModifierItem()) {
                        modifierItem2.attributes.setModifierItemQuantityExceedsMaximum(false)
                        modifierItem2.attributes.setModifierItemInteraction(false)
                    }
                }

                // Reaching 0 by decreasing also deselects the item.
                if (modifierItem.attributes.quantity == 0) {
                    modifierItem.attributes.isSelected = false
                }
            }
        }

        // Publishes on every path except the early returns of the increase branch.
        publishModifierState(modifierGroup, modifierItem)
    }

    /**
     * Sends the same free-allowance signals as recalculateTotals, but for every visible group and
     * without pricing. setValue delivers each Pair to active observers one after another.
     */
    fun updateFreeModifierState(menuItem: MenuItem) {
        for (modifierGroup in menuItem.modifierGroups) {
            val initialValue = (modifierGroup.attributes.visibilityConfig
                ?: null)?.initialValue
            val shouldHide = initialValue.equals("hidden", ignoreCase = true)
            if (shouldHide) continue

            // indexOf uses equals, so of two equal groups both get the first one's index.
            val groupIndex = menuItem.modifierGroups.indexOf(modifierGroup)

            val freeModifiers = (modifierGroup.attributes.freeModifiersCount == 0)
            if (freeModifiers) {
                _freeModifierLiveData.setValue(Pair(true, groupIndex))
            } else {
                var freeCount = 0

                for (modifierItem in modifierGroup.modifierItems) {
                    if (modifierItem.attributes.isSelected && modifierGroup.attributes.freeModifiersCount > 0 && freeCount < modifierGroup.attributes.freeModifiersCount) {
                        val addQuantity =
                            OrderItemUtils.addQuantity(modifierItem, freeCount)
                        if (addQuantity < modifierGroup.attributes.freeModifiersCount) {
                            val shouldUpdate = (groupIndex >= 0)
                            if (shouldUpdate) {
                                _freeModifierLiveData.setValue(Pair(false, groupIndex))
                            }
                            freeCount = OrderItemUtils.addQuantity(modifierItem, freeCount)
                        } else {
                            val shouldUpdate = (groupIndex >= 0)
                            if (shouldUpdate) {
                                _freeModifierLiveData.setValue(Pair(true, groupIndex))
                            }
                            freeCount = modifierGroup.attributes.freeModifiersCount
                        }
                    }
                }

                val groupMatches = (groupIndex == menuItem.modifierGroups.indexOf(modifierGroup))

                val shouldResetFreeState =
                    (freeCount == 0) && (modifierGroup.attributes.freeModifiersCount > 0) && (groupIndex >= 0) && groupMatches

                if (shouldResetFreeState) {
                    _freeModifierLiveData.setValue(Pair(false, groupIndex))
                }
            }
        }
    }

    /**
     * Every path ends either with the builder launched or with an empty combo list, so the screen
     * always gets an answer.
     */
    fun loadComboComponents() {
        val currentMenuItem: MenuItem? = selectedMenuItem
        if (currentMenuItem != null) {
            if (currentMenuItem.combo.size > 0) {
                if (comboSelectionEnabled) {
                    // Map every combo's non-empty components by their position
                    var idx = 0
                    // A map is built for every combo, including combos with no components, which
                    // get an empty map.
                    for (combo in currentMenuItem.combo) {
                        val componentMap = hashMapOf<Int, MenuItemComponents>()
                        var index = 0
                        combo.components?.forEach { comp ->
                            if (comp.items.isNotEmpty()) {
                                componentMap[index] = comp
                            }
                            index++
                        }
                        comboComponentsByIndex[idx] = componentMap
                        idx++
                    }
                }

                // Prepare the selected combo's components
                val selectedCombo = currentMenuItem.combo.get(
                    selectedComboIndex
                )
                // The lookup above needs selectedComboIndex to be a valid position in combo,
                // because get throws otherwise.
                val selectedComponents = selectedCombo?.components
                // The builder works on a JSON deep copy, so its edits do not change the menu's own
                // component objects.
                val copiedComponents =
                    if (selectedComponents != null) copyList(MenuItemComponents::class.java, selectedComponents) else null
                if (copiedComponents != null) {
                    // Each row keeps its original position, so it lines up with the inner keys of
                    // comboComponentsByIndex even when empty components are skipped.
                    val filtered = ArrayList<MenuItemComponentItem>()
                    copiedComponents.forEachIndexed { idx, c ->
                        if (c.items.isNotEmpty()) {
                            val menuItemComponentItem = MenuItemComponentItem(idx, c)
                            filtered.add(
                                menuItemComponentItem
                            )
                        }
                    }
                    // The application id is read here and passed to the builder.
                    val currentUserId =
                        SessionStore.getInstance().getApplication().getId()
                    // On this path no combo list is set here; the builder runs inside
                    // launchWithLoading.
                    launchWithLoading(
                        { MenuItemOptionsBuilder(ArrayList<MenuItemComponentItem?>(filtered), this, currentUserId).build() }
                    )
                } else {
                    // No component list: the screen gets an empty list.
                    _comboListLiveData.setValue(ArrayList())
                }
            } else {
                _comboListLiveData.setValue(ArrayList())
            }
        } else {
            _comboListLiveData.setValue(ArrayList())
        }
    }

    companion object {
        /** True when some group is optional or a required group has a selection. */
        @JvmStatic
        fun hasSelectedModifiers(modifierGroups: List<ModifierGroup?>): Boolean =
            hasSelectedInRequiredGroups(ArrayList(modifierGroups))

        /** Price times quantity of the selected modifiers of all groups. */
        @JvmStatic
        fun getModifiersPrice(modifierGroups: List<ModifierGroup?>): Double =
            sumSelectedModifierPrices(ArrayList(modifierGroups))

        // Sums price times quantity of the selected modifier items of all groups
        @JvmStatic
        fun sumSelectedModifierPrices(modifierGroups: ArrayList<ModifierGroup?>): Double {
            // Sums price × quantity over the selected items; a null entry in the list throws
            // because of the !!.
            var totalPrice = 0.0
            for (modifierGroup in modifierGroups) {
                for (selectedItem in modifierGroup!!.modifierItems) {
                    if (selectedItem.attributes.isSelected) {
                        totalPrice += selectedItem.attributes.price * selectedItem.attributes.quantity
                    }
                }
            }
            return totalPrice
        }

        // True when any group is optional or any required group has a selected modifier
        @JvmStatic
        fun hasSelectedInRequiredGroups(modifierGroups: ArrayList<ModifierGroup?>): Boolean {
            // Adds the selected items of each required group and 1 for each optional group.
            // Required-only groups with nothing selected give 0, so false; an empty list also
            // gives false; one optional group alone gives true.
            var requiredGroupCount: Int = 0
            for (modifierGroup in modifierGroups) {
                if (modifierGroup!!.attributes.minimum >= 1) {
                    requiredGroupCount += modifierGroup.modifierItems.filter {
                        it.attributes.isSelected
                    }.size
                } else {
                    requiredGroupCount++
                }
            }
            return requiredGroupCount > 0
        }

        // Records the selected component item, or preselects the first one when exactly one is required
        @JvmStatic
        fun selectDefaultComponentItem(
            model: MenuItemDetailViewModel,
            menuItemComponent: MenuItemComponents
        ): MutableList<ComponentModifierItem> {
            // The first selected item wins: its position is recorded and the search stops.
            var hasSelectedItem = false
            for ((defaultIndex, componentModifierItem) in menuItemComponent.items.withIndex()) {
                if (componentModifierItem.selected) {
                    model.selectedComponentIndexById.put(menuItemComponent.id, defaultIndex)
                    hasSelectedItem = true
                    break
                }
            }

            // Preselection happens only when nothing is selected and exactly one item is required;
            // a minimum of 2 preselects nothing.
            val shouldPreselectRequiredItem = !hasSelectedItem && (menuItemComponent.minimum == 1)

            if (shouldPreselectRequiredItem) {
                if (menuItemComponent.items.isNotEmpty()) {
                    menuItemComponent.items.get(0).selected = true
                    menuItemComponent.items.get(0).quantity = 1
                    model.selectedComponentIndexById.put(menuItemComponent.id, 0)
                }
            }
            // The component's own list is returned, including any change made above.
            return menuItemComponent.items
        }

        // Validate combo selections meet minimum rules for combo components and modifiers; true when one is not met
        @JvmStatic
        fun validateComboMinimums(model: MenuItemDetailViewModel, currentItem: MenuItem): Boolean {
            // Returns true when a minimum is not met, after publishing a message for the first
            // failing component or modifier group; false means everything passes.
            if (currentItem.isCombo) {
                var selectedIndex = 0
                var index = 0
                val sizesIterator = OrderItemUtils.sizesIterator(
                    currentItem
                )
                while (sizesIterator.hasNext()) {
                    // No break: if several sizes are selected, the last one decides the position;
                    // if none is, it stays 0.
                    if (sizesIterator.next().attributes.isSelected) selectedIndex = index
                    index++
                }

                if (currentItem.isCombo) {
                    val componentMap: HashMap<Int, MenuItemComponents>? = model.comboComponentsByIndex.get(
                        selectedIndex
                    )
                    val components: List<MenuItemComponents> = componentMap?.values?.toList() ?: ArrayList()
                    for (menuItemComponent2 in components) {
                        val totalQty =
                            menuItemComponent2.items.filter { it.selected }.sumOf { it.quantity }

                        // Example: a component with minimum 2 and one selected unit fails, and (x)
                        // and (y) in the message become 2 and the component name.
                        val hasMin = (totalQty >= menuItemComponent2.minimum)

                        if (!hasMin) {
                            val message = "${
                                GeneralUtils.getTranslatedChecked(
                                    key = "modifier_minimum_limit",
                                    fallback = "Minimum number of extras (x) not reached for (y)",
                                    valueName = "getTranslations(...)"
                                ).replace("(x)", menuItemComponent2.minimum.toString())
                            }"

                            model._errorMessageLiveData.setValue(
                                message.replace(
                                    "(y)", "${AppUtils.getLocalizedString(menuItemComponent2.name) ?: ""}"
                                )
                            )

                            return true
                        }

                        // Only selected component items that have modifier groups are checked for
                        // modifier minimums.
                        val componentModifierItems = menuItemComponent2.items.filter {
                            it.selected && it.modifierGroups.isNotEmpty()
                        }

                        for (componentModifierItem in componentModifierItems) {
                            for (modifierGroup in componentModifierItem.modifierGroups) {
                                // Selected modifier quantities are folded through addQuantity,
                                // starting from 0, and compared with the group's minimum.
                                val selectedModifierQuantity = modifierGroup.modifierItems.filter {
                                    it.attributes.isSelected
                                }.fold(0) { acc, it ->
                                    OrderItemUtils.addQuantity(
                                        it, acc
                                    )
                                }

                                val hasModifierMin =
                                    (selectedModifierQuantity >= modifierGroup.attributes.minimum)

                                if (!hasModifierMin) {
                                    val message = "${
                                        GeneralUtils.getTranslatedChecked(
                                            key = "modifier_minimum_limit",
                                            fallback = "Minimum number of extras (x) not reached for (y)",
                                            valueName = "getTranslations(...)"
                                        ).replace("(x)", modifierGroup.attributes.minimum.toString())
                                    }"

                                    model._errorMessageLiveData.setValue(
                                        message.replace(
                                            "(y)", modifierGroup.attributes.name
                                        )
                                    )

                                    return true
                                }
                            }
                        }
                    }
                    // Reached when every component and every nested group meets its minimum.
                    return false
                }
            }

            return false
        }

        // Requests the modifier groups for the given ids; the returned list is filled by the callback
        @JvmStatic
        fun fetchItemsForKeys(
            model: MenuItemDetailViewModel,
            cacheKey: String,
            pendingComponentIds: HashMap<String?, Any?>
        ): LinkedList<ModifierGroup?> {
            // The list is returned at once; entries are added only inside the fetchModifierGroups
            // callback, so it holds them only after that callback has run.
            val refreshedGroups = LinkedList<ModifierGroup?>()
            // The request uses the map's keys, with null keys dropped.
            val ids = pendingComponentIds.keys.filterNotNull().toTypedArray()

            (model.menuRepository as MenuItemLoader).fetchModifierGroups(
                cacheKey, ids
            ) { rows -> val response = rows.map { toModifierGroup(it) }
                if (response != null) {
                    var cachedComponentPosition: Int? = 0
                    for (updatedGroup in response) {
                        // Groups whose enabled value is not 1 are neither returned nor cached.
                        if (updatedGroup!!.attributes.enabled != 1) continue

                        // return@forEachIndexed only moves on to the next value, so the position
                        // ends up as the last value equal to the group's id.
                        pendingComponentIds.values.forEachIndexed { index2, any ->
                            if (updatedGroup.id == any.toString()) cachedComponentPosition = index2

                            return@forEachIndexed
                        }

                        refreshedGroups.add(updatedGroup)
                        // The group is cached under the map value at that position.
                        model.modifierGroupCache.put(
                            pendingComponentIds.values.toList()[cachedComponentPosition!!].toString(),
                            updatedGroup
                        )
                    }
                    return@fetchModifierGroups
                } else {
                    return@fetchModifierGroups
                }
            }

            return refreshedGroups
        }

        // Total quantity of the selected component items
        @JvmStatic
        fun sumSelectedQuantities(componentModifierItem: List<ComponentModifierItem>): Int {
            // Adds the quantities of the selected items only; an empty list gives 0.
            var totalQuantity = 0
            for (item in componentModifierItem) {
                if (item.selected) {
                    totalQuantity += item.quantity
                }
            }
            return totalQuantity
        }

        /**
         * True as soon as one item in the group is selected; a group with no items gives false.
         */
        @JvmStatic
        fun hasSelectedModifier(modifierGroup: ModifierGroup): Boolean {
            for (modifierItem in modifierGroup.modifierItems) {
                if (modifierItem.attributes.isSelected) {
                    return true
                }
            }
            return false
        }

        /**
         * Same as quantity >= maximum for integers: maximum 3, quantity 3 gives true.
         */
        @JvmStatic
        fun isComponentAtMaximum(quantity: Int, menuItemComponents: MenuItemComponents): Boolean {
            return menuItemComponents.maximum - 1 < quantity
        }

        // Total quantity of the selected modifier items
        @JvmStatic
        fun selectedModifierQuantity(modifierItems: List<ModifierItem>): Int {
            // Starts from 0 and passes the running count through addQuantity for each selected
            // item.
            var quantity = 0
            for (modifierItem in modifierItems) {
                if (modifierItem.attributes.isSelected) {
                    quantity = OrderItemUtils.addQuantity(modifierItem, quantity)
                }
            }
            return quantity
        }
    }
}

/** A deep copy of the list (through JSON), so editing the copy leaves the menu's objects as they were. */
fun <T> copyList(type: Class<T>, list: List<T>): List<T> =
    GsonProvider.getGson().fromJson(
        GsonProvider.getGson().toJson(list),
        TypeToken.getParameterized(List::class.java, type).type
    )

/** A stored modifier group row as the menu's ModifierGroup (in the app's language). */
private fun toModifierGroup(row: ModifierGroupDb): ModifierGroup {
    // The stored row keeps the group as JSON in data, which is parsed into the CDN model first.
    val cdn = GsonProvider.getGson().fromJson(row.data, ModifierGroupCdn::class.java)
    // Runs on the parsed object before the conversion reads it.
    MenuHelper.parseCdnCustomField(cdn)
    // The conversion uses the language tag held by DynamicHolder.
    return ModifierGroupCdn.convert(cdn, DynamicHolder.getInstance().languageTag)
}
