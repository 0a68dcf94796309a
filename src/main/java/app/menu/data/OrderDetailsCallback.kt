package app.menu.data

/* Left out of the build (README): copies Google Measurement's log-level forwarder internals, which no served version exposes.
import app.measurement.store.EventReporter
*/
import app.solo.ResultCallback
import logging.Logger2
import app.api.SoloApi
import realtime.AblyClientProvider
import app.menu.data.FeedbackCallback as RatingsSummaryCallback
import app.menu.data.OrderAssignmentHandler as TrackingCallback
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsTransaction
import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierGroupType
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.Payment
import com.ixravel.solosdk.api.models.objects.Payments
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem
import json.GsonProvider
import java.net.UnknownServiceException
import java.util.Arrays
import java.util.LinkedList
import java.util.Locale
import javax.net.ssl.SSLSocket
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback object: depending on the constructor it handles the order details response,
 * picks a connection spec for a TLS socket, or forwards log calls to an [EventReporter].
 */
class OrderDetailsCallback : ResultCallback {
    /**
     * Holds a different type per constructor, and each method casts it to the type it needs, so
     * calling a method meant for another constructor throws ClassCastException.
     */
    val presenter: Any
    var isSilent: Boolean = false
    var isError: Boolean = false
    var code: Int = 0

    /* Left out of the build (README): copies OkHttp's ConnectionSpecSelector and Google Measurement's log-level forwarder internals, which no served version exposes.
    /**
     * Takes code first, while the tracking constructor takes it last, so same-typed arguments are
     * easy to swap.
     */
    constructor(reporter: EventReporter, code: Int, isSilent: Boolean, isError: Boolean) {
        this.presenter = reporter
        this.code = code
        this.isSilent = isSilent
        this.isError = isError
    }

    constructor(connectionSpecs: List<sk.j>) {
        this.presenter = connectionSpecs
    }
    */

    constructor(presenter: OrderTrackingPresenter, isSilent: Boolean, isError: Boolean, code: Int) {
        this.presenter = presenter
        this.isSilent = isSilent
        this.isError = isError
        this.code = code
    }

    /* Left out of the build (README): copies OkHttp's ConnectionSpecSelector and Google Measurement's log-level forwarder internals, which no served version exposes.
    @Throws(UnknownServiceException::class)
    fun applyConnectionSpec(socket: SSLSocket): sk.j {
        @Suppress("UNCHECKED_CAST")
        val connectionSpecs = presenter as List<sk.j>
        // Starts at code, so repeated calls resume after the last chosen spec. With specs [A, B,
        // C] and A chosen first, code becomes 1 and the next call tries B and C only.
        var index = code
        val size = connectionSpecs.size
        var spec: sk.j? = null
        while (index < size) {
            val candidate = connectionSpecs[index]
            if (candidate.b(socket)) {
                // Stores the position after the match so a later call cannot pick this spec again.
                code = index + 1
                spec = candidate
                break
            }
            index++
        }
        // No spec from the current position onward passed candidate.b(socket); the message carries
        // the fallback flag and the socket's enabled protocols.
        if (spec == null) {
            val isFallback = isError
            throw UnknownServiceException(
                "Unable to find acceptable protocols. isFallback=" + isFallback + ", modes=" + connectionSpecs +
                    ", supported protocols=" + socket.enabledProtocols!!.contentToString()
            )
        }

        // Remember whether a later spec could still be tried as a fallback.
        var fallbackPossible = false
        for (i in code until connectionSpecs.size) {
            if (connectionSpecs[i].b(socket)) {
                fallbackPossible = true
                break
            }
        }
        // In this mode isSilent records whether a spec after the chosen one would also pass, and
        // isError serves as the fallback flag read below.
        isSilent = fallbackPossible

        val isFallback = isError
        val tlsVersions = spec.d
        val cipherSuites = spec.c
        var cipherSuitesIntersection: Array<String> = if (cipherSuites != null) {
            tk.c_2.p(socket.enabledCipherSuites, cipherSuites, sk.i_2.c)
        } else {
            socket.enabledCipherSuites
        }
        val tlsVersionsIntersection: Array<String> = if (tlsVersions != null) {
            tk.c_2.p(socket.enabledProtocols, tlsVersions, Qi.a_2.b)
        } else {
            socket.enabledProtocols
        }
        val supportedCipherSuites = socket.supportedCipherSuites
        val comparator = sk.i_2.c
        // Stays -1 when the socket does not list TLS_FALLBACK_SCSV, and then nothing is appended
        // even on a fallback attempt.
        var fallbackScsvIndex = -1
        for (i in supportedCipherSuites.indices) {
            if (comparator.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                fallbackScsvIndex = i
                break
            }
        }
        // On a fallback attempt, signal it to the server with the SCSV cipher suite.
        if (isFallback && fallbackScsvIndex != -1) {
            val fallbackScsv = supportedCipherSuites[fallbackScsvIndex]
            // Grows the array by one and puts the SCSV last. Three suites become four, with the
            // SCSV at index 3.
            cipherSuitesIntersection = Arrays.copyOf(cipherSuitesIntersection, cipherSuitesIntersection.size + 1)
            cipherSuitesIntersection[cipherSuitesIntersection.size - 1] = fallbackScsv
        }
        val builder = U6.I_2(0)
        builder.a = spec.a
        builder.c = cipherSuites
        builder.d = tlsVersions
        builder.b = spec.b
        builder.c(*cipherSuitesIntersection)
        builder.e(*tlsVersionsIntersection)
        val specToApply = builder.b()
        // The socket is changed only where the built spec yields a non-null value, and the caller
        // gets the original spec back, not specToApply.
        if (specToApply.c() != null) {
            socket.enabledProtocols = specToApply.d
        }
        if (specToApply.a() != null) {
            socket.enabledCipherSuites = specToApply.c
        }
        return spec
    }

    /**
     * The log methods work only with the reporter constructor. They forward code, isSilent and
     * isError first and pass null for any argument not given.
     */
    fun logOneArg(arg: Any?, message: String?) {
        (presenter as EventReporter).log(code, isSilent, isError, message, arg, null, null)
    }

