package app.cart

import adapters.ModifierListAdapter
import app.api.SoloApi
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import com.zenmefen.menuitem.viewmodel.MenuItemDetailViewModel
import com.zenmefen.model.modifiers.ModifierGroupAdapterItem
import com.zenmefen.model.modifiers.ModifierItemAdapterItem
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderType
import app.menuitem.cart.MenuCategoryLoader
/* Left out of the build (README): unreached case; its names (lambdas.EntryFilter kind 27, predicates.FunctionPredicate) match no project or served class.
import lambdas.EntryFilter
import predicates.FunctionPredicate
*/
import app.menu.util.OrderItemUtils
import functions.ActionWrapper as ActionConsumer
import java.util.ArrayList
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import kotlin.Triple
import app.cart.ui.OrderTypeMappings as OrderTypeSwitchMapAll

/**
 * id selects the operation in invoke, and name and value are cast to different types for each id.
 * id 0 expects a CartPresenter and a Campaign, id 1 a ModifierListAdapter and a Triple, and any other
 * id a MenuItemDetailViewModel and a String.
 */
class OrderSubmitter(
    @JvmField val id: Int,
    @JvmField val name: Any?,
    @JvmField val value: Any?,
    @JvmField val flag: Boolean,
) : Function1<Any?, Any?> {
    /** The order submission (id 0) for a campaign, as CampaignRefreshTask builds it. */
    constructor(presenter: CartPresenter, campaign: Campaign, flag: Boolean) : this(0, presenter, campaign, flag)

    /**
     * Always builds the item-selection variant (id 2); flag becomes the upsell marker.
     */
    constructor(flag: Boolean, target: MenuItemDetailViewModel, value: String) : this(2, target, value, flag)

    override fun invoke(input: Any?): Any? = when (id) {
        0 -> submitOrder(input)
/* Left out of the build (README): unreached case; its names (lambdas.EntryFilter kind 27, predicates.FunctionPredicate) match no project or served class.
        1 -> mergeModifierVisibility(input)
*/
        else -> selectMenuItem(input)
    }

    private fun submitOrder(input: Any?): Any? {
        val presenter = name as CartPresenter
        val campaign = value as Campaign
        val menuItems = input as ArrayList<MenuItem>
        val currentUser = SessionStore2.getInstance().customer
        val concept = SessionStore.getInstance().concept
        val orderType = SessionStore.getInstance().orderStore
        presenter.cartItems = menuItems
        val subTotal = presenter.calculateSubtotal()
        var deliveryFeeRaw = concept.getDeliveryCharge()
        try {
            val minimumOrderAmountFreeDelivery = concept.getMinimumOrderAmountFreeDelivery()
            // A minimum of 0.0 means no free-delivery threshold. Example: with a minimum of 50 and
            // a subtotal of 60, the special delivery price replaces the delivery charge. If a
            // concept getter throws, the plain delivery charge is kept.
            if (minimumOrderAmountFreeDelivery != 0.0 && subTotal >= minimumOrderAmountFreeDelivery) {
                deliveryFeeRaw = concept.getSpecialDeliveryPrice()
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        val orderJson = JsonObject()
        if (currentUser != null) {
            orderJson.addProperty("customer", currentUser.getId())
        }
        orderJson.addProperty("campaign-id", campaign.getId())
        orderJson.addProperty("source", "Android")
        orderJson.addProperty("notes", SessionStore.getInstance().cartNotes)
        orderJson.addProperty("subtotal", OrderItemUtils.formatDouble(arrayOf<Any?>(subTotal), 1, Locale.ENGLISH, "%.2f"))
        val discountRaw = 0.0
        var afterDiscount = subTotal - discountRaw
        // The discount is capped at the subtotal. Example: a subtotal of 8 with a discount of 10
        // leaves 0 after discount and sends 8 as the discount.
        val discountForJson = if (afterDiscount < 0.0) {
            afterDiscount = 0.0
            subTotal
        } else {
            discountRaw
        }
        orderJson.addProperty("discount", OrderItemUtils.formatDouble(arrayOf<Any?>(discountForJson), 1, Locale.ENGLISH, "%.2f"))
        var deliveryFee = deliveryFeeRaw
        val type = SessionStore.getInstance().orderType
        // A null order type maps to -1 and lands in the else branch, so submitting without an
        // order type throws NoWhenBranchMatchedException before any request is made.
        when (if (type == null) -1 else OrderTypeSwitchMapAll.`$SwitchMap$com$ixravel$solosdk$api$models$objects$OrderType`[type.ordinal]) {
            3 -> {
                orderJson.addProperty("type", "eat-in")
                if (orderType != null) {
                    orderJson.addProperty("location", orderType.getId())
                }
                deliveryFee = 0.0
            }
            1 -> {
                // When the application also offers dine-in, a pickup order is labelled "to-go"
                // rather than "pickup".
                if (SessionStore.getInstance().application.getAttributes().getOrderTypes().contains(OrderType.DINE_IN)) {
                    orderJson.addProperty("type", "to-go")
                } else {
                    orderJson.addProperty("type", "pickup")
                }
                if (orderType != null) {
                    orderJson.addProperty("location", orderType.getId())
                }
                deliveryFee = 0.0
            }
            // Delivery is the only branch that keeps the delivery fee; every other type sets it to
            // 0.0.
            4 -> {
                orderJson.addProperty("type", "deliver")
                val address = SessionStore.getInstance().orderAddress
                if (address != null) {
                    orderJson.addProperty("address", address.getId())
                }
            }
            2 -> {
                orderJson.addProperty("type", "drive-thru")
                if (SessionStore.getInstance().orderStore != null) {
                    orderJson.addProperty("location", SessionStore.getInstance().orderStore.getId())
                }
                deliveryFee = 0.0
            }
            // The type is written only when a elvetro car is set. Without one, the order goes out
            // with a location but no type.
            5 -> {
                if (SessionStore.getInstance().orderStore != null) {
                    orderJson.addProperty("location", SessionStore.getInstance().orderStore.getId())
                }
                if (SessionStore.getInstance().elvetroCar != null) {
                    orderJson.addProperty("type", "elvetro")
                    orderJson.addProperty("car-id", SessionStore.getInstance().elvetroCar.id)
                }
                deliveryFee = 0.0
            }
            // This order type sends neither a type nor a location.
            6 -> {
                deliveryFee = 0.0
            }
            else -> throw NoWhenBranchMatchedException()
        }
        var calc = afterDiscount + deliveryFee + 0.0
        // The English locale keeps the decimal separator a period, so the formatted text parses
        // back to a double. Example: 12.3456 becomes 12.35.
        calc = String.format(Locale.ENGLISH, "%.2f", calc).toDouble()
        if (calc < 0.0) {
            calc = 0.0
        }
        orderJson.addProperty("total", calc)
        val itemsArray = JsonArray()
        var userDiscountId: String? = null
        // A discount user id is looked up only when a store is chosen; otherwise item prices are
        // requested with null.
        if (SessionStore.getInstance().orderStore != null) {
            userDiscountId = OrderItemUtils.currentUserId()
        }
        val allItems = ArrayList(menuItems)
        try {
            if (SessionStore.getInstance().couponMenuItem != null) {
                val coupon = SessionStore.getInstance().couponMenuItem
                coupon.setPromo(true)
                allItems.add(coupon)
            }
            if (SessionStore.getInstance().campaignPromotionMenuItem != null) {
                val camp = SessionStore.getInstance().campaignPromotionMenuItem
                camp.setPromo(true)
                allItems.add(camp)
            }
        } catch (e3: Exception) {
            e3.printStackTrace()
        }
        // Every promo item is skipped, including the coupon and campaign promotion items appended
        // above, so those never reach the items array.
        for (item in allItems) {
            if (item.isPromo) {
                continue
            }
            val itemObj = JsonObject()
            val itemModifiers = JsonArray()
            val itemIngredients = JsonArray()
            itemObj.addProperty("id", item.getId())
            itemObj.addProperty("price", OrderItemUtils.formatDouble(arrayOf<Any?>(item.getPrice(userDiscountId)), 1, Locale.ENGLISH, "%.2f"))
            itemObj.addProperty("quantity", item.getAttributes().getQuantity())
            itemObj.addProperty("is-reorder", item.getAttributes().isReorder())
            itemObj.addProperty("is-promotion", item.isPromo())
            itemObj.addProperty("notes", item.getAttributes().getNotes())

            // The index of the last selected size picks the combo configuration below.
            var comboIndex = 0
            var sizeIndex = 0
            for (size in item.getSizes().modifierItems) {
                if (size.getAttributes().isSelected()) {
                    val sizeObj = JsonObject()
                    sizeObj.addProperty("id", size.getId())
                    OrderItemUtils.addPriceAndQuantity(sizeObj, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.modifierPrice(size)), 1, Locale.ENGLISH, "%.2f"), size, "quantity")
                    itemModifiers.add(sizeObj)
                    comboIndex = sizeIndex
                }
                sizeIndex++
            }
            val drinkIt = OrderItemUtils.drinksIterator(item)
            while (drinkIt.hasNext()) {
                val drink = drinkIt.next() as ModifierItem
                if (drink.getAttributes().isSelected()) {
                    val dObj = JsonObject()
                    dObj.addProperty("id", drink.getId())
                    OrderItemUtils.addPriceAndQuantity(dObj, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.modifierPrice(drink)), 1, Locale.ENGLISH, "%.2f"), drink, "quantity")
                    itemModifiers.add(dObj)
                }
            }
            val friesIt = OrderItemUtils.friesIterator(item)
            while (friesIt.hasNext()) {
                val fries = friesIt.next() as ModifierItem
                if (fries.getAttributes().isSelected()) {
                    val fObj = JsonObject()
                    fObj.addProperty("id", fries.getId())
                    OrderItemUtils.addPriceAndQuantity(fObj, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.modifierPrice(fries)), 1, Locale.ENGLISH, "%.2f"), fries, "quantity")
                    itemModifiers.add(fObj)
                }
            }
            for (group in item.getModifierGroups()) {
                val vc = group.attributes.getVisibilityConfig()
                // A group whose initial visibility is "hidden", in any letter case, contributes
                // nothing, even when it has selected items.
                if (vc != null && vc.getInitialValue() != null && vc.getInitialValue().equals("hidden", ignoreCase = true)) {
                    continue
                }
                // count is the free quantity already used in this group. It carries across
                // selected items in list order, so earlier items use up the free allowance first.
                var count = 0
                for (mi in group.modifierItems) {
                    if (mi.getAttributes().isSelected()) {
                        var entryFree: JsonObject? = null
                        var entryPaid: JsonObject? = null
                        // Free modifiers go out at zero price; quantity beyond the free count gets a priced entry.
                        if (group.attributes.getFreeModifiersCount() > 0 && count < group.attributes.getFreeModifiersCount()) {
                            val totalQty = OrderItemUtils.addQuantity(mi, count)
                            if (totalQty <= group.attributes.getFreeModifiersCount()) {
                                count = OrderItemUtils.addQuantity(mi, count)
                                entryFree = JsonObject()
                                entryFree.addProperty("id", mi.getId())
                                entryFree.addProperty("price", 0)
                                entryFree.addProperty("quantity", mi.getAttributes().getQuantity())
                            } else {
                                // Worked example: with a free count of 3 and totalQty 5, paidQty
                                // is 2, so an item of quantity 4 goes out as one entry of 2 at
                                // price 0 and one entry of 2 at its modifier price. count is then
                                // pinned at the free limit, so later items in the group take the
                                // paid branch.
                                val paidQty = totalQty - group.attributes.getFreeModifiersCount()
                                count = group.attributes.getFreeModifiersCount()
                                entryFree = JsonObject()
                                entryFree.addProperty("id", mi.getId())
                                entryFree.addProperty("price", 0)
                                entryFree.addProperty("quantity", mi.getAttributes().getQuantity() - paidQty)
                                entryPaid = JsonObject()
                                entryPaid.addProperty("id", mi.getId())
                                entryPaid.addProperty("price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.modifierPrice(mi)), 1, Locale.ENGLISH, "%.2f"))
                                entryPaid.addProperty("quantity", paidQty)
                            }
                        } else {
                            entryPaid = JsonObject()
                            entryPaid.addProperty("id", mi.getId())
                            OrderItemUtils.addPriceAndQuantity(entryPaid, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.modifierPrice(mi)), 1, Locale.ENGLISH, "%.2f"), mi, "quantity")
                        }
                        if (entryFree != null) itemModifiers.add(entryFree)
                        if (entryPaid != null) itemModifiers.add(entryPaid)
                    }
                }
            }
            // Every entry here is sent, with no check on whether it is selected.
            for (mi in item.getModifierItems()) {
                val mObj = JsonObject()
                mObj.addProperty("id", mi.getId())
                OrderItemUtils.addPriceAndQuantity(mObj, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.modifierPrice(mi)), 1, Locale.ENGLISH, "%.2f"), mi, "quantity")
                itemModifiers.add(mObj)
            }
            for (mi in item.getIngredients()) {
                // Only ingredients that are not selected are listed.
                if (!mi.getAttributes().isSelected()) {
                    val iObj = JsonObject()
                    iObj.addProperty("id", mi.getId())
                    iObj.addProperty("price", OrderItemUtils.formatDouble(arrayOf<Any?>(mi.getAttributes().getPrice()), 1, Locale.ENGLISH, "%.2f"))
                    iObj.addProperty("quantity", mi.getAttributes().getQuantity())
                    itemIngredients.add(iObj)
                }
            }
            try {
                if (item.isCombo) {
                    val cmbJson = JsonArray()
                    // comboIndex comes from the size loop. If it is outside item.combo, the
                    // exception is caught and the item is still sent without "combo-items".
                    var cfg = item.combo[comboIndex]
                    for (component in cfg.components) {
                        for (mi in component.items) {
                            if (mi.selected) {
                                val mObj = JsonObject()
                                mObj.addProperty("id", mi.id)
                                mObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", mi.price).toDouble())
                                mObj.addProperty("quantity", mi.quantity)
                                mObj.add("ingredients", JsonArray())
                                val mmodifiers = JsonArray()
                                for (mg in mi.modifierGroups) {
                                    for (j in mg.modifierItems.indices) {
                                        if (mg.modifierItems[j].getAttributes().isSelected()) {
                                            val modObj = JsonObject()
                                            modObj.addProperty("id", mg.modifierItems[j].getId())
                                            modObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", mg.modifierItems[j].getAttributes().getPrice()).toDouble())
                                            modObj.addProperty("quantity", mg.modifierItems[j].getAttributes().getQuantity())
                                            mmodifiers.add(modObj)
                                        }
                                    }
                                }
                                mObj.add("modifiers", mmodifiers)
                                cmbJson.add(mObj)
                            }
                        }
                    }
                    itemObj.add("combo-items", cmbJson)
                }
            } catch (e5: Exception) {
                e5.printStackTrace()
            }
            itemObj.add("ingredients", itemIngredients)
            itemObj.add("modifiers", itemModifiers)
            itemsArray.add(itemObj)
        }
        orderJson.add("items", itemsArray)
        // The earlier campaign job is disposed before the new one starts, so at most one campaign
        // job is held by the presenter. The order request gets the emitter; its reply reaches the
        // consumer.
        presenter.campaignJob?.dispose()
        presenter.campaignJob = Observable.create<Any> { emitter ->
            SoloApi.createUserService().postEvent(orderJson, CampaignCheckCallback(emitter, presenter))
        }.subscribe(ActionConsumer(CampaignCheckAnswer(presenter, campaign, concept, flag), 27))
        return Unit
    }

