/*
 * Turns the cart's menu items into an order JSON object and posts it through the API. The class is
 * invoked as a function with the items. It stores them on the presenter, sums their prices into a
 * subtotal and applies the free-delivery threshold. It then adds customer, coupon, campaign and
 * order-type fields read from the session stores. Each item is serialized with its selected sizes,
 * drinks, fries, visible modifier groups and deselected ingredients, and combos also get their
 * chosen components. Prices are rounded to two decimals, and the finished object goes to
 * postOrder, whose response is handled by a handler bound to the presenter.
 */
package order.checkout

import app.api.SoloApi
import app.menu.util.OrderItemUtils.drinksIterator
import app.menu.util.OrderItemUtils.friesIterator
import app.menu.util.OrderItemUtils.priceOf
import app.util.callbacks.ResponseHandler2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import java.util.Locale

/**
 * Receives the cart's items as its only argument. The constructor values supply the customer id,
 * the delivery pricing, whether order-type fields are written, and the location id for pickup,
 * dine-in and drive-thru orders.
 */
internal class OrderSubmitFunction(
    private val owner: PromotionsPresenter,
    private val concept: Concept,
    private val customer: Customer,
    private val orderTypeEnabled: Boolean,
    private val orderTypeForced: Boolean,
    private val store: Store?
) : Function1<ArrayList<MenuItem>, Unit> {
    override operator fun invoke(p1: ArrayList<MenuItem>) {
        // The item serialization below loops over owner.visibleItems rather than p1, so this
        // assignment has to happen before the items array is built.
        owner.visibleItems = p1
        var itemsSubTotal = 0.0
        for (menuItem in p1) {
            // The subtotal sums unit price times quantity for each item; for example, 4.50 with
            // quantity 2 plus 3.00 with quantity 1 gives 12.0.
            itemsSubTotal += owner.calculatePrice(menuItem) * menuItem.attributes.quantity
        }
        var deliveryCharge: Double = concept.deliveryCharge
        try {
            val minimumOrderAmountFreeDelivery = concept.minimumOrderAmountFreeDelivery
            // A zero threshold turns the free-delivery rule off. Otherwise, with a threshold of
            // 50.0 for example, a subtotal of 60.0 switches the charge to specialDeliveryPrice.
            if (minimumOrderAmountFreeDelivery != 0.0 && itemsSubTotal >= minimumOrderAmountFreeDelivery) {
                deliveryCharge = concept.specialDeliveryPrice
            }
        } catch (e: java.lang.Exception) {
            // The exception is only printed, and deliveryCharge then keeps the concept's base
            // charge unless the reassignment had already run.
            e.printStackTrace()
        }

        val orderJson = JsonObject()

        // The customer id is written only when the session holds a customer; otherwise the order
        // carries no customer field.
        if (SessionStore2.getInstance().hasCustomer()) {
            orderJson.addProperty("customer", customer.id)
        }

        orderJson.addProperty("source", "Android")
        orderJson.addProperty("notes", SessionStore.getInstance().cartNotes)
        orderJson.addProperty(
            "subtotal",
            formatDouble(itemsSubTotal)
        )

        val couponCode: String? = SessionStore.getInstance().getCouponCode()
        // Null and empty coupon codes are both left out of the order.
        if (couponCode != null && couponCode.isNotEmpty()) {
            orderJson.addProperty("coupon-code", couponCode)
        }

        // campaign-id is added only when both the campaign promo and the campaign promotion are
        // set, and the id is read from the promo.
        if (SessionStore.getInstance().getCampaignPromo() != null) {
            SessionStore.getInstance().getCampaignPromotion()?.let {
                orderJson.addProperty(
                    "campaign-id", SessionStore.getInstance().getCampaignPromo().getId()
                )
            }
        }
        var discount = itemsSubTotal - 0.0
        if (discount < 0) discount = 0.0 else itemsSubTotal = 0.0
        orderJson.addProperty("discount", formatDouble(itemsSubTotal))
        val orderType = SessionStore.getInstance().getOrderType()
        // With neither flag set, no type, address or location is written and the delivery charge
        // computed above is kept.
        if (orderTypeEnabled || orderTypeForced) {
            when (orderType) {
                // Delivery is the only branch that keeps the delivery charge. The address id is
                // added only if an order address is set.
                OrderType.DELIVERY -> {
                    orderJson.addProperty("type", "deliver")
                    SessionStore.getInstance().getOrderAddress()?.let {
                        orderJson.addProperty(
                            "address",
                            it.id
                        )
                    }
                }

                OrderType.PICKUP -> {
                    // When the session's order store also offers dine-in, a pickup is sent as
                    // to-go, and otherwise as pickup. The location comes from the constructor's
                    // store, not from the session.
                    if (SessionStore.getInstance().getOrderStore().attributes.orderTypes.contains(
                            OrderType.DINE_IN
                        )
                    ) {
                        orderJson.addProperty("type", "to-go")
                    } else {
                        orderJson.addProperty("type", "pickup")
                    }
                    deliveryCharge = 0.0
                    if (store != null) {
                        orderJson.addProperty("location", store.id)
                    }
                }

                OrderType.DINE_IN -> {
                    orderJson.addProperty("type", "eat-in")
                    deliveryCharge = 0.0
                    if (store != null) {
                        orderJson.addProperty("location", store.id)
                    }
                }

                OrderType.ELVETRO -> {
                    // Unlike pickup and dine-in, the elvetro location is read from the session's
                    // order store rather than from the constructor's store.
                    if (SessionStore.getInstance().getOrderStore() != null) orderJson.addProperty(
                        "location", SessionStore.getInstance().getOrderStore().id
                    )

                    // "type" is set to elvetro only when a car is chosen. Without a car, the
                    // order carries no "type".
                    if (SessionStore.getInstance().getElvetroCar() != null) {
                        orderJson.addProperty("type", "elvetro")
                        orderJson.addProperty(
                            "car-id", SessionStore.getInstance().getElvetroCar().id
                        )
                    }
                    deliveryCharge = 0.0
                }

                // NONE writes no type or location and only removes the delivery charge.
                OrderType.NONE -> {
                    deliveryCharge = 0.0
                }

                // Drive-thru is written exactly like pickup: to-go or pickup depending on dine-in
                // support, the constructor's store as location, and no delivery charge.
                OrderType.DRIVE_THRU -> {
                    if (SessionStore.getInstance()
                            .getOrderStore().attributes.orderTypes.contains(OrderType.DINE_IN)
                    ) {
                        orderJson.addProperty("type", "to-go")
                    } else {
                        orderJson.addProperty("type", "pickup")
                    }
                    if (store != null) {
                        orderJson.addProperty("location", store.id)
                    }
                    deliveryCharge = 0.0
                }
            }
        }

        // At this point discount holds the subtotal clamped at zero, so the total is subtotal plus
        // delivery; for example, 20.0 and 3.5 give 23.50.
        val total = discount + deliveryCharge + 0.0
        var parseDouble =
            String.format(Locale.ENGLISH, "%.2f", total).toDouble()
        if (parseDouble < 0) {
            parseDouble = 0.0
        }
        orderJson.addProperty(
            "total", parseDouble
        )


        val itemsArray = JsonArray()

        // Item prices are looked up with this id, which may be null, rather than through the
        // owner.calculatePrice call used for the subtotal.
        val storeCustomerIdIfStore: String? = SessionStore.getOrderCustomerIdIfStore()

        for (item in owner.visibleItems) {
            // Each item object carries its id, price, quantity, reorder and promotion flags,
            // notes, a modifiers array and an ingredients array, plus combo-items for combos.
            val itemOb = JsonObject()
            val modifiersArray = JsonArray()
            val ingredients = JsonArray()
            itemOb.addProperty("id", item.id)
            itemOb.addProperty(
                "price",
                formatDouble(item.getPrice(storeCustomerIdIfStore))
            )
            itemOb.addProperty("quantity", item.attributes.quantity)
            itemOb.addProperty("is-reorder", item.attributes.isReorder)
            itemOb.addProperty("is-promotion", item.isPromo)
            itemOb.addProperty("notes", item.attributes.notes)
            // index of the last selected size, used to pick the combo
            var selectedSize = 0
            // d is the position within the sizes list. After the loop, selectedSize holds the last
            // selected index: sizes S, M, L with M selected give 1, and no selection leaves 0.
            var d = 0
            for (sm in item.sizes.modifierItems) {
                if (sm.attributes.isSelected) {
                    val jm = JsonObject()
                    jm.addProperty("id", sm.id)
                    // Promotion items send every modifier price as the integer 0 instead of the
                    // rounded modifier price.
                    jm.addProperty(
                        "price",
                        if (item.isPromo) 0 else formatDouble(priceOf(sm))
                    )
                    jm.addProperty("quantity", sm.attributes.quantity)

                    modifiersArray.add(jm)
                    selectedSize = d
                }
                d++
            }
            // Selected drinks and fries are merged into the same modifiers array as the sizes.
            for (im in drinksIterator(item)) {
                if (im.attributes.isSelected) {
                    val jm = JsonObject()
                    jm.addProperty("id", im.id)
                    jm.addProperty(
                        "price",
                        if (item.isPromo) 0 else formatDouble(priceOf(im))
                    )
                    jm.addProperty("quantity", im.attributes.quantity)

                    modifiersArray.add(jm)
                }
            }
            for (im in friesIterator(item)) {
                if (im.attributes.isSelected) {
                    val jm = JsonObject()
                    jm.addProperty("id", im.id)
                    jm.addProperty(
                        "price",
                        if (item.isPromo) 0 else formatDouble(priceOf(im))
                    )
                    jm.addProperty("quantity", im.attributes.quantity)

                    modifiersArray.add(jm)
                }
            }
            for (mg in item.modifierGroups) {
                // A group with no visibility config counts as visible. Only groups whose initial
                // value is hidden, in any letter case, are skipped, together with their
                // selections.
                if (mg.attributes.visibilityConfig == null || !mg.attributes.visibilityConfig.initialValue.equals(
                        "hidden", ignoreCase = true
                    )
                ) {
                    for (m in mg.modifierItems) {
                        if (m.attributes.isSelected) {
                            val jm = JsonObject()
                            jm.addProperty("id", m.id)
                            jm.addProperty(
                                "price",
                                if (item.isPromo) 0 else formatDouble(priceOf(m))
                            )
                            jm.addProperty("quantity", m.attributes.quantity)

                            modifiersArray.add(jm)
                        }
                    }
                }
            }
            // Unlike the loops above, every entry in item.modifierItems is sent without checking
            // isSelected.
            for (m in item.modifierItems) {
                val jm = JsonObject()
                jm.addProperty("id", m.id)
                jm.addProperty(
                    "price", if (item.isPromo) 0 else formatDouble(priceOf(m))
                )
                jm.addProperty("quantity", m.attributes.quantity)
                modifiersArray.add(jm)
            }
            for (m in item.ingredients) {
                // The ingredients array lists only the ingredients that are not selected, priced
                // from their own attributes rather than through priceOf.
                if (!m.attributes.isSelected) {
                    val jm = JsonObject()
                    jm.addProperty("id", m.id)
                    jm.addProperty(
                        "price",
                        if (item.isPromo) 0 else formatDouble(m.attributes.price)
                    )
                    jm.addProperty("quantity", m.attributes.quantity)
                    ingredients.add(jm)
                }
            }

            //for ingredients
            itemOb.add("ingredients", ingredients)
            itemOb.add(
                "modifiers", modifiersArray
            )
            try {
                // isCombo is compared with true so that a null value counts as not a combo. The
                // combo entry used is the one at selectedSize.
                if (true == item.isCombo) {
                    val comboArray = JsonArray()
                    // If selectedSize is out of range or any step throws, the exception is
                    // printed, combo-items is omitted, and the item is still added below.
                    for (c in item.combo[selectedSize].components) {
                        for (m in c.items) {
                            if (m.selected) {
                                val jm = JsonObject()
                                jm.addProperty("id", m.id)
                                // Combo component prices are rounded but not zeroed for promotion
                                // items, and each component gets an empty ingredients array.
                                jm.addProperty(
                                    "price",
                                    String.format(Locale.ENGLISH, "%.2f", m.price).toDouble()
                                )
                                jm.addProperty("quantity", m.quantity)
                                jm.add("ingredients", JsonArray())
                                val comboModifiersArray = JsonArray()
                                if (!m.modifierGroups.isEmpty()) {
                                    for (mg in m.modifierGroups) {
                                        for (cm in 0 until mg.modifierItems.size) {
                                            // Only the selected modifier items within a selected
                                            // component's groups are sent as that component's
                                            // modifiers.
                                            if (mg.modifierItems[cm].attributes.isSelected) {
                                                val modGroups = JsonObject()
                                                modGroups.addProperty("id", mg.modifierItems[cm].id)
                                                modGroups.addProperty(
                                                    "price",
                                                    String.format(
                                                        Locale.ENGLISH, "%.2f",
                                                        mg.modifierItems[cm].attributes.price
                                                    )
                                                        .toDouble()
                                                )
                                                modGroups.addProperty(
                                                    "quantity", mg.modifierItems[cm].attributes.quantity
                                                )
                                                comboModifiersArray.add(modGroups)
                                            }
                                        }
                                    }
                                }
                                jm.add("modifiers", comboModifiersArray)
                                comboArray.add(jm)
                            }
                        }
                    }
                    itemOb.add("combo-items", comboArray)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            itemsArray.add(itemOb)
        }

        // The finished order is posted through the user service, and the response is handled by
        // ResponseHandler2 bound to the presenter.
        orderJson.add("items", itemsArray)
        //create order
        SoloApi.createUserService().postOrder(orderJson, ResponseHandler2(owner, 10))
    }

    /**
     * Rounds to two decimals by formatting and reparsing; for example, 9.999 becomes the text
     * 10.00 and then 10.0.
     */
    private fun formatDouble(value: Double): Double =
        String.format(Locale.ENGLISH, "%.2f", value).toDouble()
}
