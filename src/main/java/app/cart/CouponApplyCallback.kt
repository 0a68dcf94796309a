/*
 * Sends the cart to the server for coupon and promotion pricing, then applies the priced reply to
 * the cart presenter, its view and the session store. One class does both jobs, and the
 * constructor used picks which one. The request-side instance turns the cart list it is invoked
 * with into a JSON event and posts it. It also builds a second, reply-side instance and invokes it
 * with each value the posting observable emits. The presenter is shared state: the request side
 * stores the cart items and the running request on it, and the reply side reads those items back,
 * rewrites their prices and updates discounts and totals.
 */
package app.cart

import android.text.SpannedString
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenmefen.model.CouponResult
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderData
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store
import app.api.SoloApi
import app.client.plugin.ActionDispatcher as CouponCalculationCallback
import app.menu.util.OrderItemUtils
import json.GsonProvider
import io.reactivex.Observable
import org.json.JSONObject
import java.util.Locale

/**
 * Implements the (Any?) -> Unit function type, so an instance can be passed around as a plain
 * callback and invoked as instance(value).
 */
class CouponApplyCallback : (Any?) -> Unit {

    /**
     * 0 makes invoke build and post the request, and any other value makes it handle a reply. The
     * two constructors take the same four values in a different order, so the compiler picks one
     * by whether the String? or the Concept comes second.
     */
    private val mode: Int
    private val presenter: CartPresenter
    private val callback: (CouponResult) -> Unit
    private val concept: Concept
    /**
     * Sent as "coupon-code" in the request. On the reply side it is written to the session when
     * the reply names a promotion. It may be null.
     */
    private val couponCode: String?

    // Builds the cart request for the given cart items and sends it with the coupon code
    constructor(presenter: CartPresenter, couponCode: String?, callback: (CouponResult) -> Unit, concept: Concept) {
        mode = 0
        this.presenter = presenter
        this.couponCode = couponCode
        this.callback = callback
        this.concept = concept
    }

    // Handles the server's response to the cart request
    constructor(presenter: CartPresenter, concept: Concept, callback: (CouponResult) -> Unit, couponCode: String?) {
        mode = 1
        this.presenter = presenter
        this.concept = concept
        this.callback = callback
        this.couponCode = couponCode
    }