/* Left out of the build (README): unreached case; its names (lambdas.EntryFilter kind 27, predicates.FunctionPredicate) match no project or served class.
    private fun mergeModifierVisibility(input: Any?): Any? {
        val adapter = name as ModifierListAdapter
        val triple = value as Triple<*, *, *>
        val map = input as HashMap<String, String>
        val allowed = triple.first as Boolean
        val group = triple.second as ModifierGroup
        val modItem = triple.third as ModifierItem

        // Group rows matching the changed group receive the new group and whether it has
        // selections.
        for (item in adapter.items) {
            if (item is ModifierGroupAdapterItem && (item as ModifierGroupAdapterItem).modifierGroup.id == group.id) {
                (item as ModifierGroupAdapterItem).modifierGroup = group
                (item as ModifierGroupAdapterItem).hasSelectedModifierItems = allowed
            }
        }

        for (item in adapter.items) {
            if (item is ModifierItemAdapterItem && (item as ModifierItemAdapterItem).modifierGroup.id == group.id) {
                (item as ModifierItemAdapterItem).modifierGroup = group
                if ((item as ModifierItemAdapterItem).modifierItem.getId() == modItem.getId()) {
                    (item as ModifierItemAdapterItem).modifierItem = modItem
                }
                (item as ModifierItemAdapterItem).isAboveMax = flag
            }
        }

        // Each map entry maps a group id to a visibility value. Only group rows whose initial
        // value is non-null and differs are switched. Item rows of that group follow only when a
        // group row actually changed.
        for ((groupId, triggerValue) in map.entries) {
            var altered = false
            for (item in adapter.items) {
                if (item is ModifierGroupAdapterItem) {
                    val vc = (item as ModifierGroupAdapterItem).modifierGroup.attributes.getVisibilityConfig()
                    val iv = vc?.getInitialValue()
                    if ((item as ModifierGroupAdapterItem).modifierGroup.id == groupId && iv != null && iv != triggerValue) {
                        (item as ModifierGroupAdapterItem).modifierGroup.attributes.getVisibilityConfig().setInitialValue(triggerValue)
                        altered = true
                    }
                }
            }

            if (altered) {
                for (item in adapter.items) {
                    if (item is ModifierItemAdapterItem && (item as ModifierItemAdapterItem).modifierGroup.id == groupId) {
                        (item as ModifierItemAdapterItem).modifierGroup.attributes.getVisibilityConfig().setInitialValue(triggerValue)
                    }
                }
                for (item in adapter.items) {
                    if (item is ModifierGroupAdapterItem) {
                        val vc = (item as ModifierGroupAdapterItem).modifierGroup.attributes.getVisibilityConfig()
                        val iv = vc?.getInitialValue()
                        if ((item as ModifierGroupAdapterItem).modifierGroup.id == groupId && iv != null && iv != triggerValue) {
                            (item as ModifierGroupAdapterItem).modifierGroup.attributes.getVisibilityConfig().setInitialValue(triggerValue)
                        }
                    }
                }
            }
        }

        map.entries.removeIf(FunctionPredicate(EntryFilter(27), 1))

        // Several rows may have changed, so the whole list is refreshed once, after all updates.
        adapter.notifyDataSetChanged()
        return Unit
    }
*/

    private fun selectMenuItem(input: Any?): Any? {
        val viewModel = name as MenuItemDetailViewModel
        val menuCategoryId = value as String
        val item = input as MenuItem
        item.getAttributes().setUpsell(flag)
        viewModel.selectedMenuItem = item
        val conceptModel = viewModel.cacheUtilHelper.getApplication()
        val conceptId = conceptModel?.getId() ?: ""

        // The category is loaded only when none is cached yet.
        if (viewModel.menuCategory == null) {
            viewModel.launchSilently(MenuCategoryLoader(viewModel, item, conceptId, null, 2))
        }

        // Keeps the already selected size; otherwise the first size is selected.
        run selectSize@{
            // Stops at the first selected size, unlike the order payload, which uses the last
            // selected size.
            if (OrderItemUtils.sizeCount(item) > 0) {
                var index = 0
                val it = OrderItemUtils.sizesIterator(item)
                while (it.hasNext()) {
                    val mi = it.next() as ModifierItem
                    if (mi.getAttributes().isSelected()) {
                        viewModel.selectedComboIndex = index
                        return@selectSize
                    }
                    index++
                }
            }

            // When no size is selected, the first one is marked selected. With no sizes at all,
            // selectedComboIndex keeps its previous value.
            if (OrderItemUtils.sizeCount(item) > 0) {
                item.getSizes().modifierItems.get(0).getAttributes().setSelected(true)
                viewModel.selectedComboIndex = 0
            }
        }

        viewModel.selectedItemIndex = viewModel.selectedComboIndex
        viewModel._categoryLiveData.setValue(item)
        viewModel._quantityLiveData.setValue(item.getAttributes().getQuantity())
        viewModel._ingredientsLiveData.setValue(item.getSizes().modifierItems)

        val notes = item.getAttributes().getNotes()
        // An empty notes string leaves calorieText untouched.
        if (notes.length > 0) {
            viewModel.calorieText.set(item.getAttributes().getNotes())
        }

        // An item flagged as combo but with an empty combo list is built as a plain item.
        if (item.isCombo && !item.combo.isEmpty()) {
            viewModel.loadComboComponents()
        } else {
            viewModel.buildItemRows(item)
        }

        return Unit
    }

}
