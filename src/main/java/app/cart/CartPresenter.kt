/*
 * Runs the cart screen: it holds the cart's items and its coupon and campaign state, prices items
 * and totals, and sends every result to an OrderView. Most methods read and write the SessionStore
 * singleton, which holds the order id, coupon, campaign, order type and saved cart list. The
 * presenter's own lists index what the view shows. Longer work, such as refreshing coupons,
 * recalculating, refreshing the view or applying a campaign, runs as coroutine tasks started on
 * the CallbackDispatcher's worker context. Network requests go through SoloApi services, with
 * callback objects that receive this presenter. Quantity changes and removals edit cartItems, save
 * the list to SessionStore and then call refreshCartView, so the session copy follows the list
 * before any task reads it.
 */
package app.cart

import app.ui.actions2.SwitchedAction
import app.util.callback.CallbackAdapter
import app.api.SoloApi
import com.zenmefen.branches.CallbackDispatcher
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.utils.helper.CartPreferences
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Ingredient
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes
import com.ixravel.solosdk.api.models.objects.MenuItemComponents
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.OrderData
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Promotion
import com.ixravel.solosdk.api.models.objects.ServiceCharge
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopes
import app.solo.RequestHeaders
import okhttp3.ResponseBody
import retrofit2.Call
import logging.Logger2
import app.order2.DatabaseHolder
import app.menu.data.DelegatingPredicate
import app.menu.util.OrderItemUtils
import app.cart.CartRefreshCoroutine as CartTask
import com.zenmefen.utils.helper.DynamicHolder as PromotionItemCallback
import app.callbacks3.ResponseDispatcher
import app.solo.ResultCallback
import app.menu.adapters.SwitchingCallback
import app.api2.LocationService
import io.reactivex.disposables.Disposable
import app.coroutines.SuspendStateMachine
import kotlin.Lazy
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * The fragment becomes the view and receives this presenter in init. The preferences and
 * DatabaseHolder are only stored.
 */
class CartPresenter(cartView: CartFragment, cacheUtilHelper: CartPreferences, menuRepository: DatabaseHolder) : CartView {
    /**
     * All UI output goes through this OrderView, although a CartFragment is what gets passed in.
     */
    val view: OrderView = cartView
    /**
     * Positions that the view passes to changeQuantity, removeItem and calculateSubtotal index
     * this list. After each edit the list is written back with SessionStore.setCartMenuItems.
     */
    var cartItems: ArrayList<MenuItem> = ArrayList()
    /**
     * Stored untyped, but invalidItems casts it unchecked to HashMap<String, MenuItem>. Entries of
     * any other type fail only when they are read through that accessor.
     */
    val itemCoupons = HashMap<Any?, Any?>()
    val itemPromos = HashMap<Any?, Any?>()
    /** Cart items the last validation found unavailable, by item id (the dialog lists them when no invalid item is held). */
    @Suppress("UNCHECKED_CAST")
    val unavailableItems: HashMap<String, MenuItem> get() = itemPromos as HashMap<String, MenuItem>
    /** Cart items the last validation rejected, by item id (the dialog lists these first). */
    @Suppress("UNCHECKED_CAST")
    val invalidItems: HashMap<String, MenuItem> get() = itemCoupons as HashMap<String, MenuItem>