    /**
     * The input type depends on mode: a list of cart MenuItems for mode 0, a JSONObject reply for
     * mode 1. Mode 0 has no outer try, so a wrong input there throws to the caller. In mode 1 the
     * cast is inside the try and ends in a failed CouponResult.
     */
    override fun invoke(couponApplyResponse: Any?) {
        when (mode) {
            0 -> {
                // Unchecked cast: only the list class is verified here, and element types are
                // checked when items are read in the loop below.
                val cartItems = couponApplyResponse as ArrayList<MenuItem>
                // Stored on the presenter so the reply side can match reply items against these
                // same objects by id and rewrite their prices.
                presenter.cartItems = cartItems
                val eventUrl = "Android"
                val customer: Customer? = SessionStore2.getInstance().customer
                val config = SessionStore.getInstance().concept
                val getcurrentStore: Store? = SessionStore.getInstance().orderStore
                val rounded_subtotal: Double = presenter.calculateSubtotal()
                var deliveryChargeValue = config.deliveryCharge
                try {
                    // A minimum of 0.0 turns off the free-delivery threshold. With a minimum of
                    // 50.0, a subtotal of 62.3 switches the charge to specialDeliveryPrice, while
                    // 49.99 keeps deliveryCharge. Any exception while reading the threshold is
                    // printed and the normal charge stays.
                    val minOrderValue = config.minimumOrderAmountFreeDelivery
                    if (minOrderValue != 0.0 && rounded_subtotal >= minOrderValue)
                        deliveryChargeValue = config.specialDeliveryPrice
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                val eventData = JsonObject()
                // The customer id is only sent when a customer is in the session; otherwise no
                // "customer" property is added.
                if (customer != null) {
                    eventData.addProperty("customer", customer.id)
                }
                eventData.addProperty("coupon-code", couponCode)
                eventData.addProperty("source", eventUrl)
                eventData.addProperty("notes", SessionStore.getInstance().cartNotes)
                eventData.addProperty("subtotal", String.format(Locale.ENGLISH, "%.2f", rounded_subtotal).toDouble())
                var notRoundedDiscount = 0.0
                // If the discount exceeds the subtotal, the total is clamped to 0.0 and the
                // discount is reported as the whole subtotal.
                var totalAmount: Double = rounded_subtotal - notRoundedDiscount
                if (totalAmount < 0.0) {
                    totalAmount = 0.0
                    notRoundedDiscount = rounded_subtotal
                }
                eventData.addProperty("discount", String.format(Locale.ENGLISH, "%.2f", notRoundedDiscount).toDouble())
                val orderType = SessionStore.getInstance().orderType
                // Each order type sets the server's "type" string and, for store-based types, the
                // store id as "location". Every type except DELIVERY sets the delivery charge to
                // zero, so only deliveries add it to the total.
                when (orderType) {
                    OrderType.PICKUP -> {
                        // Pickup is reported as "to-go" when the application also offers dine-in,
                        // otherwise as "pickup".
                        if (SessionStore.getInstance().application.attributes.orderTypes.contains(OrderType.DINE_IN)) {
                            eventData.addProperty("type", "to-go")
                        } else {
                            eventData.addProperty("type", "pickup")
                        }
                        if (getcurrentStore != null) {
                            eventData.addProperty("location", getcurrentStore?.id)
                        }
                        deliveryChargeValue = 0.0
                    }
                    OrderType.DRIVE_THRU -> {
                        eventData.addProperty("type", "drive-thru")
                        if (SessionStore.getInstance().orderStore != null) {
                            eventData.addProperty("location", SessionStore.getInstance().orderStore?.id)
                        }
                        deliveryChargeValue = 0.0
                    }
                    OrderType.DINE_IN -> {
                        eventData.addProperty("type", "eat-in")
                        if (getcurrentStore != null) {
                            eventData.addProperty("location", getcurrentStore?.id)
                        }
                        deliveryChargeValue = 0.0
                    }
                    OrderType.DELIVERY -> {
                        eventData.addProperty("type", "deliver")
                        // Delivery sends the address id instead of a location and keeps the
                        // delivery charge chosen above.
                        val address: Address? = SessionStore.getInstance().orderAddress
                        if (address != null) {
                            eventData.addProperty("address", address?.id)
                        }
                    }
                    OrderType.ELVETRO -> {
                        if (SessionStore.getInstance().orderStore != null) {
                            eventData.addProperty("location", SessionStore.getInstance().orderStore?.id)
                        }
                        // Without a stored car, no "type" property is sent for elvetro.
                        if (SessionStore.getInstance().elvetroCar != null) {
                            eventData.addProperty("type", "elvetro")
                            eventData.addProperty("car-id", SessionStore.getInstance().elvetroCar.id)
                        }
                        deliveryChargeValue = 0.0
                    }
                    else -> {
                        deliveryChargeValue = 0.0
                    }
                }
                // Example: subtotal 40.456 plus a 5.0 delivery charge gives 45.456, which is sent
                // as 45.46. The final clamp keeps a negative total out of the request.
                totalAmount = totalAmount + deliveryChargeValue
                totalAmount = String.format(Locale.ENGLISH, "%.2f", totalAmount).toDouble()
                if (totalAmount < 0.0)
                    totalAmount = 0.0
                eventData.addProperty("total", totalAmount)
                val items_array = JsonArray()
                // Item prices are looked up with the current user id only when a store is
                // selected; without a store getPrice gets null.
                val userID: String? = if (SessionStore.getInstance().orderStore != null) OrderItemUtils.currentUserId() else null
                for (item in cartItems) {
                    // Promotion items in the cart are left out of the request items.
                    if (!item.isPromo()) {
                        // y is one request item. arr1 collects everything sent as "modifiers":
                        // sizes, drinks, fries, group modifiers and plain modifier items. arr2
                        // collects the "ingredients".
                        val y = JsonObject()
                        val arr1 = JsonArray()
                        val arr2 = JsonArray()
                        y.addProperty("id", item.getId())
                        y.addProperty("price", String.format(Locale.ENGLISH, "%.2f", item.getPrice(userID)).toDouble())
                        y.addProperty("quantity", item.getAttributes().getQuantity())
                        y.addProperty("is-reorder", item.getAttributes().isReorder())
                        y.addProperty("is-promotion", item.isPromo())
                        val `object` = item.getAttributes().getNotes()
                        y.addProperty("notes", `object`)
                        //sizes
                        // The index of the last selected size picks the combo used below
                        var selectedSizeIndex = 0
                        var sizeIndex = 0
                        for (sizeItem in item.getSizes().modifierItems) {
                            if (sizeItem.getAttributes().isSelected()) {
                                val object2 = JsonObject()
                                object2.addProperty("id", sizeItem.getId())
                                OrderItemUtils.addPriceAndQuantity(object2, "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(sizeItem)).toDouble(), sizeItem, "quantity")
                                arr1.add(object2)
                                // If several sizes are selected, the later one wins; with none
                                // selected the index stays 0.
                                selectedSizeIndex = sizeIndex
                            }
                            sizeIndex++
                        }
                        // Selected drinks and fries go into the same modifiers array as sizes,
                        // each priced through OrderItemUtils.priceOf and rounded to two places.
                        for (item2 in OrderItemUtils.drinksIterator(item)) {
                            if (item2.getAttributes().isSelected()) {
                                val drinkObject = JsonObject()
                                drinkObject.addProperty("id", item2.getId())
                                OrderItemUtils.addPriceAndQuantity(drinkObject, "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(item2)).toDouble(), item2, "quantity")
                                arr1.add(drinkObject)
                            }
                        }
                        for (item2 in OrderItemUtils.friesIterator(item)) {
                            if (item2.getAttributes().isSelected()) {
                                val frisObject = JsonObject()
                                frisObject.addProperty("id", item2.getId())
                                OrderItemUtils.addPriceAndQuantity(frisObject, "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(item2)).toDouble(), item2, "quantity")
                                arr1.add(frisObject)
                            }
                        }

                        //ModifierGroups
                        for (modifierGroup in item.getModifierGroups()) {
                            val vc = modifierGroup.attributes.getVisibilityConfig()
                            // Groups whose visibility starts as "hidden", in any letter case, are
                            // not sent at all, even when items in them are selected.
                            if (vc != null && vc.initialValue != null && vc.initialValue.equals("hidden", ignoreCase = true)) continue
                            // Selected modifiers are free until the group's free count is used up; the rest are charged
                            var freeModifierCount = 0
                            for (modifierItem in modifierGroup.modifierItems) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    var freeModifierObject: JsonObject? = null
                                    var extraModifierObject: JsonObject? = null
                                    // A group with a free count of 0, or one whose free count is
                                    // already used up, sends each selected item as a single
                                    // charged entry.
                                    if (modifierGroup.attributes.getFreeModifiersCount() > 0 && freeModifierCount < modifierGroup.attributes.getFreeModifiersCount()) {
                                        // Example with a free count of 3 and a running count of 2:
                                        // if addQuantity returns 4 for an item of quantity 2, the
                                        // item splits into a free entry of quantity 2 - (4 - 3) =
                                        // 1 and a charged entry of 4 - 3 = 1. The running count
                                        // becomes 3. Had it returned 3, the whole item would go
                                        // out free.
                                        val modifier_item_quantity: Int = OrderItemUtils.addQuantity(modifierItem, freeModifierCount)
                                        if (modifier_item_quantity <= modifierGroup.attributes.getFreeModifiersCount()) {
                                            // addQuantity is called again with the same arguments,
                                            // and that result becomes the new running count.
                                            freeModifierCount = OrderItemUtils.addQuantity(modifierItem, freeModifierCount)
                                            freeModifierObject = JsonObject()
                                            freeModifierObject.addProperty("id", modifierItem.getId())
                                            freeModifierObject.addProperty("price", 0)
                                            freeModifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity())
                                        } else {
                                            // The running count is capped at the group's free
                                            // count, so every later selected item in this group
                                            // takes the charged branch.
                                            freeModifierCount = modifierGroup.attributes.getFreeModifiersCount()
                                            freeModifierObject = JsonObject()
                                            freeModifierObject.addProperty("id", modifierItem.getId())
                                            freeModifierObject.addProperty("price", 0)
                                            freeModifierObject.addProperty("quantity", modifierItem.getAttributes().getQuantity() - (modifier_item_quantity - modifierGroup.attributes.getFreeModifiersCount()))
                                            extraModifierObject = JsonObject()
                                            extraModifierObject.addProperty("id", modifierItem.getId())
                                            extraModifierObject.addProperty("price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(modifierItem)).toDouble())
                                            extraModifierObject.addProperty("quantity", modifier_item_quantity - modifierGroup.attributes.getFreeModifiersCount())
                                        }
                                    } else {
                                        extraModifierObject = JsonObject()
                                        extraModifierObject.addProperty("id", modifierItem.getId())
                                        OrderItemUtils.addPriceAndQuantity(extraModifierObject, "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(modifierItem)).toDouble(), modifierItem, "quantity")
                                    }
                                    // A split item yields two entries with the same id, one at
                                    // price 0 and one charged, and both are sent.
                                    if (freeModifierObject != null) arr1.add(freeModifierObject)
                                    if (extraModifierObject != null) arr1.add(extraModifierObject)
                                }
                            }
                        }
                        // Unlike the loops above, these modifier items are sent without checking
                        // whether they are selected.
                        for (modifierItem in item.getModifierItems()) {
                            val modifierObject = JsonObject()
                            modifierObject.addProperty("id", modifierItem.getId())
                            OrderItemUtils.addPriceAndQuantity(modifierObject, "price", String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(modifierItem)).toDouble(), modifierItem, "quantity")
                            arr1.add(modifierObject)
                        }
                        for (ingredient in item.getIngredients()) {
                            // Only ingredients that are not selected are sent, under
                            // "ingredients"; selected ones are left out.
                            if (!ingredient.getAttributes().isSelected()) {
                                val ingredientObject = JsonObject()
                                ingredientObject.addProperty("id", ingredient.getId())
                                ingredientObject.addProperty("price", String.format(Locale.ENGLISH, "%.2f", ingredient.getAttributes().getPrice()).toDouble())
                                ingredientObject.addProperty("quantity", ingredient.getAttributes().getQuantity())
                                arr2.add(ingredientObject)
                            }
                        }
                        try {
                            // The combo entry used is the one at the selected size index. An index
                            // past the end, or any other failure here, is caught and printed. The
                            // item is then still sent with its ingredients and modifiers, but
                            // without "combo-items".
                            if (item.isCombo) {
                                val componentsArray = JsonArray()
                                val component = item.combo.get(selectedSizeIndex)
                                for (itemsObject in component.components) {
                                    for (componentModifierItem in itemsObject.items) {
                                        if (componentModifierItem.selected) {
                                            val modifierObject = JsonObject()
                                            modifierObject.addProperty("id", componentModifierItem.id)
                                            modifierObject.addProperty("price", String.format(Locale.ENGLISH, "%.2f", componentModifierItem.price).toDouble())
                                            modifierObject.addProperty("quantity", componentModifierItem.quantity)
                                            // Each selected component goes out with an empty
                                            // ingredients array and only the selected items of its
                                            // own modifier groups.
                                            modifierObject.add("ingredients", JsonArray())
                                            val modifiers = JsonArray()
                                            if (componentModifierItem.modifierGroups.isNotEmpty()) {
                                                for (modifierGroup in componentModifierItem.modifierGroups) {
                                                    // Using size - 1 as the inclusive upper bound covers
                                                    // every index. An empty group gives 0..-1, which
                                                    // runs no iterations.
                                                    val modifiersGroupsCount = modifierGroup.modifierItems.size - 1
                                                    for (i in 0..modifiersGroupsCount) {
                                                        if (modifierGroup.modifierItems.get(i).getAttributes().isSelected()) {
                                                            val modifierItems = JsonObject()
                                                            modifierItems.addProperty("id", modifierGroup.modifierItems.get(i).getId())
                                                            modifierItems.addProperty("price", String.format(Locale.ENGLISH, "%.2f", modifierGroup.modifierItems.get(i).getAttributes().getPrice()).toDouble())
                                                            modifierItems.addProperty("quantity", modifierGroup.modifierItems.get(i).getAttributes().getQuantity())
                                                            modifiers.add(modifierItems)
                                                        }
                                                    }
                                                }
                                            }
                                            modifierObject.add("modifiers", modifiers)
                                            componentsArray.add(modifierObject)
                                        }
                                    }
                                }
                                y.add("combo-items", componentsArray)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        y.add("ingredients", arr2)
                        y.add("modifiers", arr1)
                        items_array.add(y)
                    }
                }
                eventData.add("items", items_array)
                // Disposing the previous request's subscription first means a reply to an older
                // cart can no longer reach its handler once a newer request starts.
                presenter.campaignJob?.dispose()
                // The reply handler is a second instance built with the other constructor, so it
                // runs the mode-1 branch.
                val responseHandler = CouponApplyCallback(presenter, concept, callback, couponCode)
                // Observable.create runs its body only on subscribe, so postEvent is called right
                // here. Each value the emitter passes on goes to the reply handler. The Disposable
                // is kept on the presenter so the next call can cancel it.
                presenter.campaignJob = Observable.create<Any> { emitter ->
                    SoloApi.createUserService().postEvent(eventData, CouponCalculationCallback(emitter, presenter, callback))
                }.subscribe { response -> responseHandler(response) }
            }

            else -> {
                val view: OrderView? = presenter.view
                try {
                    val item_array = (couponApplyResponse as JSONObject).getJSONArray("items")
                    var isPromoUpdated = false
                    // Discount values are reset on every reply, so a reply without a promotion
                    // item leaves them at 0.
                    presenter.discountRate = 0.0
                    presenter.discountCount = 0
                    for (i in 0 until item_array.length()) {
                        val `object` = item_array.getJSONObject(i)
                        // Each reply item is parsed with Gson into a MenuItem so it can be
                        // compared by id with the cart items.
                        val item: MenuItem = GsonProvider.getGson().fromJson<MenuItem>(`object`.toString(), MenuItem::class.java)
                        for (menuItem in presenter.cartItems) {
                            // A promotion item sets discountRate and discountCount from its price
                            // and quantity. This sits inside the cart loop, so it only happens
                            // when the cart has items. A later promotion item overwrites an
                            // earlier one.
                            if (item.getIsPromotion()) {
                                presenter.discountRate = item.getPrice()
                                presenter.discountCount = item.getQuantity()
                            }
                            // A non-promotion reply item with a cart item's id overwrites that
                            // cart item's price and attribute price with the server's price,
                            // looked up with a null user id.
                            if (!item.getIsPromotion() && menuItem.getId() == item.getId()) {
                                isPromoUpdated = true
                                menuItem.setPrice(item.getPrice(null))
                                menuItem.getAttributes().setPrice(item.getPrice(null))
                            }
                        }

                    }
                    // The cart is saved back to the session and redrawn only when at least one
                    // price was rewritten.
                    if (isPromoUpdated) {
                        SessionStore.getInstance().setCartMenuItems(presenter.cartItems)
                        view!!.showCartItems(presenter.cartItems)
                    }
                    val loyaltyAmount: Double
                    // A loyalty amount is read only when the reply has a "loyalty" object with an
                    // "amount". It is then stored as a float in preferences and passed to the
                    // totals; otherwise 0.0 is used.
                    if (couponApplyResponse.has("loyalty") && (couponApplyResponse.getJSONObject("loyalty").has("amount"))) {
                        val json = couponApplyResponse.getJSONObject("loyalty")
                        loyaltyAmount = json.getDouble("amount")
                        val amount = json.getDouble("amount").toFloat()
                        val editor = SessionStore.getInstance().preferences.edit()
                        editor.putFloat("MukafaaTransactionAmount", amount)
                        editor.apply()
                    } else {
                        loyaltyAmount = 0.0
                    }
                    val tax_type_for_jobs = concept.vatType != null && concept.vatType.equals("inclusive", ignoreCase = true)
                    // A non-null "error" in the reply marks a rejected coupon. A reply without
                    // that key, or with JSON null there, counts as not rejected.
                    val isCouponDeeplink = couponApplyResponse.has("error") && !couponApplyResponse.isNull("error")
                    // Success also requires the session to hold a campaign or coupon.
                    val couponSuccess = !isCouponDeeplink && SessionStore.getInstance().hasCampaignOrCoupon()
                    // OrderData is parsed from the whole reply and supplies the VAT, discount,
                    // subtotal and promotion name used below.
                    val orderData: OrderData = OrderData.parse(couponApplyResponse)
                    val vatAmountText: SpannedString = AppHelper.lock.logObject(orderData.getVatAmount())
                    view!!.showVatAmount(vatAmountText)
                    val subtotal: Double = if (orderData.getDiscount() > 0.0) orderData.getSubtotal() else 0.0
                    val deliveryFees: Double = if (orderData.getDiscount() > 0.0) orderData.getDeliverCharge() else 0.0
                    // Totals are updated before the error check, so the server's figures are shown
                    // even when the coupon is rejected.
                    presenter.updateTotals(couponSuccess, orderData, loyaltyAmount, false)
                    if (isCouponDeeplink) {
                        // A rejected coupon clears every coupon and campaign value in the session
                        // and lets the presenter react. The server's error text then goes to the
                        // callback with the last flag set to true.
                        SessionStore.getInstance().setCouponCode(null)
                        SessionStore.getInstance().setCouponName(null)
                        SessionStore.getInstance().setCouponMenuItem(null)
                        SessionStore.getInstance().clearCouponToAdd()
                        SessionStore.getInstance().setDigitalCoupons("")
                        SessionStore.getInstance().setCampaignPromo(null)
                        SessionStore.getInstance().setCampaignPromotion(null)
                        SessionStore.getInstance().setCampaignPromotionMenuItem(null)
                        SessionStore.getInstance().setCampaignToAdd(null)
                        presenter.onCouponCleared()
                        val orderDataJson = couponApplyResponse.getString("error")
                        callback(CouponResult(false, null, orderDataJson, true))
                    } else {
                        // With no promotion name, the coupon counts as not applied: code and name
                        // are cleared and the callback gets a failure with an empty message.
                        if (orderData.getPromotionName() == null) {
                            SessionStore.getInstance().setCouponCode(null)
                            SessionStore.getInstance().setCouponName(null)
                            callback(CouponResult(false, null, ""))
                        } else {
                            SessionStore.getInstance().setCouponCode(couponCode)
                            SessionStore.getInstance().setCouponName(orderData.getPromotionName())
                            // Only the first promotion item of the response is handled
                            var promotionItemFound = false
                            for (i in 0 until item_array.length()) {
                                val promotionObject = item_array.getJSONObject(i)
                                val promotionItem: MenuItem = GsonProvider.getGson().fromJson<MenuItem>(promotionObject.toString(), MenuItem::class.java)
                                if (!promotionItem.getIsPromotion()) continue
                                // Without a stored coupon menu item, the reply's promotion id,
                                // quantity and price are applied through the presenter. With one,
                                // the view shows the coupon dialog and item instead, provided a
                                // coupon name is stored.
                                if (SessionStore.getInstance().couponMenuItem == null) {
                                    presenter.applyItemPromotion(promotionItem.getId(), promotionItem.getQuantity(), promotionItem.getPrice(), null, null)
                                } else {
                                    val couponItemName = SessionStore.getInstance().couponName
                                    if (couponItemName != null) {
                                        view.showDialog(couponCode, couponItemName)
                                        view.showCouponItem(SessionStore.getInstance().couponMenuItem)
                                    }
                                }
                                promotionItemFound = true
                                break
                            }
                            // A reply that names a promotion but lists no promotion item is
                            // reported to the presenter, yet the callback still gets success.
                            if (!promotionItemFound) {
                                presenter.onPromotionItemMissing()
                            }
                            callback(CouponResult(true, null, ""))
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in this branch ends in a failed CouponResult with an empty
                    // message. Examples are a reply that is not a JSONObject, or one that lacks
                    // "items".
                    e.printStackTrace()
                    callback(CouponResult(false, null, ""))
                }
            }
        }
    }
}
