package address

import android.content.IntentSender
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import com.zenmefen.order.views.ordertype.addaddress.AddNewAddressActivity
import maplisteners.EventListener
import maplisteners.MapListener
import maplisteners.StoreClickListener
import tasks.OnCompleteListener
import tasks.Task

class AddNewAddressListener(
    private val activity: AddNewAddressActivity
) : MapListener, StoreClickListener, EventListener, OnCompleteListener {

    override fun onMyLocationClick() {
        activity.showLoadingDialog()
        activity.checkLocationSettings()
    }

    /**
     * A map tap geocodes the tapped point rather than the camera target.
     */
    override fun onMapClick(latLng: LatLng) {
        activity.presenter?.reverseGeocode(latLng)
        activity.map?.q(android.support.v4.media.session.b_2.p(latLng))
    }

    override fun onCameraIdle() {
        // A null map passes null to reverseGeocode.
        activity.presenter?.reverseGeocode(activity.map?.u()?.target)
    }

    override fun onComplete(task: Task<*>) {
        try {
            // A failed check surfaces here as ApiException, which skips fetching the location.
            task.getResult(ApiException::class.java)
            activity.fetchCurrentLocation()
        } catch (e: ApiException) {
            e.printStackTrace()
            when(e.getStatusCode()) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    (e as ResolvableApiException).startResolutionForResult(activity, 1)
                } catch (e2: IntentSender.SendIntentException) {
                    activity.dismissDialogs()
                    e2.printStackTrace()
                }
                // Settings cannot be changed, so only the dialogs are dismissed. Other status
                // codes leave them as they are.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                    activity.dismissDialogs()
            }
        }
    }
}
