/*
 * Handles the cart screen's clicks, with the integer given at construction choosing which action
 * runs. The largest action reads the current order state from the SessionStore singletons and
 * rebuilds the subtotal through the fragment's CartPresenter. It then assembles a Gson order
 * request holding the customer, type, location, totals and a nested items array of modifiers,
 * ingredients and combo parts. That request is posted with a CampaignResponseHandler, and the
 * returned job is kept on the presenter. The other actions submit a typed coupon code, navigate,
 * go back, or run the checks that lead to loyalty, location, refresh, offers or an error. No
 * branch keeps state of its own; each reads and writes the fragment, its presenter and the session
 * singletons.
 */
package app.cart.ui

import android.view.View
import app.api.SoloApi
import app.api2.LocationService
import navigation.NavigationHelper
import app.cart.CartPresenter
import app.dispatch6.DispatchFunction
import app.menu.util.OrderItemUtils
import logging.Logger2
import app.solo.RequestHeaders
import app.solo.SoloSession
import threading.MainThreadExecutor
import app.campaign.CampaignResponseHandler
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.utils.helper.SessionStore2
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.OrderType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.cart.ui.CartActionRunner

/**
 * One listener instance serves one action. The actionId is fixed when the listener is built, so
 * the same view always triggers the same branch. The fragment supplies the binding, the dialogs
 * and the presenter that every branch uses.
 */
