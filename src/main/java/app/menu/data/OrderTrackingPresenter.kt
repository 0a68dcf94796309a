/*
 * Drives the order tracking screen. It fetches an order with its details, driver, statuses and
 * feedback through the order and customer services, and each reply goes to a callback object built
 * with this presenter and a numeric kind. To reorder a past order it works through menuItems one
 * item at a time, using itemIndex as the cursor. processNextItem sets up the session and loads the
 * current item on a background executor. applyModifierSelections restores a loaded item's choices,
 * adds it to the cart and calls processNextItem again until the list ends. Driver tracking
 * subscribes to realtime channels and keeps one polling task in trackingJob, which stopTracking
 * cancels before every new order fetch.
 */
package app.menu.data

import kotlinx.coroutines.Job
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopes
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import android.location.Location
import app.api.SoloApi
import app.api2.CustomerService
import app.api2.OrderService
import app.callback.MultiTaskDispatcher
import app.core2.TypedHolder
import app.core3.CallbackDispatcher
import app.coroutines.ArgHolder
import app.coroutines.ExpiryDateCallback
import app.coroutines.MultiStateSuspendLambda
import app.dispatch2.MultiTypeCallback
import app.dispatch3.RefreshListener
import app.menu.adapters.SwitchingCallback
import app.menu.util.OrderItemUtils
import app.polling.PollingTask
import app.solo.RequestHeaders
import app.sort.SortComparator
import app.sync.jobs.FlowCollectLambda
import app.ui.components.BaseHostFragment
import app.ui.components.ScreenContract
import app.work.DispatchHandler
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenmefen.database.AppDatabase
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.kotlin.LyveDriver
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderHistory
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain
import com.ixravel.solosdk.api.models.requestbodies.OrderFeedbackBody
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.stream.Collectors
import location.LocationHelper
import location.LocationUpdateCallback
import realtime.AblyClientProvider
import org.json.JSONObject
import strings.StringUtils

/**
 * Receives a location fix through LocationUpdateCallback. The view passed in must be both an
 * OrderTrackingView and a BaseHostFragment, and addToCart and setupView also cast it to
 * ScreenContract.
 */
class OrderTrackingPresenter : LocationUpdateCallback {

    /**
     * Stored as the fragment. viewAsView and the companion's viewOf cast it back to
     * OrderTrackingView, which works because the constructor only accepts an OrderTrackingView.
     */
    @JvmField
    val view: BaseHostFragment

    private val viewAsView: OrderTrackingView
        get() = view as OrderTrackingView

    /**
     * No method here assigns it. fetchOrderDetails, fetchDriver, fetchDriverPosition,
     * fetchOrderStatusTimeline and the companion's driver helpers do nothing while it is null.
     */
    @JvmField
    var order: OrderDetails? = null

    @JvmField
    var store: Store? = null

    /**
     * Copied into the session as the order address only when processNextItem maps the order to
     * DELIVERY.
     */
    @JvmField
    var deliveryAddress: Address? = null

    /**
     * Cursor into menuItems during a reorder. applyModifierSelections and processNextItem's promo
     * skip advance it, and both reset it to 0 after the last item. Example: with three items the
     * work runs at 0, 1 and 2, and the index is back at 0 before the refresh.
     */
    @JvmField
    var itemIndex = 0

    /**
     * The last driver parsed by handleDriverResponse.
     */
    @JvmField
    var driver: LyveDriver? = null

    @JvmField
    var paymentsLoaded = false

    /**
     * The running driver-position poll. While it is non-null, startDriverTracking launches
     * nothing. stopTracking cancels its job and clears this field.
     */
    @JvmField
    var trackingJob: PollingTask? = null

    /**
     * Must be true for startDriverTracking to launch; no method here sets it.
     */
    @JvmField
    var trackingActive = false

    /**
     * Searched by findCapillaryRedeemTransaction and findAlrajhiTransaction; when it is null, both
     * return null.
     */
    @JvmField
    var transactions: ArrayList<LoyaltyPointsTransaction>? = null

    @JvmField var initialized: Boolean = true
    @JvmField val pendingRequests: HashMap<Any, Int> = HashMap()
    @JvmField var pendingItems: ArrayList<OrderHistory> = ArrayList()
    @JvmField var validStatuses: ArrayList<OrderStatus> = ArrayList()
    /**
     * The items of the order being reordered. processNextItem and applyModifierSelections read the
     * entry at itemIndex for its id, quantity, modifiers and ingredients.
     */
    @JvmField var menuItems: ArrayList<MenuItem> = ArrayList()
    /**
     * Saved combo selections. applyModifierSelections uses the first one whose itemId equals the
     * loaded item's id, ignoring case.
     */
    @JvmField val comboItems: ArrayList<ComboItemMain> = ArrayList()

    /**
     * Mutable copy of the last ratings passed to submitFeedback.
     */
    @JvmField var ratings: MutableList<Rating> = ArrayList()
    @JvmField var locationSubscription: LocationHelper? = null
    /**
     * Set by subscribeDriverLocation. handleDriverResponse checks it, so it subscribes and starts
     * polling at most once per presenter.
     */
    @JvmField var driverLocationSubscribed = false
    @JvmField var driverTrackingEnabled = false
    /**
     * Remote Config instance; setupView fetches and activates it.
     */
    @JvmField val firebaseDatabase: FirebaseRemoteConfig
    /**
     * Seconds between driver-position polls; startDriverTracking turns the default 5 into a 5000
     * ms delay.
     */
    @JvmField var intervalSeconds = 5

