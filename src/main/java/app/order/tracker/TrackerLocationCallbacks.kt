/*
 * Connects the tracker fragment's Google Map with the location-settings check. When the map loads,
 * it centres the camera on a fixed default point at zoom 15 and asks the fragment to check
 * location settings. It also installs a new instance of this class as the map's click handler.
 * When a settings result reaches onComplete, a satisfied check goes straight to getDeviceLocation,
 * and a resolvable failure opens the system resolution dialog through the fragment's
 * startInForResult launcher. Map clicks redraw the store marker.
 */
package app.order.tracker

import android.annotation.SuppressLint
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zenmefen.base.BaseActivity
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment

/**
 * Holds no state except the fragment, so separate instances created for different callbacks behave
 * alike.
 */
@Suppress("DEPRECATION")
@SuppressLint("MissingPermission")
class TrackerLocationCallbacks(private val fragment: OrderNewTrackerFragment) :
    GoogleMap.OnMapLoadedCallback, GoogleMap.OnMapClickListener, OnCompleteListener<LocationSettingsResponse> {
    override fun onMapLoaded() {
        val mDefaultLocation = LatLng(24.7193534, 46.4861749)
        val DEFAULT_ZOOM = 15f

        fragment.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(mDefaultLocation, DEFAULT_ZOOM))

        fragment.checkLocationSettings()

        fragment.activity?.apply {
            if (this is BaseActivity)
                // The my-location layer is turned off only when the host is a BaseActivity.
                fragment.map?.isMyLocationEnabled = false
        }
        fragment.map?.setOnMapClickListener(TrackerLocationCallbacks(fragment))

    }

    override fun onMapClick(latLng: LatLng) {
        // Does nothing until the fragment has a store.
        fragment.orderStore?.let { fragment.placeMarkerOnMap(it) }
    }

    override fun onComplete(task: Task<LocationSettingsResponse>) {
        try {
            // getResult throws ApiException when the settings do not meet the request, so
            // getDeviceLocation below runs only on success.
            task.getResult(ApiException::class.java)

            fragment.getDeviceLocation()
        } catch (exception: ApiException) {
            exception.printStackTrace()
            // Only RESOLUTION_REQUIRED is handled; any other status code is just logged and no
            // location is fetched.
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    // Cast to a resolvable exception.
                    val resolvable: ResolvableApiException =
                        exception as ResolvableApiException
                    // Show the resolution dialog through the fragment's launcher.

                    val intent = IntentSenderRequest.Builder(
                        resolvable.status.resolution!!.intentSender
                    ).build()
                    // The resolution dialog's outcome comes back through this launcher, not to
                    // this class.
                    fragment.startInForResult.launch(intent)

                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
