/*
 * Handles map and location-settings events for `AddNewAddressActivity` with a single listener
 * object. When the map loads, a loading dialog is shown and a location-settings check starts. When
 * the settings task completes, the current location is fetched on success, or the user is asked to
 * resolve the settings, or the dialogs are dismissed. Map taps and camera stops send the point to
 * the activity's presenter for reverse geocoding.
 */
package address

import com.google.android.gms.maps.CameraUpdateFactory
import android.content.IntentSender
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class AddNewAddressListener(
    private val activity: AddNewAddressActivity
) : GoogleMap.OnMapLoadedCallback, GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener,
    OnCompleteListener<LocationSettingsResponse> {

    override fun onMapLoaded() {
        activity.showLoadingDialog()
        activity.checkLocationSettings()
    }

    override fun onMapClick(latLng: LatLng) {
        // The tapped point is geocoded, then the camera is centred on it.
        activity.presenter?.reverseGeocode(latLng)
        activity.map?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    override fun onCameraIdle() {
        // Geocodes the point at the centre of the camera. Null is passed when the map or its
        // camera position is missing.
        activity.presenter?.reverseGeocode(activity.map?.cameraPosition?.target)
    }

    override fun onComplete(task: Task<LocationSettingsResponse>) {
        try {
            // Rethrows the task's failure as an `ApiException`. Reaching the next line means the
            // location settings are satisfied.
            task.getResult(ApiException::class.java)
            activity.fetchCurrentLocation()
        } catch (e: ApiException) {
            e.printStackTrace()
            when(e.statusCode) {
                // Opens the system dialog for fixing the settings. Its result returns to the
                // activity with request code 1.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    (e as ResolvableApiException).startResolutionForResult(activity, 1)
                } catch (e2: IntentSender.SendIntentException) {
                    activity.dismissDialogs()
                    e2.printStackTrace()
                }
                // The settings cannot be changed, so the loading dialog is closed. Any other
                // status code leads to no action.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                    activity.dismissDialogs()
            }
        }
    }
}
