/*
 * Builds the JSON order payload from the cart and session state and posts it through the user
 * service, replacing any pending request held by the presenter. invoke calls run directly and
 * returns Unit. run asks buildOrderParams for the payload and stops when it gets null.
 * buildOrderParams reads the cached quantity, order type, store, address, customer and concept. It
 * computes subtotal, delivery and total rounded to two decimals, then writes each menu item with
 * its selected sizes, drinks, fries, group modifiers, plain modifiers, unselected ingredients and
 * combo items. The response goes to CampaignResponseHandler together with the reload and
 * validation flags.
 */
package app.cart

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.api.SoloApi
import app.campaign.CampaignResponseHandler
import app.menu.util.OrderItemUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderType
import java.util.Locale

/**
 * reloadOnError and skipValidation are not read here; they are only passed on to
 * CampaignResponseHandler along with the presenter.
 */
class OrderSubmitCoroutine(val viewModel: CartPresenter, val menuItems: ArrayList<MenuItem>, val reloadOnError : Boolean, val skipValidation : Boolean) :
    suspend (CoroutineScope) -> Any? {

    /** The compiled suspend-lambda form the cart presenter launches (the continuation is not kept). */
    constructor(
        viewModel: CartPresenter,
        menuItems: ArrayList<MenuItem>,
        reloadOnError: Boolean,
        skipValidation: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(viewModel, menuItems, reloadOnError, skipValidation)

    /**
     * run is not a suspending call, so the payload is built and handed to postOrder on the calling
     * coroutine's thread before Unit is returned.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        run()
        return Unit
    }

    fun run() {
        // Nothing is built (null) while the cached cart quantity is zero or less.
        val params = buildOrderParams() ?: return

        // An earlier request that is still active is cancelled before the new one takes its place
        // in pendingJob; one already cancelled is left as it is.
        if (viewModel.pendingJob != null) {
            if (!viewModel.pendingJob!!.isCanceled) {
                viewModel.pendingJob!!.cancel()
            }
        }
        // The returned handle is stored so the next run can cancel it.
        viewModel.pendingJob = SoloApi.createUserService().postOrder(params, CampaignResponseHandler(viewModel, reloadOnError, skipValidation))
    }

    /**
     * The order JSON of the cart pricing requests (customer, type and location, totals, coupon code, campaign id and
     * items), or null when the cached cart quantity is zero or less. OrderSubmitAction prices the same payload.
     */
    fun buildOrderParams(): JsonObject? {

        // Read once; the payload is built only when this is above zero, so 0 or -1 falls through
        // to the null return at the end.
        val cartQuantity = viewModel.cacheHelper.cartQuantity

        if (cartQuantity > 0) {

            //get type, address and store info
            val isDelivery = SessionStore.getInstance().orderType == OrderType.DELIVERY

            // True only for delivery orders with an order address or a delivery address, but only
            // orderAddress's id is sent later on.
            val address = isDelivery && (SessionStore.getInstance().orderAddress != null || SessionStore.getInstance().orderDeliveryAddress != null)

            // True only for pickup, dine-in, elvetro or drive-thru orders that have a store chosen.
            val isInStore = !(SessionStore.getInstance().orderType != OrderType.PICKUP && SessionStore.getInstance().orderType != OrderType.DINE_IN && SessionStore.getInstance().orderType != OrderType.ELVETRO && SessionStore.getInstance().orderType != OrderType.DRIVE_THRU) && SessionStore.getInstance().orderStore != null

            // customer is read before hasCustomer is checked; its id is used only once hasCustomer
            // returns true.
            val customer = SessionStore2.getInstance().customer
            val concept = SessionStore.getInstance().concept
            val store = SessionStore.getInstance().orderStore

            //prepare params
            val params = JsonObject()
            //set customer
            if  (SessionStore2.getInstance().hasCustomer()) {
                params.addProperty("customer", customer.id)
            }

            params.addProperty("source", "Android")
            //set other parameters
            params.addProperty("notes", SessionStore.getInstance().cartNotes)

            val subTotal = viewModel.calculateSubtotal()
            // Delivery starts at the concept's charge and switches to specialDeliveryPrice when a
            // non-zero free-delivery threshold is reached. For example, a threshold of 20.0 with a
            // subtotal of 25.0 gives specialDeliveryPrice, while a threshold of 0.0 keeps
            // deliveryCharge.
            var delivery = concept.deliveryCharge
            // An exception here leaves delivery at deliveryCharge; it is only printed.
            try {
                if (concept.minimumOrderAmountFreeDelivery != 0.0 && subTotal >= concept.minimumOrderAmountFreeDelivery) {
                    delivery = concept.specialDeliveryPrice
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val formattedSubTotal = String.format(Locale.ENGLISH, "%.2f", subTotal).toDouble()
            params.addProperty("subtotal", formattedSubTotal)

            // Coupon code, write code if it exists
            val couponCode = SessionStore.getInstance().couponCode
            // Null and empty codes are left out; a code made only of spaces is still sent.
            if (!couponCode.isNullOrEmpty()) {
                params.addProperty("coupon-code", couponCode)
            }

            // Send campaign id if we have valid applied campaign
            if (SessionStore.getInstance().campaignPromo != null && SessionStore.getInstance().campaignPromotion != null) {
                // Both campaign objects must be present, but only campaignPromo's id is sent.
                params.addProperty("campaign-id", SessionStore.getInstance().campaignPromo.id)
            }

            // Since discount starts at 0.0, discountedSubTotal equals subTotal. Only a negative
            // subtotal takes the first branch: -3.0 gives discountedSubTotal 0.0 and discount
            // -3.0. Otherwise discount stays 0.00.
            var discount = 0.0
            var discountedSubTotal = subTotal - discount
            if (discountedSubTotal < 0 ) {
                discountedSubTotal = 0.0
                discount = subTotal
            } else {
                discount = 0.00
            }
            discount = String.format(Locale.ENGLISH, "%.2f", discount).toDouble()
            params.addProperty("discount", discount)

            // Type, location and the zeroed delivery cost are applied only for a delivery order
            // with an address or an in-store type with a store; otherwise no type is sent and
            // delivery keeps the concept's value.
            if (address || isInStore) {

                when (SessionStore.getInstance().orderType) {

                    OrderType.PICKUP -> {
                        //set pickup
                        if (SessionStore.getInstance().application.attributes.orderTypes.contains(OrderType.DINE_IN)) {
                            params.addProperty("type", "to-go")
                        } else {
                            params.addProperty("type", "pickup")
                        }
                        if (store != null) {

                            //set store id as location
                            params.addProperty("location", store.id)
                        }

                        // Each non-delivery branch zeroes delivery, so the total becomes just the
                        // discounted subtotal.
                        delivery = 0.0
                    }

                    OrderType.DINE_IN -> {
                        //set eat-in
                        params.addProperty("type", "eat-in")
                        if (store != null) {

                            //set store id as location
                            params.addProperty("location", store.id)
                        }

                        delivery = 0.0
                    }

                    OrderType.DELIVERY -> {
                        //set delivery
                        params.addProperty("type", "deliver")
                        // A delivery order whose only address is orderDeliveryAddress passed the
                        // check above, yet gets type deliver with no address field.
                        if (SessionStore.getInstance().orderAddress != null) {

                            //set address to delivery address
                            params.addProperty("address", SessionStore.getInstance().orderAddress.id)
                        }
                    }

                    OrderType.ELVETRO -> {
                        // This branch reads orderStore from the session again instead of the store
                        // value captured above.
                        if (SessionStore.getInstance().orderStore != null) {

                            //set store id as location
                            params.addProperty("location", SessionStore.getInstance().orderStore.id)
                        }

                        // The elvetro type and car id are added only when a car is chosen.
                        if (SessionStore.getInstance().elvetroCar != null) {
                            params.addProperty("type", "elvetro")
                            params.addProperty("car-id", SessionStore.getInstance().elvetroCar.id)
                        }
                        delivery = 0.0
                    }

                    OrderType.DRIVE_THRU -> {
                        //set drive thru
                        params.addProperty("type", "drive-thru")
                        if (store != null) {

                            //set store id as location
                            params.addProperty("location", store.id)
                        }

                        delivery = 0.0
                    }

                    else -> {
                        delivery = 0.0
                    }
                }
            }


            //setting total
            var total: Double = (discountedSubTotal + delivery) + 0.00

            // The total is rounded after summing: a discounted subtotal of 10.004 plus 2.5
            // delivery gives 12.504, which becomes 12.50. Since discountedSubTotal is never
            // negative, the clamp to 0.0 only acts when delivery is negative.
            total = String.format(Locale.ENGLISH, "%.2f", total).toDouble()
            if (total < 0) {
                total = 0.0
            }
            params.addProperty("total", total)
            //array for all item JsonObjects
            val cartItems = JsonArray()
            // Fetched once outside the loop and passed to getPrice for every item.
            val customerId = SessionStore.getOrderCustomerIdIfStore()
            for (menuItem in menuItems) {

                //jsonobject for each item
                val itemObj = JsonObject()

                //objects for each item
                val modifiersArray = JsonArray()
                val ingredientsArray = JsonArray()


                itemObj.addProperty("id", menuItem.id)
                // The per-unit price is rounded and quantity is sent separately; no line total is
                // computed.
                val menuItemPrice = String.format(Locale.ENGLISH, "%.2f", menuItem.getPrice(customerId)).toDouble()
                itemObj.addProperty("price", menuItemPrice)
                itemObj.addProperty("quantity", menuItem.attributes.quantity)
                itemObj.addProperty("is-reorder", menuItem.attributes.isReorder)
                itemObj.addProperty("is-promotion", menuItem.isPromo)
                itemObj.addProperty("notes", menuItem.attributes.notes)

                //index of selected size
                var counter = 0
                // index walks every size, while counter keeps the position of the last selected
                // one (0 when none is selected). For sizes [S, M selected, L], counter ends as 1,
                // and it later picks which combo entry is written.
                var index = 0
                // Modifiers are appended in loop order: sizes, drinks, fries, visible group
                // modifiers, then plain modifier items.
                for(selectedModifierItem:ModifierItem in menuItem.sizes.modifierItems) {
                    if(selectedModifierItem.attributes.isSelected) {


                        //json object for modifier items
                        val modifierObj = JsonObject()
                        modifierObj.addProperty("id", selectedModifierItem.id)
                        modifierObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", selectedModifierItem.attributes.price).toDouble())
                        modifierObj.addProperty("quantity", selectedModifierItem.attributes.quantity)

                        //add modifier item json to menu item
                        modifiersArray.add(modifierObj)

                        //save index of selected size
                        counter = index
                    }
                    index++
                }

                // Drink and fries choices from OrderItemUtils are filtered on isSelected, in the
                // same way as sizes.
                for (selectedDrinksModifierItem in OrderItemUtils.drinksIterator(menuItem)) {
                    if (selectedDrinksModifierItem.attributes.isSelected) {


                        //json object for modifier items
                        val modifierObj = JsonObject()
                        modifierObj.addProperty("id", selectedDrinksModifierItem.id)
                        modifierObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", selectedDrinksModifierItem.attributes.price).toDouble())
                        modifierObj.addProperty("quantity", selectedDrinksModifierItem.attributes.quantity)

                        //add modifier item json to menu item
                        modifiersArray.add(modifierObj)
                    }
                }

                for (selectedFriesModifierItem in OrderItemUtils.friesIterator(menuItem)) {
                    if (selectedFriesModifierItem.attributes.isSelected) {


                        //json object for modifier items
                        val modifierObj = JsonObject()
                        modifierObj.addProperty("id", selectedFriesModifierItem.id)
                        modifierObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", selectedFriesModifierItem.attributes.price).toDouble())
                        modifierObj.addProperty("quantity", selectedFriesModifierItem.attributes.quantity)

                        //add modifier item json to menu item
                        modifiersArray.add(modifierObj)
                    }
                }

                //adding modifiers
                for (mGroup in menuItem.modifierGroups) {
                    // Skip hidden modifier groups
                    val hideDetails = mGroup.attributes.visibilityConfig
                    // A group whose visibility initial value is hidden, in any letter case, is
                    // skipped along with its selected items; a missing config or value keeps the
                    // group.
                    if (null != hideDetails && null != hideDetails.initialValue && hideDetails.initialValue.equals("hidden", true)) {
                        continue
                    }
                    for (selectedModifierItem in mGroup.modifierItems) {
                        if (selectedModifierItem.attributes.isSelected) {


                            //json object for modifier items
                            val modifierObj = JsonObject()
                            modifierObj.addProperty("id", selectedModifierItem.id)
                            modifierObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", selectedModifierItem.attributes.price).toDouble())
                            modifierObj.addProperty("quantity", selectedModifierItem.attributes.quantity)

                            //add modifier item json to menu item
                            modifiersArray.add(modifierObj)
                        }
                    }
                }


                // Unlike the other sources, every entry here is sent with no isSelected check.
                for (selectedModifierItem in menuItem.modifierItems) {

                    //json object for modifier items
                    val modifierObj = JsonObject()
                    modifierObj.addProperty("id", selectedModifierItem.id)
                    modifierObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", selectedModifierItem.attributes.price).toDouble())
                    modifierObj.addProperty("quantity", selectedModifierItem.attributes.quantity)

                    //add modifier item json to menu item
                    modifiersArray.add(modifierObj)

                }
                // Only ingredients whose isSelected is false are sent.
                for (ingredient in menuItem.ingredients) {
                    if (!ingredient.attributes.isSelected) {
                        val ingredientObj = JsonObject()
                        ingredientObj.addProperty("id", ingredient.id)
                        ingredientObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", ingredient.attributes.price).toDouble())
                        ingredientObj.addProperty("quantity", ingredient.attributes.quantity)

                        //add ingredient json to menu item
                        ingredientsArray.add(ingredientObj)
                    }

                }
                // Both arrays are always added, even when nothing matched and they are empty.
                itemObj.add("ingredients", ingredientsArray)

                itemObj.add("modifiers", modifiersArray)

                // Combo ITEM
                if (menuItem.isCombo) {

                    //array for combo JsonObjects
                    val comboItems = JsonArray()
                    // If combo.get(counter) is out of range or anything in this block throws, the
                    // exception is printed and combo-items is left out of the item; the item's
                    // other fields are still kept.
                    try {

                        for (component in menuItem.combo.get(counter).components) {
                            for (iterator in component.items) {

                                // Only selected combo entries are written.
                                if (!iterator.selected) continue
                                //jsonobject for combo item
                                val ci = JsonObject()

                                //array for combo item ingredients
                                val comboIngredienst = JsonArray()

                                //array for combo item modifiers
                                val comboModifiers = JsonArray()

                                ci.addProperty("id", iterator.id)
                                ci.addProperty("price", String.format(Locale.ENGLISH, "%.2f", iterator.price).toDouble())
                                ci.addProperty("quantity", iterator.quantity)
                                // A combo item's ingredients are always sent as an empty array.
                                ci.add("ingredients", comboIngredienst)

                                // modifier groups of combo items
                                for(modifierGroups in iterator.modifierGroups){

                                    // Selected items of every modifier group are sent; the
                                    // hidden-group check used for top-level groups is not applied
                                    // here.
                                    for(k in 0 until modifierGroups.modifierItems.size){
                                        if(modifierGroups.modifierItems[k].attributes.isSelected) {

                                            val modifierObj = JsonObject()

                                            modifierObj.addProperty("id", modifierGroups.modifierItems[k].id)
                                            modifierObj.addProperty("price", String.format(Locale.ENGLISH, "%.2f", modifierGroups.modifierItems[k].attributes.price).toDouble())
                                            modifierObj.addProperty("quantity", modifierGroups.modifierItems[k].attributes.quantity)

                                            comboModifiers.add(modifierObj)
                                        }
                                    }
                                }
                                ci.add("modifiers", comboModifiers)



                                //add combo item json to combo items
                                comboItems.add(ci)
                            }
                        }
                        //add combo items to menu item json
                        itemObj.add("combo-items", comboItems)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                //add item json to cart items
                cartItems.add(itemObj)
            }

            // Items keep the order of menuItems; an empty list still yields an empty items array,
            // since only cartQuantity guards the build.
            params.add("items", cartItems)
            return params
        }
        return null
    }

}