    /**
     * The cast throws ClassCastException when the view is not a BaseHostFragment. The presenter
     * registers itself with setPresenter at once, so the view holds it before any other call.
     */
    constructor(view2: OrderTrackingView) {
        view = view2 as BaseHostFragment
        firebaseDatabase = FirebaseRemoteConfig.getInstance()
        view2.setPresenter(this)
    }

    /**
     * Stores a single fix. Location updates are removed first. The same latitude and longitude are
     * then saved as both the order and the delivery coordinates, and a marker with an empty title
     * is shown at that point.
     */
    override fun onLocationUpdated(location: Location) {
        if (locationSubscription != null) {
            locationSubscription!!.removeLocationUpdates()
        }
        SessionStore.getInstance().setOrderLatitude(location.latitude.toString())
        SessionStore.getInstance().setOrderLongitude(location.longitude.toString())
        SessionStore.getInstance().setOrderDeliveryLatitude(location.latitude.toString())
        SessionStore.getInstance().setOrderDeliveryLongitude(location.longitude.toString())
        val latLng = LatLng(location.latitude, location.longitude)
        viewAsView.showMarker(latLng, "")
    }

    /**
     * Marks the item as a reorder, clears the drawn route and adds the item to the session cart.
     */
    fun addToCart(menuItem: MenuItem) {
        menuItem.attributes.reorder = true
        // Read before addCartItem, so the check against 0 below means the cart was empty before
        // this item. Only then is the cart expiry set.
        val cartQuantity = SessionStore.getInstance().cartQuantity
        viewAsView.clearRoute()
        SessionStore.getInstance().addCartItem(menuItem)

        val mukafaaTransactionId = SessionStore.getInstance().mukafaaTransactionId
        // A pending mukafaaTransactionId is reset before its payment is fetched. A later add finds
        // no id, so each stored id triggers one fetch.
        if (!mukafaaTransactionId.isNullOrEmpty()) {
            SessionStore.getInstance().resetMukafaaTransaction()
            SoloApi.createAddressService().fetchAlrajhiPayment(
                mukafaaTransactionId,
                SwitchingCallback(5)
            )
        }

        if (cartQuantity == 0) {
            (view as ScreenContract).setCartExpiry()
        }
    }

    /**
     * Cancels the poll's coroutine Job, if there is one, and drops the PollingTask so
     * startDriverTracking can launch again. With nothing running it only clears the field.
     */
    fun stopTracking() {
        val t = trackingJob
        if (t != null) {
            val j = t.job as Job?
            j?.cancel(null)
            t.job = null
        }
        trackingJob = null
    }

    /**
     * Reads the held order again with its items, promotion and combo relations; TypedHolder(this,
     * 7) receives the reply.
     */
    fun fetchOrderDetails() {
        if (order != null) {
            val service = SoloApi.createRatingService()
            val orderId = order!!.id
            val include = "items,campaign.promotion,combo-order,combos"
            service.enqueue(
                (service.service as OrderService).getOrder(
                    RequestHeaders.instance.buildJsonHeaders(), orderId, include
                ),
                TypedHolder(this, 7)
            )
        }
    }

    /**
     * Sends a JSON update setting order-status to customer-arrived for the given id;
     * MultiTaskDispatcher(this, 8) receives the reply.
     */
    fun markCustomerArrived(orderId: String) {
        val update = JsonObject()
        update.addProperty("order-status", "customer-arrived")
        val service = SoloApi.createRatingService()
        service.enqueue(
            (service.service as OrderService).updateOrderStatus(
                RequestHeaders.instance.buildJsonHeaders(), orderId, update
            ),
            MultiTaskDispatcher(this, 8)
        )
    }

    /**
     * Returns the first transaction whose provider is capillary and whose type is redeem, both
     * compared ignoring case. A null type fails the match through Kotlin's nullable equals.
     * Example: a capillary earn entry followed by a capillary redeem entry returns the second.
     */
    fun findCapillaryRedeemTransaction(): LoyaltyPointsTransaction? {
        if (transactions != null) {
            for (tx in transactions!!) {
                if (tx.attributes != null
                    && tx.attributes.provider != null
                    && "capillary".equals(tx.attributes.provider, ignoreCase = true)
                    && tx.attributes.type.equals("redeem", ignoreCase = true)
                ) {
                    return tx
                }
            }
        }
        return null
    }

    /**
     * Requests the order's employees with the driver relation, handled by OrderResponseCallback
     * with the held order and kind 0. handleDriverResponse calls this whenever a status payload
     * has no usable driver.
     */
    fun fetchDriver() {
        if (order != null) {
            val service = SoloApi.createRatingService()
            val orderId = order!!.id
            val include = "driver"
            service.enqueue(
                (service.service as OrderService).getOrderEmployees(
                    RequestHeaders.instance.buildJsonHeaders(), orderId, include
                ),
                OrderResponseCallback(this, order!!, 0)
            )
        }
    }