    /**
     * Empties both maps behind invalidItems and unavailableItems, so the dialog has nothing left
     * to list.
     */
    fun clearValidationErrors() {
        itemCoupons.clear()
        itemPromos.clear()
    }
    /**
     * The coupon and campaign subscriptions. clearCart disposes both when they are set.
     */
    var couponJob: Disposable? = null
    var campaignJob: Disposable? = null
    val cacheHelper: CartPreferences = cacheUtilHelper
    val menuRepository: DatabaseHolder = menuRepository
    /**
     * applyCampaign picks from this list by position. It is emptied when the last cart item is
     * removed.
     */
    var campaigns: MutableList<Campaign> = ArrayList()
    val campaignMap = HashMap<Any?, Any?>()
    /**
     * removeItem matches the removed item's id against these entries to fill removedUpsells.
     */
    val upsellItems = ArrayList<MenuItem>()
    /**
     * Supplies the worker context for the background tasks. clearCart alone takes its main
     * context, which is read through a Lazy.
     */
    val coroutineScope: CallbackDispatcher = CallbackDispatcher(kind = 5)
    /**
     * When offer products are left out of the totals, updateTotals subtracts discountRate times
     * discountCount. A rate of 5.0 with a count of 2 takes 10.0 off both the subtotal and the
     * total.
     */
    var discountRate = 0.0
    var discountCount = 0
    var orderData: OrderData? = null
    var selectedItem = MenuItem()
    /**
     * Upsells taken out of the cart, which are shown again through showModifierGroups. addItem
     * drops the entries that its predicate matches.
     */
    val removedUpsells = ArrayList<MenuItem>()
    /**
     * clearCart cancels this call if it is set and not already cancelled.
     */
    var pendingJob: Call<ResponseBody>? = null

    init {
        cartView.setPresenter(this)
    }

    /**
     * Does nothing when the session has no order id or an empty one. Otherwise it clears the
     * campaign cache before the request starts, and the answer goes to SwitchingCallback(17).
     */
    fun syncCartState() {
        val code = SessionStore.getInstance().getOrderId()

        if (code == null || code.length == 0) {
            return
        }

        SessionStore.getInstance().clearCampaignCache()

        SoloApi.createAddressService().fetchAlrajhiPayment(code, SwitchingCallback(17))
    }

    /**
     * Both the coupon code and the coupon name must be present to show the applied-coupon dialog.
     * If either is missing, the view's clearCart runs instead.
     */
    fun restoreCoupon() {
        val coupon = SessionStore.getInstance().getCouponCode()
        val number = SessionStore.getInstance().getCouponName()

        if (coupon != null && number != null) {
            view.showDialog(coupon, number)
        } else {
            view.clearCart()
        }
    }

    /**
     * data must not be null, because the !! throws before anything is shown. With offer products
     * included, the data's figures are used as given. Otherwise the rate times count discount is
     * removed and the coupon or campaign item's price times discountCount is added back. For
     * example, subtotal 50, total 55, rate 5, count 2 and a coupon item priced 8 give a subtotal
     * of 50 − 10 + 16 = 56 and a total of 55 − 10 + 16 = 61.
     */
    fun updateTotals(`is`: Boolean, data: OrderData?, realSubtotal: Double, calculateWithOfferProducts: Boolean) {
        var total = 0.0
        var subTotal = 0.0

        if (calculateWithOfferProducts) {
            subTotal = data!!.subtotal
            total = data.total
        } else {
            subTotal = data!!.subtotal - (discountRate * discountCount)
            total = data.total - (discountRate * discountCount)

            // The coupon item is checked before the campaign item, so only one of them is ever
            // added back.
            if (SessionStore.getInstance().getCouponMenuItem() != null) {
                val item = SessionStore.getInstance().getCouponMenuItem()
                val itemTotal = calculateItemPrice(-1, item) * discountCount
                subTotal += itemTotal
                total += itemTotal
            } else if (SessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
                val item = SessionStore.getInstance().getCampaignPromotionMenuItem()
                val itemTotal = calculateItemPrice(-1, item) * discountCount
                subTotal += itemTotal
                total += itemTotal
            }
        }


        // A discount of zero or less falls back to discountDisplay parsed as a number. If that
        // text does not parse, the original value stays.
        var discount = data.discount

        if (discount <= 0) {
            discount = data.discountDisplay.toDoubleOrNull() ?: discount
        }

        // The delivery flag comes from the session's order type, and the service charges are
        // copied into a new list for the view.
        val type = SessionStore.getInstance().getOrderType()
        view.showTotals(subTotal, discount, total, (type == OrderType.DELIVERY), data.deliverCharge.toDouble(), ArrayList(data.charges))
    }

    val itemCount: Int
        get() {
            var count = cartItems.size
            if (SessionStore.getInstance().getCouponMenuItem() != null) {
                count = SessionStore.getInstance().getCouponMenuItem().attributes.quantity
            } else if (SessionStore.getInstance().getCampaignPromotionMenuItem() != null) {
                count = SessionStore.getInstance().getCampaignPromotionMenuItem().attributes.quantity
            }

            return cartItems.size
        }