    fun logTwoArgs(arg1: Any?, message: String?, arg2: Any?) {
        (presenter as EventReporter).log(code, isSilent, isError, message, arg1, arg2, null)
    }

    fun logMessage(message: String?) {
        (presenter as EventReporter).log(code, isSilent, isError, message, null, null, null)
    }

    fun logThreeArgs(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
        (presenter as EventReporter).log(code, isSilent, isError, message, arg1, arg2, arg3)
    }
    */

    /**
     * In this mode isSilent suppresses error UI and the full rebuild, isError chooses the reorder
     * message and triggers a refetch, and code >= 0 indexes presenter.pendingItems on silent
     * calls.
     */
    override fun onSuccess(result: Any) {
        val presenter = this.presenter as OrderTrackingPresenter
        // A non-JSON result counts as a failure; silent callers get no feedback at all.
        if (result !is JSONObject) {
            if (!this.isSilent) {
                presenter.view.showError(
                    SessionStore.getInstance()
                        .translate(if (!this.isError) "retrieving_order_details_error" else "reorder_error")
                )
                return
            }
            return
        }
        try {
            val data = result.getJSONObject("data")
            presenter.order = OrderDetails.parse(data)
            // A parse that yields no order ends the call without touching the view.
            val order = presenter.order ?: return
            // Failures while reading payments and loyalty transactions are printed and swallowed,
            // so the order is still shown with partial data.
            try {
                if (result.has("included") && !result.isNull("included")) {
                    val includedArray = result.getJSONArray("included")
                    for (i in 0 until includedArray.length()) {
                        val includedObject = includedArray.getJSONObject(i)
                        // When several payments entries are present, each overwrites the last, so
                        // only the final one is kept.
                        if (includedObject.getString("type") == "payments") {
                            order.payment =
                                GsonProvider.gson().fromJson<Any>(includedObject.toString(), PaymentTypeToken().type) as Payment
                        } else if (includedObject.getString("type") == "customer-car") {
                            order.customerCar =
                                GsonProvider.gson().fromJson<Any>(includedObject.toString(), CustomerCarTypeToken().type) as CustomerCar
                        }
                    }
                }
                // Falls back to the raw attributes only when the parsed status description is
                // empty. A payments entry without attributes throws, and the inner catch absorbs
                // it.
                if (order.payments.statusDescription.isEmpty()) {
                    val includedArray = result.optJSONArray("included")
                    if (includedArray != null) {
                        for (i in 0 until includedArray.length()) {
                            val includedObject = includedArray.optJSONObject(i)
                            if (includedObject != null && includedObject.optString("type") == "payments") {
                                val attributes =
                                    includedObject.optJSONObject("attributes") ?: throw IllegalStateException(
                                        "Required value was null."
                                    )
                                order.payments = Payments(
                                    attributes.optString("status"),
                                    attributes.optString("status-description")
                                )
                            }
                        }
                    }
                }
                val includedArray = result.optJSONArray("included")
                // Reset on every response so refreshes do not accumulate transactions. If an
                // earlier step in this block throws, the previous list stays.
                presenter.transactions = ArrayList()
                if (includedArray != null) {
                    for (i in 0 until includedArray.length()) {
                        val includedObject = includedArray.optJSONObject(i)
                        if (includedObject != null && includedObject.getString("type") == "loyalty-points-transaction") {
                            presenter.transactions?.add(
                                GsonProvider.gson().fromJson<LoyaltyPointsTransaction>(
                                    includedObject.toString(),
                                    LoyaltyPointsTransactionTypeToken().type
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!this.isSilent) {
                if (!this.isError) {
                    // The order must have an id here; a null id throws out of onSuccess, because
                    // only JSONException is caught below.
                    val id = order.id!!
                    AblyClientProvider.getInstance().trackOrder(
                        id,
                        TrackingCallback(presenter, 2)
                    )
                    presenter.assignDriverIfDelivery(id)
                    presenter.fetchDriverPosition()
                    val orderDetails = presenter.order
                    if (orderDetails != null) {
                        SoloApi.getInstance().fetchRatingsSummary(
                            orderDetails.id,
                            RatingsSummaryCallback(presenter, orderDetails, 0)
                        )
                    }
                }
                // Rebuilt from scratch on each response.
                presenter.menuItems = ArrayList()
                val comboPrices = ArrayList<Double>()
                if (result.has("included") && !result.isNull("included")) {
                    val includedArray = result.getJSONArray("included")
                    for (i in 0 until includedArray.length()) {
                        val includedObject = includedArray.getJSONObject(i)
                        when (includedObject.getString("type")) {
                            "order-item" -> {
                                presenter.menuItems.add(
                                    GsonProvider.gson().fromJson<Any>(includedObject.toString(), MenuItemOptionTypeToken().type) as MenuItem
                                )
                            }
                            "location" -> {
                                presenter.store = Store.parseStore(includedObject)
                            }
                            "customer-address" -> {
                                presenter.deliveryAddress = Address.parseAddress(includedObject)
                            }
                            "combo" -> {
                                val menuItemDetail =
                                    GsonProvider.gson().fromJson<MenuItem>(
                                        includedObject.toString(),
                                        MenuItemDetailTypeToken().type
                                    )
                                comboPrices.add(menuItemDetail.attributes.finalPrice)
                            }
                        }
                    }
                    var comboCount = 0
                    for (menuItem in presenter.menuItems) {
                        if (menuItem.attributes.isCombo) {
                            // Combo prices are matched to combo items by position. With prices
                            // [25.0, 30.0] and items [burger, comboA, fries, comboB], comboA gets
                            // 25.0 and comboB 30.0. A third combo would get 0.0, which leaves its
                            // own price unchanged.
                            val finalPrice = if (comboPrices.isEmpty()) 0.0 else if (comboCount < comboPrices.size) comboPrices[comboCount] else 0.0
                            if (finalPrice != 0.0) {
                                menuItem.price = finalPrice
                                menuItem.attributes.price = finalPrice
                            }
                            comboCount++
                        }
                        val modifierGroups = ArrayList<ModifierGroup>()
                        // Each menu item scans the whole included array again, so cost grows with
                        // items times included entries.
                        for (j in 0 until includedArray.length()) {
                            val includedObject = includedArray.getJSONObject(j)
                            when (includedObject.getString("type")) {
                                "modifier" -> {
                                    val orderModifierItem =
                                        GsonProvider.gson().fromJson<Any>(
                                            includedObject.toString(),
                                            OrderModifierItemTypeToken().type
                                        ) as OrderModifierItem
                                    // A null or empty attributes id falls back to the entry id,
                                    // which then becomes the map key.
                                    if (orderModifierItem.attributes.id != null) {
                                        if (orderModifierItem.attributes.id.isEmpty()) {
                                            orderModifierItem.attributes.id = orderModifierItem.id
                                        }
                                    } else {
                                        orderModifierItem.attributes.id = orderModifierItem.id
                                    }
                                    // Only modifiers listed on this item attach. Entries sharing
                                    // an attributes id merge into the first, so quantities 1 and 2
                                    // give one entry with quantity 3.
                                    if (menuItem.modifierItemsIds.contains(orderModifierItem.id)) {
                                        if (menuItem.orderModifierItemsMap.containsKey(orderModifierItem.attributes.id)) {
                                            val existingItem =
                                                menuItem.orderModifierItemsMap[orderModifierItem.attributes.id]
                                            if (existingItem != null) {
                                                existingItem.attributes.quantity += orderModifierItem.attributes.quantity
                                                menuItem.orderModifierItemsMap[orderModifierItem.attributes.id] =
                                                    existingItem
                                            }
                                        } else {
                                            menuItem.orderModifierItemsMap[orderModifierItem.attributes.id] =
                                                orderModifierItem
                                        }
                                    }
                                }
                                "modifier-group" -> {
                                    // Modifier groups are added to every menu item without a
                                    // membership check.
                                    val modifierGroup =
                                        GsonProvider.gson().fromJson<Any>(
                                            includedObject.toString(),
                                            ModifierGroupOptionTypeToken().type
                                        ) as ModifierGroup
                                    val groupCode = if (modifierGroup.attributes.code == null) {
                                        ""
                                    } else {
                                        modifierGroup.attributes.code.trim { it <= ' ' }
                                            .lowercase(Locale.getDefault())
                                    }
                                    val groupType = if (modifierGroup.attributes.type == null) {
                                        ""
                                    } else {
                                        modifierGroup.attributes.type.trim { it <= ' ' }.lowercase(Locale.getDefault())
                                    }
                                    val groupLabel = if (modifierGroup.attributes.label == null) {
                                        ""
                                    } else {
                                        modifierGroup.attributes.label.trim { it <= ' ' }.lowercase(Locale.getDefault())
                                    }
                                    // The group becomes SIZES when its code, type or label is
                                    // "sizes" after trimming and lowercasing, so " Sizes "
                                    // matches; every other group is OPTIONS.
                                    if (groupCode == "sizes" || groupType == "sizes" || groupLabel == "sizes") {
                                        modifierGroup.type = ModifierGroupType.SIZES
                                    } else {
                                        modifierGroup.type = ModifierGroupType.OPTIONS
                                    }
                                    modifierGroups.add(modifierGroup)
                                }
                                "item-ingredient" -> {
                                    val orderIngredient =
                                        GsonProvider.gson().fromJson<Any>(
                                            includedObject.toString(),
                                            OrderIngredientTypeToken().type
                                        ) as OrderIngredient
                                    // Builds a new list instead of appending in place, and every
                                    // attached ingredient starts unselected.
                                    if (menuItem.ingredientsIds.contains(orderIngredient.id)) {
                                        orderIngredient.attributes.isSelected = false
                                        val ingredients = ArrayList(menuItem.orderIngredients)
                                        ingredients.add(orderIngredient)
                                        menuItem.orderIngredients = ingredients
                                    }
                                }
                            }
                        }
                        menuItem.setModifierGroups(modifierGroups)
                        menuItem.setModifierGroupIds(modifierGroups)
                        // The final list is built from the merged map, so duplicates are already
                        // folded together.
                        menuItem.orderModifierItems =
                            LinkedList(menuItem.orderModifierItemsMap.values)
                    }
                }
                // A reorder response does not render; it asks the presenter to fetch the order
                // details again.
                if (!this.isError) {
                    presenter.view.showOrderRoute(
                        order,
                        presenter.store,
                        presenter.deliveryAddress
                    )
                    presenter.view.showOrderItems(order, presenter.menuItems)
                } else {
                    presenter.fetchOrderDetails()
                }
                // Driver data is read from the same data object, and only when no driver is known
                // yet.
                if (!this.isError && presenter.driver == null) {
                    presenter.handleDriverResponse(data)
                }
            } else if (this.code >= 0) {
                if (presenter.pendingItems.isNotEmpty()) {
                    val index = this.code
                    // An index past the end of pendingItems, or an empty list, leaves everything
                    // unchanged.
                    if (index < presenter.pendingItems.size) {
                        val status = order.orderStatus
                        presenter.pendingItems[index].setCode(status.code)
                        presenter.pendingItems[this.code].sequence = status.sequence
                        presenter.pendingItems[this.code].setDescription(
                            status.description
                        )
                        presenter.view.setProgress(this.code)
                        return
                    }
                    return
                }
                return
            } else {
                // A silent call with a negative code only refreshes the status and timeline, not
                // the items or route.
                presenter.view.updateOrderStatus(order, order.orderStatus)
                if (presenter.driver == null) {
                    presenter.handleDriverResponse(data)
                }
                presenter.view.showStatusTimeline(
                    order.orderStatus,
                    presenter.ratings
                )
            }
        } catch (e: JSONException) {
            // Reached when a required key such as "data" is missing. Silent callers still get the
            // stack trace but no message.
            e.printStackTrace()
            if (!this.isSilent) {
                presenter.view.showError(
                    SessionStore.getInstance()
                        .translate(if (!this.isError) "retrieving_order_details_error" else "reorder_error")
                )
            }
        }
    }

    override fun onError(error: Any) {
        // Errors are always logged, even on silent calls.
        Logger2.error(error)
        if (!this.isSilent) {
            // The view must be an OrderTrackingView, or the cast in showError throws.
            val presenter = this.presenter as OrderTrackingPresenter
            presenter.view.showError(
                ErrorHandler.getErrorMessage(
                    error,
                    SessionStore.getInstance()
                        .translate(if (!this.isError) "retrieving_order_details_error" else "reorder_error"),
                    null
                )
            )
        }
    }
}