    /**
     * Requests the bearings of one employee by id and passes the reply to DriverLocationCallback.
     */
    fun fetchEmployee(employeeId: String) {
        val service = SoloApi.createRatingService()
        service.enqueue(
            (service.service as OrderService).getEmployeeBearings(
                RequestHeaders.instance.buildJsonHeaders(), employeeId
            ),
            DriverLocationCallback(this)
        )
    }

    /**
     * Unlike the capillary lookup, any transaction type matches here: the first transaction with
     * provider alrajhi, ignoring case, is returned.
     */
    fun findAlrajhiTransaction(): LoyaltyPointsTransaction? {
        if (transactions != null) {
            for (tx in transactions!!) {
                if (tx.attributes != null
                    && tx.attributes.provider != null
                    && "alrajhi".equals(tx.attributes.provider, ignoreCase = true)
                ) {
                    return tx
                }
            }
        }
        return null
    }

    /**
     * Loads an order with every relation the screen reads. The running poll is stopped first, so
     * no poll from the earlier state outlives the reload. OrderDetailsCallback receives the reply
     * together with both flags and the polling interval.
     */
    fun fetchOrder(id: String, pollingInterval: Int, isManualRefresh: Boolean, retryHold: Boolean) {
        stopTracking()
        val service = SoloApi.createRatingService()
        val include = "items,location,customerAddress,campaign.promotion,payments,loyalty-points-transactions,feedbacks,car,combos"
        service.enqueue(
            (service.service as OrderService).getOrder(
                RequestHeaders.instance.buildJsonHeaders(), id, include
            ),
            OrderDetailsCallback(
                this,
                isManualRefresh,
                retryHold,
                pollingInterval
            )
        )
    }

    /**
     * Fetches the ratings summary for the order id; MultiTypeCallback receives it together with
     * the id.
     */
    fun refreshOrder(orderId: String) {
        SoloApi.createRatingService().fetchRatingsSummary(
            orderId,
            MultiTypeCallback(10, this, orderId)
        )
    }

    /**
     * Requests the held order's statuses with a limit of 1, passed as a string;
     * OrderResponseCallback with kind 1 receives them.
     */
    fun fetchDriverPosition() {
        if (order != null) {
            val service = SoloApi.createRatingService()
            val orderId = order!!.id
            val limit = "1"
            service.enqueue(
                (service.service as OrderService).getOrderStatuses(
                    RequestHeaders.instance.buildJsonHeaders(), orderId, limit
                ),
                OrderResponseCallback(this, order!!, 1)
            )
        }
    }

    /**
     * Loads the signed-in customer's orders with feedbacks, items and customer address, passing
     * "1" and "10" as the service's two string arguments; CallbackDispatcher(this, 6) receives the
     * list.
     */
    fun fetchCustomerFeedbacks() {
        val customer = SessionStore2.getInstance().customer
        val service = SoloApi.createAddressService()
        val customerId = customer.id
        service.enqueue(
            (service.service as CustomerService).getOrdersWithInclude(
                RequestHeaders.instance.buildJsonHeaders(),
                customerId,
                "1",
                "10",
                "feedbacks,items,customerAddress"
            ),
            CallbackDispatcher(this, 6)
        )
    }

    /**
     * Looks in the application's allowed payments for the current order type. Delivery uses the
     * delivery list, and every other type uses the pickup list. Example: a DINE_IN session with
     * alrajhi only in the delivery list returns false.
     */
    fun isAlrajhiAllowed(): Boolean {
        val application = SessionStore.getInstance().application
        return if (SessionStore.getInstance().orderType == OrderType.DELIVERY) {
            application.attributes.allowedPaymentsDeliver.contains("alrajhi")
        } else {
            application.attributes.allowedPaymentsPickup.contains("alrajhi")
        }
    }

