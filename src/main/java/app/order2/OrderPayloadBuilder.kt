/*
 * Builds the JSON order body for a list of cart items and passes it to the callback. invoke makes
 * two passes over the items. The first sums a subtotal from each item's selected size, drink,
 * fries, charged modifiers, selected ingredients and combo choices, times the item's quantity.
 * Between the passes it writes the order-level fields and picks the type, location and delivery
 * fee from the order type. The second pass writes each item with its modifiers, ingredients and
 * combo items, and state is read from the SessionStore singleton and the injected stores at call
 * time.
 */
package app.order2

import app.callbacks.composables.CallbackAdapter
import app.menu.util.OrderItemUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import java.util.Locale

/**
 * Implements the function type (List<MenuItem>) -> Unit, so an instance can be passed wherever
 * such a handler is expected.
 */
class OrderPayloadBuilder(
    loader: OrderTypeLoader, private val concept: Concept,
    private val session: SessionStore2, private val customer: Customer,
    private val orderManager: SessionStore, private val orderType: OrderType,
    private val store: Store?, private val callback: CallbackAdapter
) : (List<MenuItem>) -> Unit {
    override fun invoke(menuItems: List<MenuItem>) {
        var subtotal = 0.0

        for (item in menuItems) {
            // The order store is re-read from the SessionStore singleton for each item, and its
            // id, which may be null, selects the item's price.
            val currentStore = SessionStore.getInstance().orderStore
            var price = item.getPrice(currentStore?.id)

            // Index of the first selected size; it selects the matching combo entry
            var sizeIndex = 0
            // For an item with sizes, a non-promo item's base price is reset to 0.0, so the
            // selected size's price goes through addPrice from zero. A promo item keeps its base
            // price as the starting value.
            if (OrderItemUtils.sizeCount(item) > 0) {
                if (!item.isPromo) price = 0.0
                val sizes = OrderItemUtils.sizesIterator(item)
                var index = 0
                while (sizes.hasNext()) {
                    val size = sizes.next()
                    if (size.attributes.isSelected) {
                        price = OrderItemUtils.addPrice(size, price)
                        sizeIndex = index
                        break
                    }
                    index++
                }
            }

            // Only the first selected drink enters the price because of the break, and the fries
            // loop below follows the same rule.
            val drinks = OrderItemUtils.drinksIterator(item)
            while (drinks.hasNext()) {
                val drink = drinks.next()
                if (drink.attributes.isSelected) {
                    price = OrderItemUtils.addPrice(drink, price)
                    break
                }
            }

            val fries = OrderItemUtils.friesIterator(item)
            while (fries.hasNext()) {
                val fry = fries.next()
                if (fry.attributes.isSelected) {
                    price = OrderItemUtils.addPrice(fry, price)
                    break
                }
            }

            for (group in item.modifierGroups) {
                // A group whose visibility config starts as hidden is skipped both here and in the
                // payload pass, so its modifiers are neither charged nor sent.
                if (group.attributes.visibilityConfig?.initialValue?.equals("hidden", ignoreCase = true) == true) continue
                // Selected modifiers beyond the group's free allowance are charged
                var freeUsed = 0
                for (modifier in group.modifierItems) {
                    if (modifier.attributes.isSelected) {
                        // Example with freeModifiersCount 2: if the first selected modifier gives
                        // counted 1, it is free. If the next gives counted 3, freeUsed is capped
                        // at 2 and one unit, price * (3 - 2), is charged. After the cap, every
                        // further selected modifier takes the else branch and pays price times
                        // quantity, and a count of 0 charges them all.
                        if (group.attributes.freeModifiersCount > 0 && freeUsed < group.attributes.freeModifiersCount) {
                            val counted = OrderItemUtils.addQuantity(modifier, freeUsed)
                            if (counted < group.attributes.freeModifiersCount) {
                                freeUsed = counted
                                continue
                            }
                            freeUsed = group.attributes.freeModifiersCount
                            price += modifier.attributes.price * (counted - group.attributes.freeModifiersCount)
                        } else {
                            price += modifier.attributes.price * modifier.attributes.quantity
                        }
                    }
                }
            }

            // Each selected ingredient adds its price once, with no multiplication by its
            // quantity.
            for (ingredient in item.ingredients) {
                if (ingredient.attributes.isSelected) {
                    price += ingredient.attributes.price
                }
            }

            // item.combo is indexed with the first selected size. Any exception here, such as an
            // out-of-range index, is printed, and the additions already made to price stay in
            // place.
            try {
                if (item.isCombo) {
                    for (component in item.combo[sizeIndex].components) {
                        for (comboItem in component.items) {
                            if (comboItem.selected) {
                                // A sandwich-only item skips the combo component's own price but
                                // still pays for that component's selected modifiers.
                                if (!item.isSandwichOnly) {
                                    price += comboItem.price
                                }
                                if (comboItem.modifierGroups.isNotEmpty()) {
                                    for (group in comboItem.modifierGroups) {
                                        for (modifier in group.modifierItems) {
                                            if (modifier.attributes.isSelected) {
                                                price += modifier.attributes.price * modifier.attributes.quantity
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }

            // The per-unit price is multiplied by the item quantity before it joins the subtotal.
            subtotal += price * item.attributes.quantity
        }

        var calculatedDeliveryFee: Double
        try {
            val perOrderType = concept.minimumOrderAmountFreeDelivery
            // A zero threshold disables the special delivery price. Otherwise it applies to delivery
            // orders once the subtotal reaches the threshold. Example: with a threshold of 50, a
            // subtotal of 50.0 qualifies; 49.99 gets 0.0 here and the delivery charge below.
            calculatedDeliveryFee = if (orderType == OrderType.DELIVERY && perOrderType != 0.0 && subtotal >= perOrderType) {
                concept.specialDeliveryPrice
            } else {
                0.0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            calculatedDeliveryFee = 0.0
        }

        val orderObject = JsonObject()
        if (session.hasCustomer()) orderObject.addProperty("customer", customer.id)

        orderObject.addProperty("source", "Android")
        orderObject.addProperty("notes", orderManager.cartNotes)
        // Amounts are formatted to two decimals with Locale.ENGLISH, so the decimal separator is a
        // dot whatever the device locale.
        orderObject.addProperty("subtotal", OrderItemUtils.formatDouble(arrayOf<Any?>(subtotal), 1, Locale.ENGLISH, "%.2f"))

        val couponCode = orderManager.couponCode
        if (!couponCode.isNullOrEmpty()) orderObject.addProperty("coupon-code", couponCode)

        // campaign-id is sent only when the session holds both a campaign promo and a campaign
        // promotion.
        if (orderManager.getCampaignPromo() != null && orderManager.getCampaignPromotion() != null) {
            orderObject.addProperty("campaign-id", orderManager.getCampaignPromo().id)
        }

        // A negative payable is clamped to zero and the subtotal is reported as the discount
        var finalPayable = subtotal - 0.0
        var discount = 0.0
        if (finalPayable < 0.0) {
            finalPayable = 0.0
            discount = subtotal
        }
        orderObject.addProperty("discount", OrderItemUtils.formatDouble(arrayOf<Any?>(discount), 1, Locale.ENGLISH, "%.2f"))
        // This starts as an empty string and is overwritten per order type. It stays empty for
        // NONE, and for elvetro without a car.
        orderObject.addProperty("type", "")

        when (orderType) {
            OrderType.PICKUP, OrderType.DRIVE_THRU -> {
                // A PICKUP or DRIVE_THRU order is labelled to-go when the application offers
                // exactly three order types or includes DINE_IN, and pickup otherwise.
                val types = SessionStore.getInstance().application.attributes.orderTypes
                if (types.size == 3 || types.contains(OrderType.DINE_IN)) {
                    orderObject.addProperty("type", "to-go")
                } else {
                    orderObject.addProperty("type", "pickup")
                }
                if (store != null) orderObject.addProperty("location", store.id)
            }
            OrderType.DINE_IN -> {
                orderObject.addProperty("type", "eat-in")
                if (store != null) orderObject.addProperty("location", store.id)
            }
            OrderType.DELIVERY -> {
                // Delivery below the threshold (or with none) takes the concept's delivery
                // charge.
                if (concept.minimumOrderAmountFreeDelivery == 0.0 || subtotal < concept.minimumOrderAmountFreeDelivery) calculatedDeliveryFee = concept.deliveryCharge
                orderObject.addProperty("type", "deliver")
                val deliveryLoc = orderManager.orderAddress
                // Without a saved order address, the delivery body carries no address field.
                if (deliveryLoc != null) orderObject.addProperty("address", deliveryLoc.id)
            }
            OrderType.ELVETRO -> {
                // Elvetro takes its location from the session's order store, not the store passed
                // to the constructor.
                if (orderManager.orderStore != null) orderObject.addProperty("location", orderManager.orderStore.id)
                if (orderManager.getElvetroCar() != null) {
                    orderObject.addProperty("type", "elvetro")
                    orderObject.addProperty("car-id", orderManager.getElvetroCar().id)
                }
            }
            OrderType.NONE -> {}
        }

        // Example: a finalPayable of 20.0 and a delivery fee of 3.456 give 23.456, which is
        // formatted to 23.46 and sent as a number. A negative result is sent as 0.0.
        val total = finalPayable + calculatedDeliveryFee + 0.0
        val parsedTotal = String.format(Locale.ENGLISH, "%.2f", total).toDouble()
        orderObject.addProperty("total", if (parsedTotal < 0.0) 0.0 else parsedTotal)

        val itemsArray = JsonArray()
        // Item prices in the payload are looked up with this id, rather than the order store id
        // used for the subtotal.
        val customerIdIfStore = SessionStore.getOrderCustomerIdIfStore()

        for (currentItem in menuItems) {
            val itemObject = JsonObject()
            val modifiersArray = JsonArray()
            val ingredientsArray = JsonArray()

            itemObject.addProperty("id", currentItem.id)
            itemObject.addProperty("price", OrderItemUtils.formatDouble(arrayOf<Any?>(currentItem.getPrice(customerIdIfStore)), 1, Locale.ENGLISH, "%.2f"))
            itemObject.addProperty("quantity", currentItem.attributes.quantity)
            itemObject.addProperty("is-reorder", currentItem.attributes.isReorder)
            itemObject.addProperty("is-promotion", currentItem.isPromo)
            itemObject.addProperty("notes", currentItem.attributes.notes)

            // 1. Parse Sizes; the last selected size picks the combo entry
            var sizeIndex = 0
            var index = 0
            val sizesList = currentItem.sizes
            // Every selected size is written here, whereas the pricing pass stopped at the first
            // one.
            for (size in sizesList.modifierItems) {
                if (size.attributes.isSelected) {
                    val sizeObj = JsonObject()
                    sizeObj.addProperty("id", size.id)
                    OrderItemUtils.addPriceAndQuantity(sizeObj, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.priceOf(size)), 1, Locale.ENGLISH, "%.2f"), size, "quantity")
                    modifiersArray.add(sizeObj)
                    sizeIndex = index
                }
                index++
            }

            // 2. Parse Drinks
            for (drink in OrderItemUtils.drinksIterator(currentItem)) {
                if (drink.attributes.isSelected) {
                    val drinkObj = JsonObject()
                    drinkObj.addProperty("id", drink.id)
                    OrderItemUtils.addPriceAndQuantity(drinkObj, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.priceOf(drink)), 1, Locale.ENGLISH, "%.2f"), drink, "quantity")
                    modifiersArray.add(drinkObj)
                }
            }

            // 3. Parse Fries
            for (fries in OrderItemUtils.friesIterator(currentItem)) {
                if (fries.attributes.isSelected) {
                    val friesObj = JsonObject()
                    friesObj.addProperty("id", fries.id)
                    OrderItemUtils.addPriceAndQuantity(friesObj, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.priceOf(fries)), 1, Locale.ENGLISH, "%.2f"), fries, "quantity")
                    modifiersArray.add(friesObj)
                }
            }

            // 4. Parse Modifier Groups
            for (mg in currentItem.modifierGroups) {
                if (mg.attributes.visibilityConfig?.initialValue?.equals("hidden", ignoreCase = true) == true) continue
                for (m in mg.modifierItems) {
                    if (m.attributes.isSelected) {
                        val modifierObj = JsonObject()
                        modifierObj.addProperty("id", m.id)
                        // Every selected modifier is written with its own price, including those
                        // the subtotal counted as free.
                        OrderItemUtils.addPriceAndQuantity(modifierObj, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.priceOf(m)), 1, Locale.ENGLISH, "%.2f"), m, "quantity")
                        modifiersArray.add(modifierObj)
                    }
                }
            }

            // 5. Parse Direct Modifier Items
            for (modifier in currentItem.modifierItems) {
                val modifierObj = JsonObject()
                modifierObj.addProperty("id", modifier.id)
                OrderItemUtils.addPriceAndQuantity(modifierObj, "price", OrderItemUtils.formatDouble(arrayOf<Any?>(OrderItemUtils.priceOf(modifier)), 1, Locale.ENGLISH, "%.2f"), modifier, "quantity")
                modifiersArray.add(modifierObj)
            }

            // 6. Parse Ingredients
            for (ingredient in currentItem.ingredients) {
                // Only ingredients that are not selected are written here, which is the reverse of
                // the pricing pass, where the selected ones were charged.
                if (!ingredient.attributes.isSelected) {
                    val ingredientObj = JsonObject()
                    ingredientObj.addProperty("id", ingredient.id)
                    ingredientObj.addProperty("price", OrderItemUtils.formatDouble(arrayOf<Any?>(ingredient.attributes.price), 1, Locale.ENGLISH, "%.2f"))
                    ingredientObj.addProperty("quantity", ingredient.attributes.quantity)
                    ingredientsArray.add(ingredientObj)
                }
            }

            itemObject.add("ingredients", ingredientsArray)
            itemObject.add("modifiers", modifiersArray)

            // 7. Parse Combo Items
            try {
                if (currentItem.isCombo) {
                    val comboItems = JsonArray()
                    val comboProduct = currentItem.combo[sizeIndex]
                    for (component in comboProduct.components) {
                        for (comboItem in component.items) {
                            if (comboItem.selected) {
                                val comboObject = JsonObject()
                                comboObject.addProperty("id", comboItem.id)
                                // Combo prices are rounded to two decimals and parsed back to
                                // numbers, instead of going through formatDouble like the other
                                // modifiers.
                                comboObject.addProperty("price", String.format(Locale.ENGLISH, "%.2f", comboItem.price).toDouble())
                                comboObject.addProperty("quantity", comboItem.quantity)
                                // Every combo item carries an empty ingredients array.
                                comboObject.add("ingredients", JsonArray())

                                val comboMods = JsonArray()
                                if (comboItem.modifierGroups.isNotEmpty()) {
                                    for (mod in comboItem.modifierGroups) {
                                        for (m in mod.modifierItems) {
                                            if (m.attributes.isSelected) {
                                                val comboModifier = JsonObject()
                                                comboModifier.addProperty("id", m.id)
                                                comboModifier.addProperty("price", String.format(Locale.ENGLISH, "%.2f", m.attributes.price).toDouble())
                                                comboModifier.addProperty("quantity", m.attributes.quantity)
                                                comboMods.add(comboModifier)
                                            }
                                        }
                                    }
                                }
                                comboObject.add("modifiers", comboMods)
                                comboItems.add(comboObject)
                            }
                        }
                    }
                    itemObject.add("combo-items", comboItems)
                }
            } catch (e: Exception) { e.printStackTrace() }

            itemsArray.add(itemObject)
        }

        orderObject.add("items", itemsArray)
        // The finished body is handed to the callback, and invoke itself returns nothing.
        callback.invoke(orderObject)
    }
}
