/*
 * Parses a driver-location response and, once both coordinates are present, shows the driver
 * against the customer's position on the tracker's view. Values are read from data.attributes: lat
 * and long must both be present before anything is drawn, while eta may stay null. While
 * tracker.driverLocationSubscribed is false, it subscribes to the order's driver location and
 * starts tracking with the order's status sequence. Errors are only logged, and parse failures are
 * printed and swallowed.
 */
package app.menu.data

import app.solo.ResultCallback
import com.google.android.gms.maps.model.LatLng
import logging.Logger2
import org.json.JSONObject

class DriverLocationCallback(
        private val tracker: OrderDetailsController
) : ResultCallback {
    @Override
    override fun onError(errorObj: Any?) {
        Logger2.log(errorObj)
    }

    @Override
    override fun onSuccess(successObj: Any?) {
        try {
            // successObj is stringified first, so a JSONObject or a JSON string both parse; a null
            // successObj becomes the text "null", which throws and is caught below.
            val resObj: JSONObject = JSONObject(successObj.toString())
            val dataObj = resObj.optJSONObject("data")
            dataObj?.let {
                val attributes = it.optJSONObject("attributes")
                attributes?.let { attrs ->
                    val lat = if (attrs.has("lat") && !attrs.isNull("lat")) attrs.optDouble("lat") else null
                    val lng = if (attrs.has("long") && !attrs.isNull("long")) attrs.optDouble("long") else null
                    val eta = if (attrs.has("eta") && !attrs.isNull("eta")) attrs.optInt("eta") else null
                    val order = tracker.order
                    order?.let { ord ->
                        if (lat != null && lng != null) {
                            val dest = LatLng(ord.customerLat, ord.customerLng)
                            val driverPos = LatLng(lat.toDouble(), lng.toDouble())
                            val view = tracker.view
                            view.showDriverLocation(dest, driverPos, eta)
                            if (!tracker.driverLocationSubscribed) {
                                tracker.subscribeDriverLocation(ord.id)
                                tracker.startDriverTracking(ord.orderStatus.sequence, ord.id)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