    /**
     * Rebuilds one reordered item in place. It keeps the non-empty modifier groups in sorted order
     * and re-selects the sizes, modifiers, quantities and combo choices recorded in
     * menuItems[itemIndex]. It then recomputes group visibility, adds the item to the cart when
     * the store allows it, and moves on to the next item.
     */
    fun applyModifierSelections(item: MenuItem) {
        // Empty groups are dropped before sorting, so every later loop sees only groups that have
        // items.
        val modifierOrderTemp = LinkedList<ModifierGroup>()
        for (group in item.modifierGroups) {
            if (group.modifierItems.size > 0) {
                modifierOrderTemp.add(group)
            }
        }
        Collections.sort(modifierOrderTemp, SortComparator(3))
        item.modifierGroups = modifierOrderTemp
        // The previously ordered modifiers; their ids drive every selection below.
        val previousSelections = menuItems[itemIndex].orderModifierItems
        val selectedIds: MutableSet<String> = HashSet()
        for (entry in previousSelections) {
            selectedIds.add(entry.attributes.id)
        }
        // Counts the selected sizes and keeps the index of the last one; selectedSizeIndex later
        // picks the entry of item.combo to restore. Example: sizes S, M, L with M's id ordered
        // before give sizeSelected 1 and selectedSizeIndex 1.
        var sizeSelected = 0
        var selectedSizeIndex = 0
        val sizes = OrderItemUtils.sizesIterator(item)
        var idx = 0
        while (sizes.hasNext()) {
            val sizeItem = sizes.next()
            val selected = selectedIds.contains(sizeItem.id)
            if (selected) {
                sizeSelected++
                selectedSizeIndex = idx
            }
            sizeItem.attributes.isSelected = selected
            idx++
        }
        // With no earlier size, the first size is selected. selectedSizeIndex stays 0, which
        // matches it.
        if (sizeSelected == 0 && OrderItemUtils.sizeCount(item) > 0) {
            item.sizes.modifierItems[0].attributes.isSelected = true
        }
        // Only the first rule of the size group counts. When it targets a modifier group's
        // selected state, the sizes get an empty initialValue (shown) if that group has any
        // selected item, and hidden otherwise.
        val sizeVisibility = item.sizes.attributes.visibilityConfig
        if (sizeVisibility != null
            && sizeVisibility.rules != null
            && sizeVisibility.rules.size > 0
        ) {
            val rule = sizeVisibility.rules[0]
            if (rule.targetType != null && rule.targetType.equals("modifier-group", ignoreCase = true)) {
                for (group2 in item.modifierGroups) {
                    if (item.sizes.id != group2.id && rule.targetId == group2.id && rule.targetIs != null && rule.targetIs.equals("selected", ignoreCase = true)) {
                        var anySelected = 0
                        for (mi in group2.modifierItems) {
                            if (mi.attributes.isSelected) anySelected++
                        }
                        if (anySelected > 0) {
                            item.sizes.attributes.visibilityConfig.initialValue = ""
                        } else {
                            item.sizes.attributes.visibilityConfig.initialValue = "hidden"
                        }
                    }
                }
            }
        }
        // Applies each group's first visibility rule. A modifier-group target shows the group when
        // the sizes group or the named other group has a selected item. A modifier target checks
        // whether that modifier id is among the current selections.
        for (group in item.modifierGroups) {
            val groupVisibility = group.attributes.visibilityConfig
            if (groupVisibility != null
                && groupVisibility.rules != null
                && groupVisibility.rules.size > 0
            ) {
                val rule = groupVisibility.rules[0]
                if (rule.targetType != null) {
                    if (rule.targetType.equals("modifier-group", ignoreCase = true)) {
                        // Handles a rule pointing at the sizes group, counting the selected sizes.
                        if (group.id != item.sizes.id && rule.targetId == item.sizes.id) {
                            if (rule.targetIs != null && rule.targetIs.equals("selected", ignoreCase = true)) {
                                var anySelected = 0
                                val sizeIt = OrderItemUtils.sizesIterator(item)
                                while (sizeIt.hasNext()) {
                                    val si = sizeIt.next()
                                    if (si.attributes.isSelected) anySelected++
                                }
                                if (anySelected > 0) {
                                    OrderItemUtils.setVisibilityInitialValue(group, "")
                                } else {
                                    OrderItemUtils.setVisibilityInitialValue(group, "hidden")
                                }
                            }
                        }
                        // Only the first other group matching the rule's target is considered.
                        for (group2 in item.modifierGroups) {
                            if (group.id != group2.id && rule.targetId == group2.id) {
                                if (rule.targetIs != null && rule.targetIs.equals("selected", ignoreCase = true)) {
                                    var anySelected = 0
                                    for (mi in group2.modifierItems) {
                                        if (mi.attributes.isSelected) anySelected++
                                    }
                                    if (anySelected > 0) {
                                        OrderItemUtils.setVisibilityInitialValue(group, "")
                                    } else {
                                        OrderItemUtils.setVisibilityInitialValue(group, "hidden")
                                    }
                                }
                                break
                            }
                        }
                    } else if (rule.targetType.equals("modifier", ignoreCase = true)) {
                        // Collects the selected ids: only the first selected size, then every
                        // selected item from the other groups.
                        val allSelected = HashSet<String>()
                        val sizeIt = OrderItemUtils.sizesIterator(item)
                        while (sizeIt.hasNext()) {
                            val si = sizeIt.next()
                            if (si.attributes.isSelected) {
                                allSelected.add(si.id)
                                break
                            }
                        }
                        for (group2 in item.modifierGroups) {
                            if (group.id != group2.id) {
                                for (mi in group2.modifierItems) {
                                    if (mi.attributes.isSelected) {
                                        allSelected.add(mi.id)
                                    }
                                }
                            }
                        }
                        // Example: a targetId that is selected elsewhere, with targetIs selected,
                        // shows the group, and with any other targetIs hides it. An unselected
                        // non-empty targetId hides the group. A null or empty targetId leaves the
                        // value as it was.
                        if (rule.targetId != null && allSelected.contains(rule.targetId)) {
                            if (rule.targetIs != null && rule.targetIs.equals("selected", ignoreCase = true)) {
                                OrderItemUtils.setVisibilityInitialValue(group, "")
                            } else {
                                OrderItemUtils.setVisibilityInitialValue(group, "hidden")
                            }
                        } else if (!rule.targetId.isNullOrEmpty()) {
                            OrderItemUtils.setVisibilityInitialValue(group, "hidden")
                        }
                    }
                }
            }
        }
        // Each item whose id was ordered before becomes selected and takes its quantity from the
        // first saved entry with the same id, ignoring case. groupCounts keeps how many were
        // restored in each group.
        val groupCounts = HashMap<String, Int>()
        for (group in item.modifierGroups) {
            var count = 0
            for (mi in group.modifierItems) {
                if (selectedIds.contains(mi.id)) {
                    count++
                    mi.attributes.isSelected = true
                    for (entry in previousSelections) {
                        if (entry.attributes.id.equals(mi.id, ignoreCase = true)) {
                            mi.attributes.quantity = entry.attributes.quantity
                            break
                        }
                    }
                }
            }
            groupCounts[group.id] = count
        }
        // Tops up groups below their minimum by selecting the first minimum items, capped at the
        // group size. Example: minimum 2, four items and one restored selection at index 3 end
        // with indexes 0, 1 and 3 selected.
        for (group in item.modifierGroups) {
            if (group.modifierItems.size > 0 && groupCounts.containsKey(group.id)) {
                val count = groupCounts[group.id]!!
                if (count < group.attributes.minimum) {
                    for (i in 0 until group.attributes.minimum) {
                        if (i < group.modifierItems.size) {
                            group.modifierItems[i].attributes.isSelected = true
                        }
                    }
                }
            }
        }
        // Deselects the ingredients whose ids appear in the ordered item's ingredientsIds.
        val ingredientIds: Set<String> = menuItems[itemIndex].ingredientsIds
        for (ingredient in item.ingredients) {
            if (ingredientIds.contains(ingredient.id)) {
                ingredient.attributes.setSelected(false)
            }
        }
        // Becomes true only when a saved combo matches and item.combo is non-empty. A combo item
        // without both is never added to the cart below.
        var applyCombo = false
        if (item.isCombo) {
            val itemId = item.id
            var comboMain: ComboItemMain? = null
            for (c in comboItems) {
                if (c.attributes != null && c.attributes.itemId != null && c.attributes.itemId.equals(itemId, ignoreCase = true)) {
                    comboMain = c
                    break
                }
            }
            if (comboMain != null && item.combo.isNotEmpty()) {
                // Restore the modifier prices, quantities and selections saved with the combo.
                for (comboDef in item.combo) {
                    if (comboDef.components.isNotEmpty()) {
                        for (comp in comboDef.components) {
                            if (comp.items.isNotEmpty()) {
                                try {
                                    for (menuEntry in comp.items) {
                                        // Keeps the saved combo entries that the predicate built
                                        // around this menu entry accepts. Only the first kept
                                        // entry supplies modifier prices, quantities and
                                        // selection.
                                        val matchingCombo = comboMain.attributes.comboItems
                                            .stream()
                                            .filter(DelegatingPredicate(
                                                ExpiryDateCallback(menuEntry, 17),
                                                0
                                            ))
                                            .collect(Collectors.toList())

                                        if (matchingCombo.isNotEmpty()) {
                                            // The entry's groups are rebuilt from
                                            // modifierGroupsMap, and each group's modifierItems
                                            // from its modifiers, so the loop writes into these
                                            // new lists.
                                            menuEntry.modifierGroups = ArrayList(menuEntry.modifierGroupsMap.values)
                                            if (!menuEntry.modifierGroups.isEmpty()) {
                                                for (menuGroup in menuEntry.modifierGroups) {
                                                    menuGroup.modifierItems = menuGroup.modifiers
                                                    var j = 0
                                                    val gSize = menuGroup.modifierItems.size
                                                    while (j < gSize) {
                                                        for (mi in matchingCombo[0].modifiers) {
                                                            if (menuGroup.modifierItems[j].id == mi.id) {
                                                                menuGroup.modifierItems[j].price = mi.price
                                                                menuGroup.modifierItems[j].quantity = mi.quantity
                                                                menuGroup.modifierItems[j].attributes.isSelected = true
                                                            }
                                                        }
                                                        j++
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The component's items are then sorted. An exception inside
                                    // one component is printed, and the next component still runs.
                                    comp.items.sortWith(MultiKeyComparator(ArgHolder(14), 2))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                // Second pass, only over the combo entry for the selected size. A component item
                // whose id matches a saved combo entry, ignoring case, is selected, and its
                // modifiers matching that entry's modifiers take selection and quantity. Any
                // exception, such as a selectedSizeIndex past the end of item.combo, is printed,
                // and applyCombo still becomes true.
                try {
                    var compIdx = 0
                    while (compIdx < item.combo[selectedSizeIndex].components.size) {
                        var itemIdx = 0
                        while (itemIdx < item.combo[selectedSizeIndex].components[compIdx].items.size) {
                            var c = 0
                            val c4Size = comboMain.attributes.comboItems.size
                            var matchFound = false
                            while (c < c4Size) {
                                if (item.combo[selectedSizeIndex].components[compIdx].items[itemIdx].id
                                        .equals(comboMain.attributes.comboItems[c].id, ignoreCase = true)
                                ) {
                                    matchFound = true
                                    item.combo[selectedSizeIndex].components[compIdx].items[itemIdx].selected = true
                                    break
                                }
                                c++
                            }
                            // c still points at the matched saved entry because the search loop
                            // broke there.
                            if (matchFound) {
                                var mgLoop = 0
                                val mgSize = item.combo[selectedSizeIndex].components[compIdx].items[itemIdx].modifierGroups.size
                                while (mgLoop < mgSize) {
                                    var mlLoop = 0
                                    val mlSize = item.combo[selectedSizeIndex].components[compIdx].items[itemIdx].modifierGroups[mgLoop].modifierItems.size
                                    while (mlLoop < mlSize) {
                                        var mc = 0
                                        val mcSize = comboMain.attributes.comboItems[c].modifiers.size
                                        while (mc < mcSize) {
                                            if (item.combo[selectedSizeIndex].components[compIdx].items[itemIdx].modifierGroups[mgLoop].modifierItems[mlLoop].id
                                                    .equals(comboMain.attributes.comboItems[c].modifiers[mc].id, ignoreCase = true)
                                            ) {
                                                item.combo[selectedSizeIndex].components[compIdx].items[itemIdx].modifierGroups[mgLoop].modifierItems[mlLoop].attributes.isSelected = true
                                                item.combo[selectedSizeIndex].components[compIdx].items[itemIdx].modifierGroups[mgLoop].modifierItems[mlLoop].attributes.quantity =
                                                    comboMain.attributes.comboItems[c].modifiers[mc].quantity
                                            }
                                            mc++
                                        }
                                        mlLoop++
                                    }
                                    mgLoop++
                                }
                            }
                            itemIdx++
                        }
                        compIdx++
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                applyCombo = true
            }
        }
        // The item is added when no store is set, or when the store's id is not in the item's
        // disabledStores. A skipped item still advances the index.
        val currentStore = SessionStore.getInstance().orderStore
        if (currentStore == null || !item.disabledStores.containsKey(currentStore.id)) {
            if (!item.isCombo) {
                addToCart(item)
            } else if (applyCombo) {
                addToCart(item)
            }
        }
        // The index advances whether or not the item was added, so the chain always reaches the
        // end. After the last item the index resets and the view refreshes without checking the
        // cart.
        itemIndex++
        if (itemIndex < menuItems.size) {
            processNextItem()
        } else {
            itemIndex = 0
            viewAsView.refresh()
        }
    }

    /**
     * Prepares menuItems[itemIndex] for reorder. It copies the store into the session and maps
     * deliveryOption to an order type, ignoring case; an option outside the listed spellings
     * leaves the type unchanged. Delivery also copies deliveryAddress.
     */
    fun processNextItem() {
        SessionStore.getInstance().setOrderStore(store)
        if (order != null) {
            when {
                order!!.deliveryOption.equals("to-go", ignoreCase = true)
                        || order!!.deliveryOption.equals("pickup", ignoreCase = true)
                        || order!!.deliveryOption.equals("امسك", ignoreCase = true) -> {
                    SessionStore.getInstance().setOrderType(OrderType.PICKUP)
                }

                order!!.deliveryOption.equals("dine-in", ignoreCase = true)
                        || order!!.deliveryOption.equals("eat-in", ignoreCase = true)
                        || order!!.deliveryOption.equals("أكلت داخل", ignoreCase = true) -> {
                    SessionStore.getInstance().setOrderType(OrderType.DINE_IN)
                }

                order!!.deliveryOption.equals("deliver", ignoreCase = true)
                        || order!!.deliveryOption.equals("ايصال", ignoreCase = true) -> {
                    SessionStore.getInstance().setOrderType(OrderType.DELIVERY)
                    SessionStore.getInstance().setOrderAddress(deliveryAddress)
                }

                order!!.deliveryOption.equals("drive-thru", ignoreCase = true) -> {
                    SessionStore.getInstance().setOrderType(OrderType.DRIVE_THRU)
                }
            }
        }

        // Throws IndexOutOfBoundsException when menuItems is empty. Promo items are skipped by
        // recursing, and at the end the view refreshes only if the cart holds items.
        val menuItem = menuItems[itemIndex]
        if (menuItem.isPromo || menuItem.attributes.isPromotion) {
            itemIndex++
            if (itemIndex < menuItems.size) {
                processNextItem()
            } else {
                itemIndex = 0
                if (!SessionStore.getInstance().cartMenuItems.isEmpty()) {
                    viewAsView.refresh()
                }
            }
            return
        }

        // The item is loaded from AppDatabase on a new single-thread executor. shutdown right
        // after submission still lets that queued task run, and then the thread ends.
        val itemId = menuItem.attributes.itemId.toString()
        val quantity = menuItem.attributes.quantity
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(
            MenuItemLoadTask(this, AppDatabase.getInstance(), itemId, quantity)
        )
        executor.shutdown()
    }

    /**
     * Keeps a mutable copy of the ratings, builds the body with feedbackJson and posts it for the
     * order; DispatchHandler(this, 4) receives the reply.
     */
    fun submitFeedback(orderId: String, otherFeedback: String, ratings: List<Rating>) {
        this.ratings = ratings.toMutableList()
        val service = SoloApi.createRatingService()
        val callback = DispatchHandler(this, 4)
        val orderService = service.service as OrderService
        val json = feedbackJson(otherFeedback, this.ratings)
        service.enqueue(
            orderService.postOrderFeedback(
                RequestHeaders.instance.buildJsonHeaders(), orderId, json
            ),
            callback
        )
    }

    // Starts polling the driver's position while the order is out for delivery.
    fun startDriverTracking(orderStatus: Int, orderId: String) {
        // Launches only when tracking is enabled, no poll is running and the status sequence lies
        // in [DELIVERY_IN_PROGRESS, FINISHED). Example: a sequence equal to FINISHED's value
        // starts nothing.
        if (trackingActive && trackingJob == null
            && orderStatus >= OrderStatusType.DELIVERY_IN_PROGRESS.value
            && orderStatus < OrderStatusType.FINISHED.value
        ) {
            // The PollingTask holds the IO dispatcher and the per-tick block, MenuCoroutineLambda
            // for this order. It is stored in trackingJob before launch, so a second call does
            // nothing until stopTracking runs.
            val dispatcher = Dispatchers.IO
            val poller = MenuCoroutineLambda(this, orderId, null, 0)
            val job = PollingTask()
            job.dispatcher = dispatcher
            job.block = poller
            trackingJob = job
            // The delay in ms and the task go to a flow collector, which is launched in the global
            // scope on the IO dispatcher.
            val delay = intervalSeconds * 1000L
            val collector = flow(FlowCollectLambda(job, delay, null))
            val scopeBlock = MultiStateSuspendLambda(collector, null, 5)
            CoroutineLauncher.launch(CoroutineScopes.GLOBAL, dispatcher, null, scopeBlock, 2)
        }
    }

    /**
     * The view must also be a ScreenContract. Translations, views and fonts are set up before the
     * Remote Config fetch starts, and RefreshListener(this, 4) runs when the fetch completes.
     */
    fun setupView() {
        val baseView = view as ScreenContract
        baseView.setupTranslations()
        baseView.setupViews()
        baseView.setupFonts()
        firebaseDatabase.fetchAndActivate().addOnCompleteListener(RefreshListener(this, 4))
    }

    /**
     * Sets the flag before subscribing, so handleDriverResponse will not subscribe again. The
     * channel combines the session's merchant id and the order id, and
     * OrderAssignmentHandler(this, 0) takes its messages. Example: merchant 12 and order 34 give
     * solo:merchant-12:order-34:driver:location:update.
     */
    fun subscribeDriverLocation(orderId: String) {
        driverLocationSubscribed = true
        AblyClientProvider.AnalyticsManager.getInstance().subscribe(
            String.format(
                "solo:merchant-%s:order-%s:driver:location:update",
                SessionStore.getInstance().merchant.id,
                orderId
            ),
            OrderAssignmentHandler(this, 0)
        )
    }

    // The order details screen's names for the steps above.

    /** Sets the screen up (translations, views, fonts) and loads the remote settings: setupView. */
    fun start() = setupView()

    /**
     * Same as fetchOrder, so it also stops any running poll first.
     */
    fun loadOrder(id: String, pollingInterval: Int, isManualRefresh: Boolean, retryHold: Boolean) =
        fetchOrder(id, pollingInterval, isManualRefresh, retryHold)

    /**
     * The held order's rating topics, then its feedback, ending in showStatusTimeline (FeedbackCallback
     * kinds 0 and 1, as the order details callback starts them). Nothing happens without an order.
     */
    fun fetchOrderStatusTimeline() {
        // The order read here is the one passed to FeedbackCallback, even if the field changes
        // before the reply arrives.
        val current = order ?: return
        SoloApi.createRatingService().fetchRatingsSummary(current.id, FeedbackCallback(this, current, 0))
    }

    /** The rating dialog's star values for the order, sent as feedback without a comment (submitFeedback). */
    fun rateOrder(orderId: String, ratings: List<Rating>) = submitFeedback(orderId, "", ratings)

    /** The companion's driver handling, called on the presenter by its callbacks. */
    fun handleDriverResponse(statusJson: JSONObject) = handleDriverResponse(this, statusJson)

    /**
     * Passes this presenter to the companion's version.
     */
    fun assignDriverIfDelivery(orderId: String) = assignDriverIfDelivery(this, orderId)

    /**
     * Static helpers callable from Java. The driver helpers take the presenter as an argument and
     * read and update its fields.
     */
    companion object {
        /** The order feedback's body for the signed-in customer: the details' Rate and the main screen's prompt send it. */
        @JvmStatic
        fun feedbackJson(otherFeedback: String, ratings: List<Rating>): JsonObject {
            // A comment of length 0 becomes the fixed text, and the subject is always that same
            // text. Example: "" gives the body Order Feedback, while Cold fries is sent as given.
            val body = if (otherFeedback.length == 0) "Order Feedback" else otherFeedback
            val customer = SessionStore2.getInstance().customer
            // An empty email becomes null, and the email key is then left out of the JSON.
            val email = customer.attributes.email
            val feedback = OrderFeedbackBody(
                StringUtils.concat(customer.attributes.firstName, " ", customer.attributes.lastName),
                if (email == null || email.length == 0) null else email,
                customer.attributes.mobile,
                "Order Feedback",
                body,
                ratings
            )
            // The JSON is filled by hand from the OrderFeedbackBody fields under the keys name,
            // email, telephone, subject, body and ratings.
            val json = JsonObject()
            json.addProperty("name", feedback.name)
            if (feedback.email != null && !feedback.email.isEmpty()) {
                json.addProperty("email", feedback.email)
            }
            json.addProperty("telephone", feedback.telephone)
            json.addProperty("subject", feedback.subject)
            json.addProperty("body", feedback.body)
            // Each rating becomes an object with topic-id and rating; an empty list gives an empty
            // ratings array.
            val ratingsJson = JsonArray()
            for (rating in ratings) {
                val ratingJson = JsonObject()
                ratingJson.addProperty("topic-id", rating.id)
                ratingJson.addProperty("rating", rating.attributes.rating)
                ratingsJson.add(ratingJson)
            }
            json.add("ratings", ratingsJson)
            return json
        }

        // The same cast as viewAsView, for static callers.
        @JvmStatic
        fun viewOf(presenter: OrderTrackingPresenter): OrderTrackingView {
            return presenter.view as OrderTrackingView
        }

        // Reads the driver at attributes.lyve-driver in a status JSON. If attributes, the driver
        // object or its parsed value is missing, it asks again through fetchDriver. Otherwise it
        // stores the driver and shows the phone, or an empty string when the phone is null. When
        // both bearing coordinates are non-empty, it draws a route from the customer to the
        // driver. Without a held order nothing happens.
        @JvmStatic
        fun handleDriverResponse(presenter: OrderTrackingPresenter, statusJson: JSONObject) {
            val view = presenter.viewAsView
            val currentOrder = presenter.order
            if (currentOrder != null) {
                try {
                    val attributes = statusJson.optJSONObject("attributes")
                    if (attributes == null) {
                        presenter.fetchDriver()
                        return
                    }
                    val driverJson = attributes.optJSONObject("lyve-driver")
                    if (driverJson == null) {
                        presenter.fetchDriver()
                        return
                    }
                    val lyveDriver = Gson().fromJson(driverJson.toString(), LyveDriver::class.java)
                    if (lyveDriver == null) {
                        presenter.fetchDriver()
                        return
                    }
                    presenter.driver = lyveDriver
                    view.showPhone(lyveDriver.mobile ?: "")
                    val bearing = lyveDriver.bearing
                    if (bearing != null) {
                        val lat = bearing.lat
                        val lng = bearing.lng
                        if (lat != null && lat.length != 0 && lng != null && lng.length != 0) {
                            view.showRouteBetween(
                                LatLng(currentOrder.customerLat, currentOrder.customerLng),
                                LatLng(lat.toDouble(), lng.toDouble()),
                                bearing.eta
                            )
                        }
                    }
                    // Only the first handled response subscribes and starts polling;
                    // startDriverTracking still checks the status range itself.
                    if (!presenter.driverLocationSubscribed) {
                        presenter.subscribeDriverLocation(currentOrder.id)
                        presenter.startDriverTracking(currentOrder.orderStatus.sequence, currentOrder.id)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Acts only for delivery orders, matching two deliveryOption spellings. If a driver id is
        // set, it subscribes to location and starts polling without checking
        // driverLocationSubscribed. Otherwise it subscribes to the assign channel with
        // OrderAssignmentHandler kind 1; merchant 12 and order 34 give
        // solo:merchant-12:order-34:driver:assign.
        @JvmStatic
        fun assignDriverIfDelivery(presenter: OrderTrackingPresenter, orderId: String) {
            val currentOrder = presenter.order
            if (currentOrder != null
                && (currentOrder.deliveryOption.equals("deliver", ignoreCase = true)
                        || currentOrder.deliveryOption.equals("ايصال", ignoreCase = true))
            ) {
                val analytics = AblyClientProvider.AnalyticsManager.getInstance()
                if (currentOrder.driverId != null && !currentOrder.driverId.isEmpty()) {
                    presenter.subscribeDriverLocation(orderId)
                    presenter.startDriverTracking(currentOrder.orderStatus.sequence, orderId)
                } else {
                    analytics.subscribe(
                        String.format(
                            "solo:merchant-%s:order-%s:driver:assign",
                            SessionStore.getInstance().merchant.id,
                            orderId
                        ),
                        OrderAssignmentHandler(presenter, 1)
                    )
                }
            }
        }

        // Keeps, in their original order, the statuses whose time is non-null, non-empty and not
        // the text null in any case. Example: times 10:00, NULL and an empty string keep only the
        // first.
        @JvmStatic
        fun filterValidStatuses(statuses: List<OrderStatus>): ArrayList<OrderStatus> {
            val valid = ArrayList<OrderStatus>()
            for (status in statuses) {
                if (status.time != null && !status.time.equals("null", ignoreCase = true) && status.time.length != 0) {
                    valid.add(status)
                }
            }
            return valid
        }
    }
}
