/*
 * Handles two kinds of response for one order, chosen by the responseType fixed at construction.
 * For driver records, each record's lyve-driver is parsed, stored on the controller and shown with
 * its phone and, when its bearing has coordinates, its location; tracking then starts unless
 * already subscribed, and the employee is fetched when no driver results. For statuses, the
 * controller's validStatuses list is rebuilt, sorted, filtered for cancelled or later orders, and
 * shown along with paymentsLoaded.
 */
package app.menu.data

import app.solo.ResultCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ixravel.solosdk.api.models.kotlin.LyveDriver
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.OrderStatusType
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections

class OrderResponseCallback(
        private val tracker: OrderDetailsController,
        private val order: OrderDetails,
        private val responseType: Int // 0 for driver details, any other value for statuses
) : ResultCallback {
    @Override
    override fun onError(errorObj: Any?) {
        // A driver error is only logged and leaves earlier driver state alone, whereas a status
        // error empties the list so the view shows no statuses.
        when (responseType) {
            0 -> Logger2.log(errorObj)
            else -> {
                Logger2.log(errorObj.toString())
                tracker.validStatuses.clear()
                tracker.view.showStores(tracker.validStatuses, tracker.paymentsLoaded)
            }
        }
    }

    @Override
    override fun onSuccess(successObj: Any?) {
        when (responseType) {
            0 -> {
                val view = tracker.view
                // A successObj that is not a JSONObject, such as a string, is silently ignored in
                // both branches.
                if (successObj is JSONObject) {
                    try {
                        val responseArray = successObj.getJSONArray("data")
                        for (i in 0 until responseArray.length()) {
                            val responseObj = responseArray.getJSONObject(i)
                            val attributes = responseObj.optJSONObject("attributes")
                            // getString throws for a record without id, which ends the whole loop
                            // in the outer catch.
                            val employeeId = responseObj.getString("id")
                            if (attributes != null) {
                                // A missing lyve-driver yields no driver, so the employee record
                                // is fetched instead.
                                val driverObj: JSONObject? = attributes.optJSONObject("lyve-driver")
                                try {
                                    // A parse error falls to the catch, which also fetches the
                                    // employee.
                                    val lyveDriver = Gson().fromJson(driverObj?.toString(), LyveDriver::class.java)
                                    lyveDriver?.let {
                                        tracker.driver = it
                                        view.showPhone(it.mobile ?: "")
                                        val bearing = it.bearing
                                        val currentPos = LatLng(order.customerLat, order.customerLng)
                                        bearing?.let { b ->
                                            val lat = b.lat
                                            val lng = b.lng
                                            if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
                                                view.showDriverLocation(currentPos, LatLng(lat.toDouble(), lng.toDouble()), b.eta)
                                            }
                                        }
                                        // Tracking starts even without a bearing, using the stored
                                        // order's status sequence rather than anything in the
                                        // response.
                                        if (!tracker.driverLocationSubscribed) {
                                            tracker.subscribeDriverLocation(order.id)
                                            tracker.startDriverTracking(order.orderStatus.sequence, order.id)
                                        }
                                    } ?: tracker.fetchEmployee(employeeId)
                                } catch (e: Exception) {
                                    tracker.fetchEmployee(employeeId)
                                    e.printStackTrace()
                                }
                            }
                            // Also runs for records with no attributes, unless this or an earlier
                            // record has already stored a driver.
                            if (tracker.driver == null) {
                                tracker.fetchEmployee(employeeId)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                if (successObj is JSONObject) {
                    try {
                        val statusesArray = successObj.getJSONArray("data")
                        // Clearing first makes each response replace the list rather than append
                        // to it.
                        tracker.validStatuses.clear()
                        (0 until statusesArray.length()).map { i ->
                            val status = OrderStatus.parse(statusesArray.getJSONObject(i))
                            tracker.validStatuses.add(status)
                            // Only a done status at or past ARRIVED_AT_CUSTOMER sets
                            // paymentsLoaded and stops tracking; for example, an undone
                            // ARRIVED_AT_CUSTOMER entry does neither.
                            if (status.sequence >= OrderStatusType.ARRIVED_AT_CUSTOMER.value && status.isDone) {
                                tracker.paymentsLoaded = true
                                tracker.stopTracking()
                            }
                        }
                        // Statuses are sorted by sequence, then position; compareBy places a null
                        // value before any non-null one.
                        val comparator = compareBy<OrderStatus?>({ it?.sequence }, { it?.position })

                        Collections.sort(tracker.validStatuses, comparator)
                        // The list is filtered only for orders at or beyond CANCELLED_BY_CUSTOMER,
                        // and the filtered result replaces the controller's list.
                        if (order.orderStatus.sequence >= OrderStatusType.CANCELLED_BY_CUSTOMER.value) {
                            tracker.validStatuses = OrderDetailsController.filterValidStatuses(tracker.validStatuses)
                        }
                        tracker.view.showStores(tracker.validStatuses, tracker.paymentsLoaded)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A parse failure goes through onError, which clears the list and shows it
                        // empty.
                        onError(e)
                    }
                }
            }
        }
    }

}
