/*
 * Handles realtime Ably messages for an order, with the branch chosen by the topicType fixed at
 * construction. Type 0 reads the order's current status and, while its sequence lies between
 * delivery-in-progress and arrived-at-customer, maps the message onto a DeliveryDriver and shows
 * it. Type 1 leaves the order's driver-assign channel and fetches the driver. Type 2 enables
 * tracking, refreshes the position and the order, then shows the driver embedded in the message,
 * falling back to fetchDriver. Any other type refreshes an order only when tracker.pendingRequests
 * holds an entry for it.
 */
package app.menu.data

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver
import com.ixravel.solosdk.api.models.kotlin.LyveDriver
import com.ixravel.solosdk.api.models.objects.OrderData
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import io.ably.lib.types.AblyException
import io.ably.lib.types.Message
import org.json.JSONException
import org.json.JSONObject
import realtime.AblyClientProvider

class OrderAssignmentHandler(
        private val tracker: OrderTrackingPresenter,
        private val topicType: Int
) : (Message) -> Unit {
    @Override
    override fun invoke(message: Message) {
        // topicType is never reassigned, so a given handler instance always takes the same branch.
        when (topicType) {
            0 -> {
                try {
                    val orderJson = JSONObject(message.data.toString())
                    val orderObj = orderJson.optJSONObject("order")
                    orderObj?.let {
                        val statusObj = it.optJSONObject("current-status")
                        // Both has and isNull are checked so an explicit JSON null is not read;
                        // optInt's -1 default also covers a sequence that cannot be read as a
                        // number.
                        if (statusObj != null && statusObj.has("sequence") && !statusObj.isNull("sequence")) {
                            val sequence = statusObj.optInt("sequence", -1)
                            // Both ends are inclusive: a sequence equal to
                            // ARRIVED_AT_CUSTOMER.value still shows the driver, while one above it
                            // does not.
                            if (sequence != -1 && sequence >= OrderStatusType.DELIVERY_IN_PROGRESS.value && sequence <= OrderStatusType.ARRIVED_AT_CUSTOMER.value) {
                                val obj: JSONObject = JSONObject(message.data.toString())
                                // The whole message, not the nested order object, is mapped onto
                                // DeliveryDriver.
                                val driver = Gson().fromJson(obj.toString(), DeliveryDriver::class.java)
                                tracker.view.showDriver(driver)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val order = tracker.order
                // Nothing happens without an order on the tracker; otherwise tracking is flagged
                // on before the channel is left.
                order?.let {
                    tracker.driverTrackingEnabled = true
                    val clientProvider: AblyClientProvider = AblyClientProvider.getInstance()
                    // The name combines the session merchant id with this order's id, so it
                    // addresses this order's assignment channel.
                    val channelName = String.format("solo:merchant-%s:order-%s:driver:assign", SessionStore.getInstance().merchant().id, it.id)
                    val client = clientProvider.client
                    // A missing client or channels object only skips the detach; fetchDriver still
                    // runs.
                    if (client != null) {
                        val channels = client.channels
                        if (channels != null) {
                            val request = try {
                                channels.get(channelName)
                            } catch (e: AblyException) {
                                // An AblyException only skips the detach; fetchDriver below still
                                // runs.
                                null
                            }
                            // The driver is assigned: the assign channel is left.
                            request?.detach()
                        }
                    }
                    tracker.fetchDriver()
                }
            }
            2 -> {
                val view = tracker.view
                // Tracking is enabled and the position fetched even without an order; only the
                // order refresh and message parsing below need one.
                tracker.driverTrackingEnabled = true
                tracker.fetchDriverPosition()
                val order = tracker.order
                order?.let {
                    // -1 stands where the else branch passes the value stored in pendingRequests.
                    tracker.fetchOrder(it.id, -1, true, false)
                    try {
                        val orderJson = JSONObject(message.data.toString())
                        val orderObj = orderJson.optJSONObject("order")
                        orderObj?.let { obj ->
                            val status = if (obj.has("current-status")) {
                                obj.getJSONObject("current-status").let { s -> if (s.has("sequence")) s.getInt("sequence") else 0 }
                            } else {
                                0
                            }
                            // Each ?: below falls back to fetchDriver when its level is absent: no
                            // order object, no lyve-driver, a null Gson result or a null bearing.
                            // Empty coordinates fall through without a fetch.
                            val driverJson = obj.optJSONObject("lyve-driver")
                            driverJson?.let { json ->
                                val driver = Gson().fromJson(json.toString(), LyveDriver::class.java)
                                driver?.let { d ->
                                    tracker.driver = d
                                    // The driver is stored on the tracker before display, and an
                                    // absent mobile is shown as an empty string.
                                    view.showPhone(d.mobile ?: "")
                                    d.bearing?.let { bearing ->
                                        val lat = bearing.lat
                                        val lng = bearing.lng
                                        if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
                                            view.showDriverLocation(LatLng(it.customerLat, it.customerLng), LatLng(lat.toDouble(), lng.toDouble()), bearing.eta)
                                            if (!tracker.driverLocationSubscribed) {
                                                tracker.subscribeDriverLocation(it.id)
                                                // status is the sequence parsed from this message,
                                                // not the stored order's status.
                                                tracker.startDriverTracking(status, it.id)
                                            }
                                        }
                                    } ?: tracker.fetchDriver()
                                } ?: tracker.fetchDriver()
                            } ?: tracker.fetchDriver()
                        } ?: tracker.fetchDriver()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A malformed message still triggers fetchDriver, so the driver is loaded
                        // anyway.
                        tracker.fetchDriver()
                    }
                }
            }
            else -> {
                // pendingRequests maps order ids to the value handed to fetchOrder; only orders
                // with an entry are refreshed.
                val pendingRequest = tracker.pendingRequests
                try {
                    val messageObj = JSONObject(message.data.toString())
                    // getJSONObject throws when order is missing, and the catch then ignores the
                    // message.
                    val orderObj = messageObj.getJSONObject("order")
                    val order = OrderData.parse(orderObj)
                    if (pendingRequest.containsKey(order.id)) {
                        val view = pendingRequest.get(order.id)
                        // A key mapped to null is skipped by the let.
                        view?.let { tracker.fetchOrder(order.id, it, true, false) }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
