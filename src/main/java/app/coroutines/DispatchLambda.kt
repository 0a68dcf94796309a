/*
 * A Function1 whose variant number picks one of several bodies, each casting first, second and the
 * argument to the types that body needs. Variant 21 prices a cart and posts it: buildOrderPayload
 * reads the customer, concept, order store and order type from SessionStore and SessionStore2,
 * sums each cart item with its selected options, applies the concept's free-delivery rule and the
 * campaign's delivery promotion, then builds a Gson JsonObject with per-item modifiers and
 * ingredients and sends it through SoloApi's user service to a DispatchHandler built on the
 * HomeViewModel. Variants 20 and 22 turn a HomeResponse into DataState values on a view model's
 * live data, and 20 also caches loyalty in SessionStore2 and reports through a ResultCallback.
 * Variant 25 records regex match positions in two IntRefs shared across calls. Variant 27 handles
 * a Compose text context menu click.
 */
package app.coroutines

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.lifecycle.viewModelScope
/* Left out of the build (README): imports of the library-internal copies left out below.
import androidx.lifecycle.viewmodel.CreationExtras
*/

import app.api.SoloApi

import app.solo.ResultCallback

/* Left out of the build (README): imports of the library-internal copies left out below.
import com.garvatro.address.ui.view.AddressButtonViewKt
import com.garvatro.components.card.CardComponent
import com.garvatro.components.card.ui.component.base.InputComponentViewKt
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel
import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewKt
*/
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenmefen.authentication.viewmodel.LoginOTPViewModel
import com.zenmefen.home.views.HomeViewModel
import com.zenmefen.home.views.PromotionViewModel
import com.zenmefen.model.HomeResponse
import com.zenmefen.model.auth.CustomerResponse
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DataState
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Store

import app.work.DispatchHandler

import java.util.Locale

import kotlin.jvm.internal.Ref

import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform

import app.menu.util.OrderItemUtils

/**
 * Function object shared by several call sites; [variant] selects the body that runs.
 */
class DispatchLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Runs only through variant 21, with first as the HomeViewModel and second as the Campaign;
     * either cast throws before any work is done. The totals come from a first pass over the cart
     * and the items array from a second pass. Both passes read SessionStore at call time, so the
     * order type and store must be set before the call. For pickup, dine-in and the remaining
     * non-delivery types, a null order store makes the !! below throw, and nothing is posted.
     */
    private fun buildOrderPayload(productsInCart: ArrayList<MenuItem>) {
        val homeViewModel = first as HomeViewModel
        val campaign = second as Campaign
        var subtotal = 0.0

        // The customer may be null; in that case the "customer" key is left out of the payload.
        val customer: Customer? = SessionStore2.getInstance().customer
        val concept: Concept = SessionStore.getInstance().concept
        val orderStore: Store? = SessionStore.getInstance().orderStore

        for (item in productsInCart) {
            // The user id is looked up again for each item and is passed to getPrice only while an
            // order store is set; otherwise getPrice receives null.
            val userId = if (SessionStore.getInstance().orderStore != null) OrderItemUtils.currentUserId() else null
            var currentPrice = item.getPrice(userId)
            // position of the selected size picks the combo entry below
            var sizeIndex = 0
            // For a sized item that is not a promo, the starting price is reset to 0.0, so its
            // price is built from the selected size through OrderItemUtils.addPrice. A promo item
            // keeps getPrice as its starting value. Only the first selected size counts, because
            // the loop breaks on it.
            if (OrderItemUtils.sizeCount(item) > 0) {
                if (!item.isPromo()) {
                    currentPrice = 0.0
                }
                var index = 0
                for (size in OrderItemUtils.sizesIterator(item)) {
                    val sizeItem = size as ModifierItem
                    if (sizeItem.attributes.isSelected()) {
                        currentPrice = OrderItemUtils.addPrice(sizeItem, currentPrice)
                        sizeIndex = index
                        break
                    }
                    index++
                }
            }
            // Drinks and fries work like sizes: only the first selected entry of each list is
            // applied, through addPrice.
            for (drink in OrderItemUtils.drinksIterator(item)) {
                val modifierItem = drink as ModifierItem

                if (modifierItem.attributes.isSelected()) {
                    currentPrice = OrderItemUtils.addPrice(modifierItem, currentPrice)
                    break
                }
            }
            for (fries in OrderItemUtils.friesIterator(item)) {
                val modifierItem = fries as ModifierItem

                if (modifierItem.attributes.isSelected()) {
                    currentPrice = OrderItemUtils.addPrice(modifierItem, currentPrice)
                    break
                }
            }
            // A selected ingredient adds its unit price once; the ingredient's own quantity is not
            // used here.
            for (ingredient in item.getIngredients()) {
                if (ingredient.attributes.isSelected()) {
                    currentPrice += ingredient.attributes.getPrice()
                }
            }
            // Groups whose visibility initialValue is "hidden" (any case) are skipped. In the
            // other groups, each selected modifier adds price times quantity. For example, a price
            // of 1.5 with quantity 2 adds 3.0.
            for (modifierGroup in item.modifierGroups) {
                val visibilityConfig = modifierGroup.attributes.visibilityConfig
                if (visibilityConfig == null || !visibilityConfig.initialValue.equals("hidden", ignoreCase = true)) {
                    for (modifierItem in modifierGroup.modifierItems) {
                        if (modifierItem.attributes.isSelected()) {
                            currentPrice += modifierItem.attributes.price * modifierItem.attributes.quantity
                        }
                    }
                }
            }

            // The combo entry is chosen by the size position found above; a selected second size
            // reads combo[1]. If that index is out of range or any field throws, the stack trace
            // is printed. Prices added before the failure stay in currentPrice, and the item still
            // counts toward the subtotal.
            try {
                if (item.isCombo) {
                    for (componentList in item.combo[sizeIndex].components) {
                        for (comboItem in componentList.items) {
                            if (comboItem.selected) {
                                // For sandwich-only items, a selected combo item's own price is
                                // not added, but its modifiers may still be.
                                if (!item.isSandwichOnly) {
                                    currentPrice += comboItem.price
                                }

                                // A selected combo item with no modifier groups adds only its
                                // price.
                                if (comboItem.modifierGroups.isEmpty()) continue

                                // A component counts as the sandwich if its English or French
                                // name, lowercased with the default locale, contains "sandwich".
                                if (componentList.name.english.lowercase(Locale.getDefault()).contains(
                                        "sandwich"
                                    ) || componentList.name.french.lowercase(Locale.getDefault())
                                        .contains("sandwich")
                                ) {
                                    // -1 marks that no group was found. Only the first group
                                    // labelled "yourway" (any case) is priced, and every other
                                    // group of the sandwich is ignored.
                                    var count = -1
                                    for (i in comboItem.modifierGroups.indices) {
                                        if (comboItem.modifierGroups.get(i).attributes.customFieldObjectMap.label.equals(
                                                "yourway",
                                                ignoreCase = true
                                            )
                                        ) {
                                            count = i
                                            break
                                        }
                                    }
                                    if (count != -1) {
                                        for (i in comboItem.modifierGroups[count].modifierItems.indices) {
                                            if (comboItem.modifierGroups[count].modifierItems[i].getAttributes()
                                                    .isSelected()
                                            ) {
                                                currentPrice += comboItem.modifierGroups[count].modifierItems[i].getAttributes()
                                                    .getPrice()
                                            }
                                        }
                                    }
                                } else if (!item.isSandwichOnly || item.customFieldObjectMap.isNotItemable) {
                                    for (modifierGroup2 in comboItem.modifierGroups) {
                                        for (i in modifierGroup2.modifierItems.indices) {
                                            if (modifierGroup2.modifierItems[i].getAttributes()
                                                    .isSelected()
                                            ) {
                                                currentPrice += modifierGroup2.modifierItems[i].getAttributes()
                                                    .getPrice()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }

            // The per-unit price is scaled by the cart quantity. For example, a currentPrice of
            // 9.5 with quantity 2 adds 19.0.
            subtotal += currentPrice * item.attributes.quantity

        }
        // A minimum of 0.0 turns off the free-delivery rule. With a minimum of 30.0 and a subtotal
        // of 35.0, the charge becomes specialDeliveryPrice. If reading the concept throws,
        // deliveryCharge is kept.
        var deliveryCost = concept.deliveryCharge
        try {
            val minFreeDelivery: Double = concept.minimumOrderAmountFreeDelivery
            if (minFreeDelivery != 0.0 && subtotal >= minFreeDelivery) {
                deliveryCost = concept.specialDeliveryPrice
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val jsonObject = JsonObject()

        if (customer != null) {
            jsonObject.addProperty("customer", customer.id)
        }
        jsonObject.addProperty("campaign-id", campaign.id)
        jsonObject.addProperty("source", "Android")
        jsonObject.addProperty("notes", SessionStore.getInstance().getCartNotes())

        // Each money value is passed as a one-element array with count 1, Locale.ENGLISH and
        // "%.2f". Every price string in the payload uses this same form.
        val arrayOfDouble1 = arrayOf<Any?>(subtotal)

        jsonObject.addProperty("subtotal", OrderItemUtils.formatDouble(arrayOfDouble1, 1, Locale.ENGLISH, "%.2f"))

        // Only a campaign promotion of type "delivery" changes the charge. For example, with a
        // charge of 5.0: 20 percent gives 4.0, and 100 percent or more gives 0.0; a fixed 2 gives
        // 3.0, and a fixed 6 (at least the charge) gives 0.0.
        if (deliveryCost != 0.0) {
            var hasDeliveryPromo = false
            try {
                val obj1 = campaign.promotion
                if (obj1 != null) {
                    if (obj1.attributes.getType() == "delivery") {

                        if (obj1.attributes.getDiscountType() == "percentage") {
                            if (obj1.attributes.getDiscountValue().toDouble() >= 100.0) {
                                hasDeliveryPromo = true
                            } else {
                                deliveryCost -= ((obj1.attributes.getDiscountValue()
                                    .toDouble()) / 100) * deliveryCost
                            }
                        } else {
                            if ((obj1.attributes.getDiscountValue().toDouble()) >= deliveryCost) {
                                hasDeliveryPromo = true
                            } else {
                                deliveryCost -= (obj1.attributes.getDiscountValue().toDouble())
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A discount value that fails to parse throws before the subtraction, so the
                // charge is left as it was and no full waiver applies.
                e.printStackTrace()
                hasDeliveryPromo = false
            }

            if (hasDeliveryPromo) {
                deliveryCost = 0.0
            }
        }

        // key equals the subtotal. discountedGrandTotal clamps a negative subtotal to 0.0.
        // discount is the subtotal only when it is negative and 0.0 otherwise, so a subtotal of
        // 12.0 sends "0.00" and carries 12.0 into the total.
        val key: Double = ((subtotal - 0.0))
        val discountedGrandTotal = if (key < 0.0) 0.0 else key
        val discount = if (key < 0.0) subtotal else 0.0

        val arrayOfDouble = arrayOf<Any?>(discount)

        jsonObject.addProperty(
            "discount",
            OrderItemUtils.formatDouble(arrayOfDouble, 1, Locale.ENGLISH, "%.2f")
        )

        if (SessionStore.getInstance().orderType == OrderType.DELIVERY
            && SessionStore.getInstance().getOrderAddress() == null
        ) {
            SessionStore.getInstance().getOrderDeliveryAddress()
        }
        if (SessionStore.getInstance().orderType == OrderType.PICKUP
            || SessionStore.getInstance().orderType == OrderType.DINE_IN
            || SessionStore.getInstance().orderType == OrderType.ELVETRO
        ) {
            SessionStore.getInstance().orderStore
        }

        // The "type" key depends on the order type. Elvetro writes location, car-id and type only
        // when a car is set. Without a car, no type or location is sent.
        when (SessionStore.getInstance().orderType) {
            OrderType.ELVETRO -> {
                if (SessionStore.getInstance().getElvetroCar() != null) {
                    jsonObject.addProperty(
                        "location",
                        SessionStore.getInstance().getOrderStore().getId()
                    )
                    jsonObject.addProperty(
                        "car-id",
                        SessionStore.getInstance().getElvetroCar().id
                    )
                    jsonObject.addProperty("type", "elvetro")
                }
                // Delivery cost is zeroed for Elvetro whether or not a car is set, so the total
                // equals the discounted subtotal.
                deliveryCost = 0.0
            }

            // Delivery is the only branch that keeps the charge worked out above. It writes the
            // charge as "delivery-charge", and adds "address" only when an order address is set.
            OrderType.DELIVERY -> {
                jsonObject.addProperty("type", "deliver")
                jsonObject.addProperty(
                    "delivery-charge",

                    OrderItemUtils.formatDouble(
                        arrayOf<Any?>(deliveryCost),
                        1,
                        Locale.ENGLISH,
                        "%.2f"
                    )
                )
                val address: Address? = SessionStore.getInstance().getOrderAddress()
                if (address != null) {
                    jsonObject.addProperty("address", address.id)
                }
            }

            OrderType.DINE_IN -> {
                jsonObject.addProperty("type", "eat-in")
                jsonObject.addProperty(
                    "location",
                    orderStore!!.id
                )
                deliveryCost = 0.0
            }

            OrderType.PICKUP -> {
                // If the application offers three order types, or offers DINE_IN, pickup is sent
                // as "to-go". Otherwise it is sent as "pickup"; for example, offering only PICKUP
                // and DELIVERY gives "pickup".
                if ((SessionStore.getInstance().application.attributes.getOrderTypes().size == 3
                            || (SessionStore.getInstance().application.attributes.getOrderTypes()
                        .contains(OrderType.DINE_IN)))
                ) {
                    jsonObject.addProperty("type", "to-go")
                } else {
                    jsonObject.addProperty("type", "pickup")
                }

                jsonObject.addProperty(
                    "location",
                    orderStore!!.id
                )
                deliveryCost = 0.0
            }

            // A null order type throws here, so no payload is posted.
            null -> throw NoWhenBranchMatchedException()

            else -> {
                // Any other order type follows the same to-go or pickup rule and the same
                // store-location requirement as PICKUP.
                if ((SessionStore.getInstance().application.attributes.getOrderTypes().size == 3
                            || (SessionStore.getInstance().application.attributes.getOrderTypes()
                        .contains(OrderType.DINE_IN)))
                ) {
                    jsonObject.addProperty("type", "to-go")
                } else {
                    jsonObject.addProperty("type", "pickup")
                }

                jsonObject.addProperty(
                    "location",
                    orderStore!!.id
                )
                deliveryCost = 0.0
            }

        }

        // For delivery, the total is the discounted subtotal plus the charge; for every other
        // order type the charge is already 0.0.
        val total: Double = discountedGrandTotal + deliveryCost + 0.0

        // The total is rounded by formatting it with "%.2f" in English and parsing it back;
        // 12.3456 becomes 12.35. Unlike the other money values, it is then written as a JSON
        // number, not a string.
        val totalPriceString = java.lang.Double.parseDouble(
            String.format(
                Locale.ENGLISH, "%.2f",
                total
            )
        )

        val totalPrice = if (totalPriceString < 0.0) 0.0 else totalPriceString
        jsonObject.addProperty("total", totalPrice)

        val productsObj = JsonArray()

        // The item price written below is the plain getPrice value for this user, not the
        // option-inclusive price summed in the first pass.
        val currentUserId = if (SessionStore.getInstance().orderStore != null) OrderItemUtils.currentUserId() else null

        for (item2 in productsInCart) {
            val itemObj = JsonObject()
            val componentsObj = JsonArray()
            val itemIngredients = JsonArray()
            itemObj.addProperty("id", item2.id)

            // Each product object carries its id, formatted price, quantity, reorder and promotion
            // flags and notes, followed by its "ingredients" and "modifiers" arrays.
            val itemPrice = arrayOf<Any?>(item2.getPrice(currentUserId))
            val priceFormatted =
                OrderItemUtils.formatDouble(itemPrice, 1, Locale.ENGLISH, "%.2f")
            itemObj.addProperty("price", priceFormatted)
            itemObj.addProperty("quantity", item2.attributes.quantity)
            itemObj.addProperty("is-reorder", item2.getAttributes().isReorder())
            itemObj.addProperty("is-promotion", item2.isPromo())
            itemObj.addProperty("notes", item2.attributes.notes)

            // Every selected size is written here, while the pricing pass applied only the first
            // one.
            for (modifierItem3 in item2.sizes.modifierItems) {
                if (modifierItem3.getAttributes().isSelected()) {
                    val modifierItemObj = JsonObject()
                    modifierItemObj.addProperty("id", modifierItem3.id)
                    // Each modifier's price is formatted to two decimals and parsed back to a
                    // Double. OrderItemUtils.addPriceAndQuantity then writes it under "price" and
                    // "quantity".
                    val price = OrderItemUtils.priceOf(modifierItem3)
                    val priceFormatted = OrderItemUtils.formatDouble(arrayOf<Any?>(price), 1, Locale.ENGLISH, "%.2f")
                    OrderItemUtils.addPriceAndQuantity(modifierItemObj, "price", priceFormatted.toDouble(), modifierItem3, "quantity")
                    componentsObj.add(modifierItemObj)
                }
            }

            // Drinks and fries write every selected entry, using the same price handling as sizes.
            for (drink in OrderItemUtils.drinksIterator(item2)) {
                val modifierItem3 = drink as ModifierItem
                if (modifierItem3.getAttributes().isSelected()) {
                    val modifierItemObj = JsonObject()
                    modifierItemObj.addProperty("id", modifierItem3.id)
                    val price = OrderItemUtils.priceOf(modifierItem3)
                    val priceFormatted = OrderItemUtils.formatDouble(arrayOf<Any?>(price), 1, Locale.ENGLISH, "%.2f")
                    OrderItemUtils.addPriceAndQuantity(modifierItemObj, "price", priceFormatted.toDouble(), modifierItem3, "quantity")
                    componentsObj.add(modifierItemObj)
                }
            }

            for (fries in OrderItemUtils.friesIterator(item2)) {
                val modifierItem3 = fries as ModifierItem
                if (modifierItem3.getAttributes().isSelected()) {
                    val modifierItemObj = JsonObject()
                    modifierItemObj.addProperty("id", modifierItem3.id)
                    val price = OrderItemUtils.priceOf(modifierItem3)
                    val priceFormatted = OrderItemUtils.formatDouble(arrayOf<Any?>(price), 1, Locale.ENGLISH, "%.2f")
                    OrderItemUtils.addPriceAndQuantity(modifierItemObj, "price", priceFormatted.toDouble(), modifierItem3, "quantity")
                    componentsObj.add(modifierItemObj)
                }
            }

            // Hidden groups are left out by the same initialValue test the pricing pass uses.
            for (modifierGroup3 in item2.modifierGroups) {
                val visibilityConfig = modifierGroup3.attributes.visibilityConfig
                if (visibilityConfig == null || !visibilityConfig.initialValue.equals("hidden", ignoreCase = true)) {
                    for (modifierItem4 in modifierGroup3.modifierItems) {
                        if (modifierItem4.getAttributes().isSelected()) {
                            val jsonModifierOfModifierItem = JsonObject()
                            jsonModifierOfModifierItem.addProperty("id", modifierItem4.id)
                            val price = OrderItemUtils.priceOf(modifierItem4)
                            val priceFormatted =
                                OrderItemUtils.formatDouble(
                                    arrayOf<Any?>(price),
                                    1,
                                    Locale.ENGLISH,
                                    "%.2f"
                                )
                            OrderItemUtils.addPriceAndQuantity(
                                jsonModifierOfModifierItem,
                                "price",
                                priceFormatted.toDouble(),
                                modifierItem4,
                                "quantity"
                            )
                            componentsObj.add(jsonModifierOfModifierItem)
                        }
                    }
                }
            }

            // Every entry of the item's own modifierItems is written, with no check on whether it
            // is selected.
            for (modifierItem5 in item2.modifierItems) {
                val modifierItemObj2 = JsonObject()
                modifierItemObj2.addProperty("id", modifierItem5.id)
                val price = OrderItemUtils.priceOf(modifierItem5)
                val priceFormatted =
                    OrderItemUtils.formatDouble(arrayOf<Any?>(price), 1, Locale.ENGLISH, "%.2f")
                OrderItemUtils.addPriceAndQuantity(
                    modifierItemObj2,
                    "price",
                    priceFormatted.toDouble(),
                    modifierItem5,
                    "quantity"
                )
                componentsObj.add(modifierItemObj2)
            }

            // Only ingredients that are not selected are listed, with their formatted price and
            // their quantity.
            for (ingredient5 in item2.getIngredients()) {
                if (!ingredient5.getAttributes().isSelected()) {
                    val ingredientObj = JsonObject()
                    ingredientObj.addProperty("id", ingredient5.id)
                    ingredientObj.addProperty(
                        "price",
                        OrderItemUtils.formatDouble(
                            arrayOf<Any?>(ingredient5.getAttributes().getPrice()),
                            1,
                            Locale.ENGLISH,
                            "%.2f"
                        )
                    )
                    ingredientObj.addProperty("quantity", ingredient5.getAttributes().getQuantity())
                    itemIngredients.add(ingredientObj)
                }
            }
            itemObj.add("ingredients", itemIngredients)

            itemObj.add("modifiers", componentsObj)
            productsObj.add(itemObj)

        }
        jsonObject.add("items", productsObj)

        // The payload is posted, and the reply goes to a DispatchHandler created with the
        // HomeViewModel and variant 10.
        SoloApi.createUserService().postEvent(jsonObject, DispatchHandler(homeViewModel, 10))
    }

    /**
     * The variant chooses the body. first, second and the argument must have the types cast below
     * for that variant, or a ClassCastException is thrown. Most variants return Unit, while 25
     * returns an empty string; a variant not listed does nothing.
     */
    override operator fun invoke(`object`: Any?): Any? {
        return when (variant) {
/* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled lambda bodies (synthetic static methods of its views and components), which its sources in this project do not have; no project code builds these variants.
            7 -> RememberMeNavHostViewKt.j(
                first as DiComponent,
                second as PrimitiveSharedFlowRepository,
                `object` as CreationExtras
            )

            12 -> AddressButtonViewKt.c(
                first as e0.h0_2,
                second as ComponentName.Address,
                `object` as g.a_2
            )

            13 -> CardComponent.l(
                first as Function2<Any?, Any?, Any?>,
                second as CardComponent,
                `object` as CheckoutError
            )
*/

/* Left out of the build (README): copies Koin's KoinPlatform startKoin lambda internals, which no served version exposes.
            19 -> KoinPlatform.a(first as Level, second as List<*>, `object` as KoinApplication)
*/

            20 -> {
                // first must be a HomeViewModel and second a ResultCallback. A successful
                // LoyaltyV2 result is cached in SessionStore2 and passed to onSuccess; loyaltyData
                // is not set in that path.
                val loyaltyData = (first as HomeViewModel).loyaltyLiveData
                val callback = second as ResultCallback
                val response = `object` as HomeResponse
                if (response.success) {
                    val data = response.data
                    if (data != null) {
                        // Data that is not null but not a LoyaltyV2 leaves both the live data and
                        // the callback untouched.
                        val loyalty = data as? LoyaltyV2
                        if (loyalty != null) {
                            SessionStore2.getInstance().loyalty = loyalty
                            callback.onSuccess(loyalty)
                        }
                    } else {
                        loyaltyData.value = DataState(null)
                        callback.onError(Throwable("Loyalty data is null"))
                    }
                } else if (SessionStore2.getInstance().loyalty != null) {
                    loyaltyData.value = DataState(SessionStore2.getInstance().loyalty)
                } else {
                    loyaltyData.value = DataState(null)
                    callback.onError(Throwable("Loyalty data is null"))
                }
                Unit
            }

            21 -> {
                // The generic cast is unchecked, so a list holding other element types fails only
                // when the loop reads a MenuItem.
                buildOrderPayload(`object` as ArrayList<MenuItem>)
                Unit
            }

            22 -> {
                // first must be a PromotionViewModel and second the campaign id. The state becomes
                // DataState(null) when the response failed, its data is null, the data is not a
                // list, or no id matches.
                val campaignData = (first as PromotionViewModel).state
                val campaignId = second as String
                val response = `object` as HomeResponse
                if (response.success) {
                    val data = response.data
                    if (data != null) {
                        var found: Campaign? = null
                        val campaigns = data as? ArrayList<*>
                        if (campaigns != null) {
                            for (element in campaigns) {
                                // Every element must be a Campaign, or the cast throws. The first
                                // id match wins.
                                val campaign = element as Campaign
                                if (campaign.id == campaignId) {
                                    found = campaign
                                    break
                                }
                            }
                        }
                        campaignData.value = DataState(found)
                    } else {
                        campaignData.value = DataState(null)
                    }
                } else {
                    campaignData.value = DataState(null)
                }
                Unit
            }

/* Left out of the build (README): copies the payment components SDK's (com.garvatro) compiled lambda bodies (synthetic static methods of its views and components), which its sources in this project do not have; no project code builds these variants.
            23 -> InputComponentViewKt.d(
                first as CardNumberViewModel,
                second as e0.h0_2,
                `object` as Boolean
            )
*/

            25 -> {
                // The two IntRefs persist across calls, so one instance follows a sequence of
                // matches. For example, starting at -1, matches at 3..5 and then 9..10 leave a
                // first start of 3 and a next start of 11. Every call returns an empty string.
                val firstMatchStart = first as Ref.IntRef
                val nextStart = second as Ref.IntRef
                val result = `object` as MatchResult
                if (firstMatchStart.element == -1) {
                    firstMatchStart.element = result.range.first
                }
                nextStart.element = result.range.last + 1
                ""
            }

/* Left out of the build (README): unreached case; its names (SuspendDispatchLambda) match no project or served class.
            26 -> {
                val model = first as LoginOTPViewModel
                val value = second as String
                val response = `object` as CustomerResponse
                // The response is handled on the model's io dispatcher within viewModelScope, so
                // the work ends when that scope is cleared.
                AppHelper.launch(
                    model.viewModelScope,
                    model.dispatchers.io,
                    SuspendDispatchLambda(model, response, value, null, 19),
                    2
                )
                Unit
            }
*/

            27 -> {
                // Compose foundation's text context menu item click (the session is its public TextContextMenuSession);
                // no project code builds this kind.
                val onDismiss = first as Function0<*>
                // first is called unconditionally. second may be null, and if present it must
                // return a Boolean.
                val shouldClose = second as Function0<*>?
                val sheet = `object` as TextContextMenuSession
                onDismiss.invoke()
                // With no shouldClose, the session always closes. When it is present, a result of
                // false keeps the session open.
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    sheet.close()
                }
                Unit
            }

            else -> Unit
        }
    }
}