    /**
     * The coupon answer's error cleared every coupon and campaign field (CouponApplyCallback): the view puts its
     * coupon summary back to "Apply a coupon" (checkCouponState finds no coupon and no campaign left).
     */
    fun onCouponCleared() = view.checkCouponState()

    /**
     * The coupon answer names a promotion but brings no promotion item, so the coupon is a discount only: with its
     * code and name just stored, restoreCoupon shows it as applied, as the coupon item path's dialog does.
     */
    fun onPromotionItemMissing() = restoreCoupon()

    /** The campaign promotion's session fields, cleared by clearCart and before another campaign is applied (resetPromotion). */
    fun clearCampaignFields() {
        SessionStore.getInstance().setCampaignPromo(null)
        SessionStore.getInstance().setCampaignPromotion(null)
        SessionStore.getInstance().setCampaignPromotionMenuItem(null)
        SessionStore.getInstance().setCampaignCode(null)
    }

    /**
     * Order matters here. The coupon, discount, notes and campaign session fields are cleared
     * first. Then the subscriptions are disposed and the pending call is cancelled, and only after
     * that does the CartTask start. The follow-up syncCartState and refreshCartView therefore see
     * no coupon and no campaign.
     */
    fun clearCart() {
        SessionStore.getInstance().setCouponCode(null)
        SessionStore.getInstance().setCouponName(null)
        SessionStore.getInstance().setCouponMenuItem(null)

        SessionStore.getInstance().resetDiscounts()
        SessionStore.getInstance().setOrderNotes("")
        clearCampaignFields()
        SessionStore.getInstance().clearCampaignItems()

        if (couponJob != null) {
            couponJob?.dispose()
        }

        if (campaignJob != null) {
            campaignJob?.dispose()
        }

        if (pendingJob != null && !pendingJob!!.isCanceled) {
            pendingJob!!.cancel()
        }

        // This cast throws if mainContext is not a Lazy whose value is a CoroutineContext.
        val context = (coroutineScope.mainContext as Lazy<*>).value as CoroutineContext
        // CartTask gets 1 here, while refreshCoupons passes 0 and runs on the worker context.
        CoroutineLauncher.launch(CoroutineScopes.GLOBAL, context, null, CartTask(this, null, 1), 2)


        this.syncCartState()
        this.refreshCartView(false, false)
    }