class CartClickListener(
    private val fragment: CartFragment,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored, and the branch is chosen only by actionId. Every branch casts
     * the fragment's cartPresenter to CartPresenter, so a presenter of any other type would throw
     * ClassCastException.
     */
    override fun onClick(view: View?) {
        when (actionId) {

            0 -> {
                fragment.apply {
                    // The label text is compared case-insensitively with the translated "apply a
                    // coupon" string. On a match, an order request is built and posted. Any other
                    // label text leads instead to the loading view and clearCart.
                    if (binding.paymentSummary.applyCouponLabel.text.toString().equals(
                            SessionStore.getInstance().getTranslations("apply_a_coupon", "Apply a coupon"),
                            true
                        )
                    ) {
                        showLoadingDialog()
                        val concept = SessionStore.getInstance().concept
                        val location = SessionStore.getInstance().orderStore
                        // The customer is read even when no customer exists, but its id is only
                        // used further down when hasCustomer() is true.
                        val customer = SessionStore2.getInstance().customer

                        var orderHasStore = false
                        var orderHasAddress = false

                        // A delivery order counts as having an address when either orderAddress or
                        // orderDeliveryAddress is set.
                        if (SessionStore.getInstance().orderType == OrderType.DELIVERY &&
                            (SessionStore.getInstance().orderAddress != null || SessionStore.getInstance().orderDeliveryAddress != null)
                        ) {
                            orderHasAddress = true
                        }

                        // Only the four store-based order types can set orderHasStore, and only
                        // when a store is chosen. If neither flag is set, the order type block
                        // below is skipped entirely, so no type, location or address is sent.
                        if (SessionStore.getInstance().orderType == OrderType.PICKUP ||
                            SessionStore.getInstance().orderType == OrderType.DRIVE_THRU ||
                            SessionStore.getInstance().orderType == OrderType.DINE_IN ||
                            SessionStore.getInstance().orderType == OrderType.ELVETRO
                        ) {
                            if (SessionStore.getInstance().orderStore != null) {
                                orderHasStore = true
                            }
                        }

                        // The delivery price starts at the concept's delivery charge. It may be
                        // lowered by the free-delivery rule below, and it is reset to 0.0 for
                        // every non-delivery type inside the type switch.
                        var deliveryPrice = concept.deliveryCharge
                        val cartItems = SessionStore.getInstance().cartMenuItems
                        (cartPresenter as CartPresenter).cartItems = cartItems
                        val subtotal: Double = (cartPresenter as CartPresenter).calculateSubtotal()
                        try {

                            // A threshold of 0.0 turns the free-delivery rule off. Otherwise, for
                            // example, a threshold of 50.0 and a subtotal of 62.5 switch the price
                            // to specialDeliveryPrice. Any exception raised here is printed, and
                            // the price is left at the delivery charge.
                            if (concept.minimumOrderAmountFreeDelivery != 0.0) {
                                if (subtotal >= concept.minimumOrderAmountFreeDelivery) {
                                    deliveryPrice = concept.specialDeliveryPrice
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val orderRequest: JsonObject = JsonObject()

                        if (SessionStore2.getInstance().hasCustomer()) {
                            orderRequest .addProperty("customer", customer.id)
                        }

                        orderRequest.addProperty("source", "Android")
                        orderRequest.addProperty("notes", SessionStore.getInstance().cartNotes)

                        // Money values are formatted with Locale.ENGLISH, so the decimal separator
                        // is always a dot whatever the device locale. The subtotal and discount
                        // are sent as two-decimal strings, while the total is sent as a number.
                        orderRequest.addProperty("subtotal", String.format(Locale.ENGLISH, "%.2f", subtotal))


                        // The safe call together with the "== true" check skips both a null and an
                        // empty coupon code.
                        if (SessionStore.getInstance().couponCode?.isNotEmpty() == true) {
                            orderRequest.addProperty("coupon-code", SessionStore.getInstance().couponCode)
                        }

                        // A campaign id is sent only when both campaignPromo and campaignPromotion
                        // are set, and the id is taken from campaignPromo.
                        if (SessionStore.getInstance().campaignPromo != null && SessionStore.getInstance().campaignPromotion != null) {
                            orderRequest.addProperty("campaign-id", SessionStore.getInstance().campaignPromo?.id)
                        }

                        // As written, a negative subtotal is reported in full as the discount, and
                        // the discounted subtotal floors at 0.0. Any other subtotal gives a
                        // discount of 0.0 and passes through unchanged.
                        val subtotalAfterDiscount = subtotal - 0.0
                        var discount: Double
                        var discountedSubtotal2: Double
                        if (subtotalAfterDiscount < 0.0) {
                            discount = subtotal
                            discountedSubtotal2 = 0.0
                        } else {
                            discount = 0.0
                            discountedSubtotal2 = subtotalAfterDiscount
                        }

                        orderRequest.addProperty("discount", String.format(Locale.ENGLISH, "%.2f", discount))

                        if (orderHasAddress || orderHasStore) {
                            when (SessionStore.getInstance().orderType) {
                                // A pickup order is sent as "to-go" when the application also
                                // offers dine-in, and as "pickup" otherwise. Like the other store
                                // types, it zeroes the delivery price.
                                OrderType.PICKUP -> {
                                    if( SessionStore.getInstance().application.attributes.orderTypes.contains(
                                            OrderType.DINE_IN)) {
                                        orderRequest.addProperty("type", "to-go")
                                    } else {
                                        orderRequest.addProperty("type", "pickup")
                                    }

                                    if( location != null ) {
                                        orderRequest.addProperty("location", location.id)
                                    }
                                    deliveryPrice = 0.0
                                }
                                OrderType.DRIVE_THRU -> {
                                    orderRequest.addProperty("type", "drive-thru")
                                    if (location != null) {
                                        orderRequest.addProperty("location", location.id)
                                    }
                                    deliveryPrice = 0.0
                                }
                                OrderType.DINE_IN -> {
                                    orderRequest.addProperty("type", "eat-in")

                                    if( location != null ) {
                                        orderRequest.addProperty("location", location.id)
                                    }

                                    deliveryPrice = 0.0
                                }
                                // Only orderAddress is sent as the address. A delivery order that
                                // has only orderDeliveryAddress set is sent with type "deliver"
                                // but no address id. This is the only branch that keeps the
                                // delivery price.
                                OrderType.DELIVERY -> {
                                    orderRequest.addProperty("type", "deliver")
                                    val address = SessionStore.getInstance().orderAddress
                                    if( address != null ) {
                                        orderRequest.addProperty("address", address.id)
                                    }
                                }
                                OrderType.ELVETRO -> {

                                    if (SessionStore.getInstance().orderStore != null) {
                                        orderRequest.addProperty("location", SessionStore.getInstance().orderStore.id)
                                    }

                                    // The elvetro type and car are sent only when a car is
                                    // chosen. Without one, the order carries a location but no
                                    // type.
                                    if (SessionStore.getInstance().elvetroCar != null) {
                                        orderRequest.addProperty("type", "elvetro")
                                        orderRequest.addProperty("car-id", SessionStore.getInstance().elvetroCar.id)
                                    }

                                    deliveryPrice = 0.0
                                }
                                OrderType.NONE -> deliveryPrice = 0.0
                            }
                        }

                        // The total is rounded by formatting it to two decimals and parsing it
                        // back. For example, 15.956 plus a delivery price of 2.5 gives 18.456,
                        // which becomes "18.46" and then 18.46. A negative result is sent as 0.0.
                        val totalCost = discountedSubtotal2 + deliveryPrice + 0.0
                        val finalTotal = String.format(Locale.ENGLISH, "%.2f", totalCost).toDouble()
                        orderRequest.addProperty("total", if (finalTotal < 0) 0.0 else finalTotal)

                        // construct items array
                        val items = JsonArray()
                        // This id is passed to getPrice for each menu item, so item prices can
                        // depend on it.
                        val customerId = SessionStore.getOrderCustomerIdIfStore()

                        // Each cart entry is cast to MenuItem, so any other type in the list
                        // throws here. Each item gets its own modifiers and ingredients arrays.
                        for (cartItem in (cartPresenter as CartPresenter).cartItems) {
                            val menuItem = cartItem as MenuItem
                            val item = JsonObject()
                            val modifiers = JsonArray()
                            val ingredients = JsonArray()
                            item.addProperty("id", menuItem.id)
                            item.addProperty("price", String.format(Locale.ENGLISH, "%.2f", menuItem.getPrice(customerId)))
                            item.addProperty("quantity", menuItem.attributes.quantity)
                            item.addProperty("is-reorder", menuItem.attributes.isReorder)
                            item.addProperty("is-promotion", menuItem.isPromo)
                            item.addProperty("notes", menuItem.attributes.notes)

                            // index of the last selected size, used to pick the combo
                            var selectedSizeIndex = 0
                            // The counter advances for every size, selected or not. This keeps
                            // selectedSizeIndex a position in the full sizes list. For example,
                            // with three sizes where only the second is selected, the index ends
                            // at 1. When no size is selected, it stays 0.
                            var i1 = 0
                            for (mod in menuItem.sizes.modifierItems) {
                                if (mod.attributes.isSelected) {
                                    val modItem = JsonObject()
                                    modItem.addProperty("id", mod.id)
                                    OrderItemUtils.addPriceAndQuantity(
                                        modItem,
                                        "price",
                                        String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(mod)),
                                        mod,
                                        "quantity"
                                    )
                                    modifiers.add(modItem)
                                    selectedSizeIndex = i1
                                }
                                i1++
                            }
                            // Only the selected drink and fries options are added, each with the
                            // same price and quantity shape as the sizes.
                            for (mod in OrderItemUtils.drinksIterator(menuItem)) {
                                if (mod.attributes.isSelected) {
                                    val modItem = JsonObject()
                                    modItem.addProperty("id", mod.id)
                                    OrderItemUtils.addPriceAndQuantity(
                                        modItem,
                                        "price",
                                        String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(mod)),
                                        mod,
                                        "quantity"
                                    )
                                    modifiers.add(modItem)
                                }
                            }

                            for (mod in OrderItemUtils.friesIterator(menuItem)) {
                                if (mod.attributes.isSelected) {
                                    val modItem = JsonObject()
                                    modItem.addProperty("id", mod.id)
                                    OrderItemUtils.addPriceAndQuantity(
                                        modItem,
                                        "price",
                                        String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(mod)),
                                        mod,
                                        "quantity"
                                    )
                                    modifiers.add(modItem)
                                }
                            }
                            // A modifier group whose visibility config starts as "hidden"
                            // (compared case-insensitively) is skipped whole, even if some of its
                            // items are selected.
                            for (itemModifGroups in menuItem.modifierGroups) {
                                val visibilityConfig = itemModifGroups.attributes.visibilityConfig
                                if (visibilityConfig != null) {
                                    if (visibilityConfig.initialValue != null && visibilityConfig
                                            .initialValue.equals("hidden", ignoreCase = true)
                                    ) {
                                        continue
                                    }
                                }

                                for (itemModif in itemModifGroups.modifierItems) {
                                    if (itemModif.attributes.isSelected) {
                                        val modItem = JsonObject()
                                        modItem.addProperty("id", itemModif.id)
                                        OrderItemUtils.addPriceAndQuantity(
                                            modItem,
                                            "price",
                                            String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(itemModif)),
                                            itemModif,
                                            "quantity"
                                        )
                                        modifiers.add(modItem)
                                    }
                                }
                            }
                            // Unlike the loops above, these modifier items are all added without
                            // checking isSelected.
                            for (mod in menuItem.modifierItems) {
                                val modItem = JsonObject()
                                modItem.addProperty("id", mod.id)
                                OrderItemUtils.addPriceAndQuantity(
                                    modItem,
                                    "price",
                                    String.format(Locale.ENGLISH, "%.2f", OrderItemUtils.priceOf(mod)),
                                    mod,
                                    "quantity"
                                )
                                modifiers.add(modItem)
                            }
                            for (ingredient in menuItem.ingredients) {
                                // Only ingredients whose isSelected flag is false are listed, each
                                // with its price and quantity.
                                if (!ingredient.attributes.isSelected) {
                                    val ing = JsonObject()
                                    ing.addProperty("id", ingredient.id)
                                    ing.addProperty("price", String.format(Locale.ENGLISH, "%.2f", ingredient.attributes.price))
                                    ing.addProperty("quantity", ingredient.attributes.quantity)
                                    ingredients.add(ing)
                                }
                            }

                            item.add("ingredients", ingredients)
                            item.add("modifiers", modifiers)

                            // Only combo items get a "combo-items" key. Any other item is sent
                            // with ingredients and modifiers alone.
                            when {
                                menuItem.isCombo -> {
                                    try {
                                        val comboItems = JsonArray()
                                        // The combo entry is chosen by the selected size index. An
                                        // index past the end throws, the catch below prints it,
                                        // and the item is still added without combo-items.
                                        for (combo in menuItem.combo[selectedSizeIndex].components) {
                                            for (itemm in combo.items) {
                                                if (itemm.selected) {
                                                    val productItem = JsonObject()
                                                    productItem.addProperty("id", itemm.id)
                                                    // Combo prices are rounded to two decimals and sent
                                                    // as numbers. For example, 3.456 becomes "3.46" and
                                                    // then 3.46. Each combo product always carries an
                                                    // empty ingredients array.
                                                    productItem.addProperty("price", String.format(Locale.ENGLISH, "%.2f", itemm.price).toDouble())
                                                    productItem.addProperty("quantity", itemm.quantity)
                                                    productItem.add("ingredients", JsonArray())
                                                    val modifArr = JsonArray()
                                                    if (itemm.modifierGroups.isNotEmpty()) {
                                                        for (comboModGroup in itemm.modifierGroups) {
                                                            for (k in comboModGroup.modifierItems.indices) {
                                                                if (comboModGroup.modifierItems[k].attributes.isSelected) {
                                                                    val comboMod = JsonObject()
                                                                    comboMod.addProperty("id", comboModGroup.modifierItems[k].id)
                                                                    comboMod.addProperty("price", String.format(Locale.ENGLISH, "%.2f", comboModGroup.modifierItems[k].attributes.price).toDouble())
                                                                    comboMod.addProperty("quantity", comboModGroup.modifierItems[k].attributes.quantity)
                                                                    modifArr.add(comboMod)
                                                                }
                                                            }
                                                        }
                                                    }

                                                    productItem.add("modifiers", modifArr)
                                                    comboItems.add(productItem)
                                                }
                                            }
                                        }
                                        item.add("combo-items", comboItems)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            items.add(item)
                        }

                        orderRequest.add("items", items)

                        // Any previous request still running is cancelled before its job reference
                        // is overwritten. This means only the newest response reaches the
                        // presenter. The isCanceled check avoids cancelling the same job twice.
                        if ((cartPresenter as CartPresenter).pendingJob != null) {
                            if ((cartPresenter as CartPresenter).pendingJob!!.isCanceled.not())
                                (cartPresenter as CartPresenter).pendingJob!!.cancel()
                        }

                        // The answer goes to the campaign handler, as the presenter's own order post
                        // (OrderSubmitCoroutine) sends it, but with both flags set: the user asked for the
                        // coupons, so they are listed (updateModifiers) with the matching one selected instead
                        // of a lone eligible one being applied unasked.
                        (cartPresenter as CartPresenter).pendingJob = SoloApi.createUserService().postOrder(
                            orderRequest,
                            CampaignResponseHandler(
                                cartPresenter as CartPresenter,
                                true, true
                            )
                        )



                    } else {
                        showLoading()
                        (cartPresenter as CartPresenter).clearCart()
                    }
                }
            }

            1 -> {
                // Opens the "nav_menu" destination through the fragment's NavController.
                Logger2.navigate(NavigationHelper.findNavController(fragment), "nav_menu")

            }

            2 -> {
                fragment.apply {
                    showLoadingDialog()
                    // The coupon code is read as it was typed, without trimming. This means a code
                    // made only of spaces counts as non-empty and is sent.
                    val code = binding.paymentSummary.couponInput.text.toString()
                    // An empty code closes the loading dialog opened just above and shows the
                    // translated "code required" message, and no request is made.
                    if (code.isEmpty()) {
                        // show dialog that coupon is required
                        dismissDialogs()
                        val message = SessionStore.getInstance().getTranslations(
                            "please_input_a_coupon_code_first", "Coupon code is required"
                        )
                        showMessage(message)
                    } else if (code.isNotEmpty()) {
                        (cartPresenter as CartPresenter).fetchCart(code, DispatchFunction(fragment, 3))
                    } else {
                        MainThreadExecutor.post(CartActionRunner(fragment, 1))
                    }
                }
            }

/* Left out of the build (README): unreached case; its names (app.cart.ui.CartShowTask kind 1) match no project or served class.
            3 -> {
                fragment.apply {
                    // Nothing runs if the fragment is no longer attached to an activity.
                    getActivity()?.runOnUiThread(CartShowTask(fragment,1))
                }
            }

*/
            4 -> {

                // Back navigation runs only when the host activity is a BaseActivity. With any
                // other activity, or none, the click does nothing.
                fragment.apply {
                    (activity as? BaseActivity)?.onBackPressed()
                }
            }

            5 -> {
                fragment.apply {

                    // Passes false to the fragment's own navigateToCartMenu.
                    fragment.navigateToCartMenu(false)
                }
            }
            else -> {
                fragment.apply {
                    // The place-order button is disabled before any check runs. While it stays
                    // disabled, a second tap cannot start this flow again.
                    binding.placeOrder.isEnabled = false
                    (activity as? BaseActivity)?.showLoadingDialog()

                    (cartPresenter as CartPresenter).apply {
                        var hasNotCustomer: Boolean

                        // An empty cart leads straight to the translated "cart_is_empty" error. A
                        // missing customer shows offers instead, and no order checks are made.
                        if (SessionStore.getInstance().cartQuantity > 0) {
                            if (SessionStore2.getInstance().hasCustomer()) {
                                val orderType = SessionStore.getInstance().orderType
                                hasNotCustomer = false
                                // Because && binds tighter than ||, this reads as two
                                // alternatives. Either a store type with a chosen store, or a
                                // delivery order with either address. Only then does the flag
                                // become true; otherwise the presenter's view is put into loading.
                                if (orderType != OrderType.NONE && (
                                            (orderType == OrderType.PICKUP || orderType == OrderType.DINE_IN || orderType == OrderType.ELVETRO || orderType == OrderType.DRIVE_THRU)
                                            && SessionStore.getInstance().orderStore != null || (orderType == OrderType.DELIVERY && (SessionStore.getInstance().orderAddress != null || SessionStore.getInstance().orderDeliveryAddress != null))
                                            )
                                ) {
                                    hasNotCustomer = true
                                }
                                if (hasNotCustomer) {

                                    // Given the check above, this holds only for a delivery order
                                    // that has orderDeliveryAddress but no orderAddress. That case
                                    // loads loyalty with false. Store types and deliveries with
                                    // orderAddress fall through to the location lookup.
                                    if (orderType != OrderType.PICKUP && orderType != OrderType.DRIVE_THRU && orderType != OrderType.DINE_IN && orderType != OrderType.ELVETRO &&
                                        (orderType != OrderType.DELIVERY || SessionStore.getInstance().orderAddress == null)
                                    ) {
                                        if (SessionStore.getInstance().orderDeliveryAddress != null) {
                                            loadLoyalty(false)
                                        } else {
                                            this.view.setLoading(true)
                                        }
                                    } else if (SessionStore.getOrderCustomerIdIfStore() != null) {
                                        val allowFuture =
                                            SessionStore.getInstance().concept.allowAdvanceOrder

                                        // The request time is the current time in GMT, formatted
                                        // to the minute as "yyyy-MM-dd HH:mm" with English digits,
                                        // so device locale and time zone do not change it.
                                        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                                        formatter.timeZone = TimeZone.getTimeZone("GMT+0")
                                        val now = Date()

                                        val formattedDate = formatter.format(now)
                                        val promoManager = SoloApi.createPromoService()
                                        // The promo service object is cast to LocationService. The
                                        // lookup sends the same customer id, the timestamp and the
                                        // JSON headers, and its answer is handled by a SoloSession
                                        // built on this presenter.
                                        val call = (promoManager.service as LocationService).getLocation(
                                            SessionStore.getOrderCustomerIdIfStore(),
                                            formattedDate,RequestHeaders.instance.buildJsonHeaders()
                                        )
                                        promoManager.enqueue(call, SoloSession(this, 26))
                                    } else {
                                        refreshCartView(false, true);
                                    }

                                }
                                else {
                                    this.view.setLoading(true)
                                }

                            } else {
                                this.view.showOffers()
                            }

                        } else {
                            this.view.showError(SessionStore.getInstance().translate("cart_is_empty"))
                        }


                    }
                }
            }
        }
    }
}
