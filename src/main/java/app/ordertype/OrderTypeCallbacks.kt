/*
 * Routes Google Play services and map callbacks back to the order-type fragment that owns them. A
 * marker tap selects a store or shows its status. Map loading positions the camera and starts
 * location updates. The location-settings check either moves on to the permission check or offers
 * the user a system dialog to change settings. Each handler reads and acts on the fragment's state
 * (adapters, presenter, map) and keeps none of its own.
 */
package app.ordertype

import com.google.android.gms.maps.CameraUpdateFactory
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zenmefen.base.BaseActivity
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment
import com.zenmefen.utils.helper.AppHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class OrderTypeCallbacks(val fragment: OrderTypeNewFragment) :
    OnCompleteListener<LocationSettingsResponse>,
    GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        val fragment = fragment
        try {
            // Marker titles hold the store's list index as text. A non-numeric title throws
            // NumberFormatException, which is caught below, and the tap is still reported as
            // handled.
            val markerId = marker.getTitle()
            if (markerId != null && markerId.isNotEmpty()) {
                val index = marker.getTitle()?.toInt() ?: 0
                // If the index matches the selected row in the delivery or pickup adapter, that
                // store is selected. Otherwise the presenter looks the store up for the current
                // mode, and its status is shown if found.
                val selectedDeliveryStore = fragment.deliveryStoresAdapter?.selectedPosition
                if (selectedDeliveryStore == index) {
                    fragment.selectStore(index, true)
                    return true
                }
                val selectedPickupStore = fragment.pickupStoresAdapter?.selectedPosition
                if (selectedPickupStore == index) {
                    fragment.selectStore(index, true)
                    return true
                }
                val store = fragment.orderPresenter.getStore(index, !fragment.isPickupMode)
                if (store != null) {
                    fragment.showStoreStatus(index, store, true)
                    return true
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Returning true on every path consumes the tap, so the map's default marker behaviour
        // does not run.
        return true
    }

    override fun onMapLoaded() {
        val fragment = fragment
        // The camera starts at a fixed point at zoom 11, before any device location is known.
        fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(24.7193534, 46.4861749), 11f))
        fragment.requestLocationUpdates()
        val hostActivity = fragment.activity
        if (hostActivity != null) {
            val baseActivity = hostActivity as? BaseActivity
            if (baseActivity != null) {
                // Shifts the map's controls and visible centre up by 340 dp, converted for the
                // activity's density. This is skipped when the host is missing or is not a
                // BaseActivity.
                fragment.googleMap?.setPadding(0, 0, 0, AppHelper.dpToPx(baseActivity, 340))
            }
        }
    }

    override fun onComplete(result: Task<LocationSettingsResponse>) {
        val fragment = fragment
        try {
            // getResult throws ApiException when the settings check failed. On success the
            // fragment goes on to check the location permission.
            result.getResult(ApiException::class.java)
            fragment.checkLocationPermission()
        } catch (apiEx: ApiException) {
            // The store list is refreshed on any failure, before deciding whether the user can
            // resolve it.
            fragment.refreshStoreList()
            apiEx.printStackTrace()
            // 6: the failure can be resolved by the user
            if (apiEx.getStatusCode() == 6) {
                if (apiEx is ResolvableApiException) {
                    try {
                        val intentSenderToResolve = apiEx.resolution.intentSender
                        // The resolution dialog is launched through the fragment's launcher, so
                        // its outcome comes back through that launcher's registered callback.
                        fragment.addressPickerLauncher.launch(IntentSenderRequest.Builder(intentSenderToResolve).build())
                        return
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        return
                    }
                }
            } else {
                apiEx.getStatusCode()
            }
        }
    }
}