    companion object {
        /**
         * A static entry point for failed answers. A JSONException is only printed. Any other
         * response is logged and the view's campaign is cleared before a message is shown.
         */
        @JvmStatic
        fun handleResponse(presenter: CartPresenter, response: Any?) {
            val view = presenter.view

            if (response is JSONException) {
                response.printStackTrace()
                return
            }

            Logger2.log(response)

            view.showCampaign(null)

            // The message comes from the "error" key: its "detail" when it is an object, the first
            // element's "detail" when it is an array, and the translated "an_error_occurred" text
            // otherwise. A missing key or a missing detail throws, and that falls back to the
            // no-internet message.
            if (response is JSONObject) {
                try {
                    val error = response.get("error")
                    var message = SessionStore.getInstance().getTranslation("an_error_occurred")

                    if (error is JSONObject) {
                        message = error.getString("detail")
                    } else if (error is JSONArray) {
                        message = error.getJSONObject(0).getString("detail")
                    }

                    view.showMessage(message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view.showMessage(SessionStore.getInstance().getTranslationOrDefault("no_internet_error", "Sorry we can't process your request at the moment. Please try again later."))
                }
            } else {
                view.showMessage(SessionStore.getInstance().getTranslationOrDefault("no_internet_error", "Sorry we can't process your request at the moment. Please try again later."))
            }
        }
    }

    /**
     * Does nothing without a selected store. Otherwise it requests that store's location with JSON
     * headers, and the answer goes to ResponseDispatcher(15) together with the store.
     */
    fun loadStoreMenu() {
        val store = SessionStore.getInstance().getSelectedStore()

        if (store != null) {
            val locationService = SoloApi.createPromoService()
            val responseCallback = 
                 ResponseDispatcher(15, this,
                        store, false)

            // This cast throws if the promo service's wrapped service is not a LocationService.
            val request = (locationService.service as LocationService).getLocation(store.id, null, RequestHeaders.instance.buildJsonHeaders())
            locationService.enqueue(request, responseCallback)
        }
    }

    /**
     * Runs OrderSubmitCoroutine on the worker context over the given list, with both flags false.
     */
    fun recalculateItems(menuItems: ArrayList<MenuItem>) {
        val context = coroutineScope.getWorkerContext()
        CoroutineLauncher.launch(CoroutineScopes.GLOBAL, context, null, OrderSubmitCoroutine(this, menuItems, false, false, null), 2)
    }

    /**
     * The customer and concept are read now, on the calling thread, and handed to
     * ConceptCustomerTask together with the two flags.
     */
    fun refreshCartView(isDelete: Boolean, isSuccess: Boolean) {
        val customer = SessionStore2.getInstance().getCustomer()
        val concept = SessionStore.getInstance().getConcept()

        val context = coroutineScope.getWorkerContext()
        CoroutineLauncher.launch(CoroutineScopes.GLOBAL, context, null, ConceptCustomerTask(this, isSuccess, concept, customer, isDelete, null), 2)
    }

    /**
     * The price of one unit, with no quantity applied. Callers multiply by the item quantity. The
     * starting price comes from getPrice, which gets the current user id only when a store is
     * selected. A result of 0.0 falls back to attributes.price, and promo items always use
     * attributes.price.
     */
    fun calculateItemPrice(itemPosition: Int, item: MenuItem): Double {
        var itemPrice =
            item.getPrice(if (SessionStore.getInstance().getSelectedStore() != null) OrderItemUtils.currentUserId() else null)
        var basePrice = 0.0
        if (itemPrice == 0.0) {
            itemPrice = item.attributes.price
        }

        if (item.isPromo) {
            itemPrice = item.attributes.price
        }

        // The first selected size is the one that counts. Sizes before it only advance sizeIndex.
        var size: ModifierItem? = null
        // Position of the selected size; it picks the matching combo entry below
        var sizeIndex = 0

        // For sized items that are not promos, basePrice stays 0.0, so the price is rebuilt from
        // the selected size alone and the earlier itemPrice is dropped.
        if (OrderItemUtils.sizeCount(item) > 0) {
            if (item.isPromo) {
                basePrice = itemPrice
            }

            val sizesIterator = OrderItemUtils.sizesIterator(item)
            while (sizesIterator.hasNext()) {
                val modifier = sizesIterator.next() as ModifierItem
                if (modifier.attributes.isSelected) {
                    size = modifier
                    break
                }
                sizeIndex++
            }

            if (size != null) {
                itemPrice = OrderItemUtils.addPrice(size, basePrice)
            } else {
                // With no size selected, the price falls back to basePrice and the first combo
                // entry is used.
                itemPrice = basePrice
                sizeIndex = 0
            }

            // Promo combos keep their fixed price even after a size is chosen.
            if (item.isCombo && item.isPromo) {
                itemPrice = item.attributes.price
            }
        }

        // Only the first selected drink is added, and the fries loop below follows the same rule.
        val iterator = OrderItemUtils.drinksIterator(item)
        while (iterator.hasNext()) {
            val modifier = iterator.next() as ModifierItem
            if (modifier.attributes.isSelected) {
                itemPrice = OrderItemUtils.addPrice(modifier, itemPrice)
                break
            }
        }

        val friesIterator = OrderItemUtils.friesIterator(item)
        while (friesIterator.hasNext()) {
            val modifier = friesIterator.next() as ModifierItem
            if (modifier.attributes.isSelected) {
                itemPrice = OrderItemUtils.addPrice(modifier, itemPrice)
                break
            }
        }


        // Groups whose visibility config starts as "hidden", compared without regard to case, add
        // nothing to the price, even when modifiers in them are selected.
        val groupIterator: MutableIterator<*> = item.modifierGroups.iterator()

        while (groupIterator.hasNext()) {
            val modifierGroup = groupIterator.next() as ModifierGroup
            if (modifierGroup.attributes.getVisibilityConfig() != null && modifierGroup.attributes.getVisibilityConfig().getInitialValue() != null && modifierGroup.attributes.getVisibilityConfig().getInitialValue().equals("hidden", ignoreCase = true)) {
                continue
            }

            // Counts the free units used so far in this group. Once it reaches freeModifiersCount,
            // each further selected modifier costs its price times its quantity.
            var modifiersTotal = 0
            val modifierIterator: Iterator<*> = modifierGroup.modifierItems.iterator()

            while (modifierIterator.hasNext()) {
                val modifierItem = modifierIterator.next() as ModifierItem
                if (modifierItem.getAttributes().isSelected) {
                    if (modifierGroup.attributes.freeModifiersCount > 0 && modifiersTotal < modifierGroup.attributes.freeModifiersCount) {
                        val quantity = OrderItemUtils.addQuantity(modifierItem, modifiersTotal)
                        // If addQuantity's result stays below the free count, it becomes the new
                        // running total and nothing is charged. Otherwise the total is capped and
                        // only the excess is charged. With 2 free units and a result of 3 on a
                        // modifier priced 1.5, 1.5 is added.
                        if (quantity < modifierGroup.attributes.freeModifiersCount) {
                            modifiersTotal = OrderItemUtils.addQuantity(modifierItem, modifiersTotal)
                        } else {
                            modifiersTotal = modifierGroup.attributes.freeModifiersCount
                            itemPrice += (quantity - modifierGroup.attributes.freeModifiersCount) * modifierItem.getAttributes().price
                        }
                    } else {
                        itemPrice += modifierItem.getAttributes().price * modifierItem.getAttributes().getQuantity()
                    }
                }
            }
        }


        // Each selected ingredient adds its price once, with no quantity.
        for (ingredient: Ingredient in item.ingredients) {
            if (ingredient.attributes.isSelected) {
                itemPrice += ingredient.attributes.price
            }
        }

        // Any exception here, such as sizeIndex falling outside item.combo, is printed. The price
        // built so far is still returned.
        try {
            if (item.isCombo) {
                val combo = item.combo[sizeIndex]

                for (sandwiches: MenuItemComponents in combo.components) {
                    for (changeItem: ComponentModifierItem in sandwiches.items) {
                        if (changeItem.selected) {
                            // Sandwich-only combos skip the component's own price, but the
                            // component's selected modifiers are still charged.
                            if (!item.isSandwichOnly) {
                                itemPrice += changeItem.price * changeItem.quantity
                            }

                            if (!changeItem.modifierGroups.isEmpty()) {
                                for (modifiers in changeItem.modifierGroups) {
                                    for (i in 0 until modifiers.modifierItems.size) {
                                        if (modifiers.modifierItems.get(i)
                                                .getAttributes().isSelected()
                                        ) {
                                            itemPrice += modifiers.modifierItems.get(i)
                                                .getAttributes().price * modifiers.modifierItems
                                                .get(i).getAttributes().getQuantity()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return itemPrice
    }

    /**
     * A position of -1 is ignored. Any other position outside cartItems throws on get.
     */
    fun changeQuantity(position: Int, isAdding: Boolean) {
        if (position == -1) {
            return
        }

        val item = cartItems.get(position)

        // Decreasing stops at a quantity of 1, so this path never takes a quantity below 1. The
        // upsell quantity follows the same floor.
        if (!isAdding && item.getAttributes().getQuantity() != 1) {
            if (item.isFavorite) {
                item.getAttributes().setQuantity(item.getAttributes().getQuantity() - 1)
            } else {
                item.getAttributes().setQuantity(item.getAttributes().getQuantity() - 1)
            }


            if (item.getAttributes().isUpsell && item.getAttributes().getUpsellQuantity() != 1) {
                item.getAttributes()
                    .setUpsellQuantity(item.getAttributes().getUpsellQuantity() - 1)
            }
        } else if (isAdding) {
            item.getAttributes().setQuantity(item.getAttributes().getQuantity() + 1)

            if (item.getAttributes().isUpsell) {
                item.getAttributes()
                    .setUpsellQuantity(item.getAttributes().getUpsellQuantity() + 1)
            }
        }

        // The list is synced, saved and refreshed before setItemCount, so the view redraws from
        // the saved state.
        syncCartState()
        SessionStore.getInstance().setCartMenuItems(cartItems)
        this.refreshCartView(false, false)
        view.setItemCount(position)

        // An applied campaign promo is run again with isSuccess false, so its discount follows the
        // new quantity.
        if (SessionStore.getInstance().getCampaignPromo() != null) {
            val campaign = SessionStore.getInstance().getCampaignPromo()
            applyCyteRex(false, campaign)
        }
    }

    /**
     * When isDelete is false, only view.removeItem runs and nothing changes here. Positions
     * outside cartItems are ignored.
     */
    fun removeItem(position: Int, isDelete: Boolean) {
        if (!isDelete) {
            view.removeItem(position)
            return
        }

        if (position < 0 || position >= cartItems.size) {
            return
        }

        // Removing a promo item clears the whole cart, including its coupon and campaign, instead
        // of removing one entry.
        if (cartItems.get(position).isPromo) {
            clearCart()
            return
        }

        // The line total is taken before removal, while the item is still at this position.
        view.addItemWithPrice(
            cartItems.get(position),
            (calculateItemPrice(
                -1,
                cartItems.get(position)
            ) * cartItems.get(position).getAttributes().getQuantity())
        )
        val curr: MenuItem = cartItems.get(position)

        // A match needs the same id, and the removed item must itself be marked as an upsell.
        val upsellItem: MenuItem? = upsellItems.firstOrNull { item -> item.id == curr.id && curr.getAttributes().isUpsell };

        if (upsellItem != null) {
            removedUpsells.add(upsellItem);
            view.showModifierGroups(removedUpsells)
        }

        cartItems.removeAt(position)

        syncCartState()

        // The last item is gone. clearCart runs, the campaigns and campaign session fields are
        // reset, the empty list is saved, and the view gets zero totals without waiting for any
        // task.
        if (cartItems.size == 0) {
            SessionStore.getInstance().setCartCleared(true)
            clearCart()
            campaigns.clear()
            SessionStore.getInstance().setOrderNotes("")
            SessionStore.getInstance().setCampaignPromo(null)
            SessionStore.getInstance().setCampaignPromotion(null)
            SessionStore.getInstance().setCampaignPromotionMenuItem(null)
            SessionStore.getInstance().setCartMenuItems(cartItems)

            view.showCampaign(null)
            val type = SessionStore.getInstance().getOrderType()
            view.showTotals(
                0.0,
                0.0,
                0.0,
                (type == OrderType.DELIVERY),
                0.0,
                ArrayList<ServiceCharge?>()
            )
            return
        }


        // When items remain, setItemCount(-1) and refreshCartView(true, false) mark this as a
        // deletion.
        SessionStore.getInstance().setCartMenuItems(cartItems)
        view.setItemCount(-1)
        this.refreshCartView(true, false)
    }


    /**
     * Runs only for a signed-in customer. applyCampaign travels with CallbackAdapter(…, 3) to
     * wherever the answer is handled.
     */
    fun loadLoyalty(applyCampaign: Boolean) {
        val user = SessionStore2.getInstance()
        if (user.hasCustomer()) {
            SoloApi.createAddressService()
                .fetchOrder(SessionStore2.getInstance().userId, CallbackAdapter(applyCampaign, this, 3))
        }
    }

    /**
     * If the selected store is in the item's disabledStores, the view shows the translated message
     * with "(x)" replaced by the store's name, and nothing is added.
     */
    fun addItem(item: MenuItem) {
        val store = SessionStore.getInstance().getSelectedStore()

        if (store != null) {
            if (item.disabledStores.containsKey(store.id)) {
                view.showMessage(
                    OrderItemUtils.lookupChecked(
                        "location_available",
                        "getTranslations(...)"
                    ).replace("(x)", store.attributes.getName())
                )
                return
            }
        }

        view.showMenuItem(item)

        // The item goes into the session's cart through addCartItem, not into cartItems.
        // refreshCoupons then recomputes from that session state.
        SessionStore.getInstance().addCartItem(item)
        removedUpsells.removeIf(DelegatingPredicate(SwitchedAction(
            item,
            13
        ), 2))
        view.refreshList()
        view.showModifierGroups(removedUpsells)
        this.refreshCoupons()
    }

    /**
     * Adds up the unit price times the quantity for every cart item, with no coupon or campaign
     * discount. For example, 12.0 × 2 plus 5.5 × 1 gives 29.5. An empty cart gives 0.0.
     */
    fun calculateSubtotal(): kotlin.Double {
        var subTotal = 0.0

        for (item in cartItems) {
            subTotal += calculateItemPrice(-1, item) * item.getAttributes().getQuantity()
        }

        return subTotal
    }

    /**
     * Starts CartTask with 0 on the worker context and returns at once.
     */
    fun refreshCoupons() {
        val context = coroutineScope.getWorkerContext()
        CoroutineLauncher.launch(CoroutineScopes.GLOBAL, context, null, CartTask(this, null, 0), 2)
    }

    /**
     * With a coupon code stored, the campaign is refused with an error message. A position of -1,
     * or one past the list, is ignored.
     */
    fun applyCampaign(position: Int) {
        if (SessionStore.getInstance().getCouponCode() != null) {
            val message: String? = (SessionStore.getInstance().getTranslationOrDefault("remove_coupon_message", "Please remove coupon code first before applying another promo."));
            view.showError(message)
            return
        }

        if (position == -1 || position >= campaigns.size) {
            return
        }

        val campaign = campaigns.get(position)!!
        // Syncing runs before either path, so the campaign cache is cleared before the campaign is
        // applied.
        syncCartState()

        // Item-type promotions first fetch the promoted item, and the callback continues from
        // there. Every other type goes straight to applyCyteRex with isSuccess true.
        if (campaign.promotion != null && campaign.promotion.attributes.type.equals(
                "item",
                ignoreCase = true
            )
        ) {
            val promotion: Promotion? = campaign.promotion
            if (promotion != null) {
                SoloApi.createFavoritesService().fetchAllergens(
                    promotion.attributes.itemId,
                    PromotionItemCallback(promotion, this, campaign, 18)
                )
                return
            }
        } else {
            this.applyCyteRex(true, campaign)
        }
    }

    /**
     * Fetches the offered item. CouponCallback carries the discount quantity, offer price,
     * attributes and offer to wherever the fetched item arrives.
     */
    fun applyItemPromotion(
        itemId: String?,
        discountQuantity: Int,
        offerPrice: Double,
        attributes: MenuItemAttributes?,
        offer: Campaign?
    ) {
        SoloApi.createFavoritesService().fetchAllergens(
            itemId, CouponCallback(discountQuantity, offerPrice, this, attributes, offer)
        )
    }

    /** A campaign that is not an item promotion (the cart screen's own call): applied as applyCampaign does. */
    fun applyItemPromotion(isSuccess: Boolean, offer: Campaign) = applyCyteRex(isSuccess, offer)

    /**
     * Returns at once. CampaignRefreshTask runs on the worker context with the offer and the
     * isSuccess flag.
     */
    fun applyCyteRex(isSuccess: Boolean, offer: Campaign) {
        val context = coroutineScope.getWorkerContext()
        CoroutineLauncher.launch(
            CoroutineScopes.GLOBAL,
            context,
            null,
            CampaignRefreshTask(
                this,
                offer,
                isSuccess,
                null
            ),
            2
        )
    }

    /**
     * Starts SuspendStateMachine on the worker context with the offer id and the given function,
     * and returns before it finishes.
     */
    fun fetchCart(offerId: String, offer: Function1<*, *>) {
        val context = coroutineScope.getWorkerContext()
        CoroutineLauncher.launch(
            CoroutineScopes.GLOBAL,
            context,
            null,
            SuspendStateMachine(
                this, offerId,
                offer, null, 29
            ),
            2
        )
    }

}
