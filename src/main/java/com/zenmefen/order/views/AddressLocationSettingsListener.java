package com.zenmefen.order.views;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * AddressActivity's location settings check (startLocationUpdates): with the settings on, the
 * location permission check runs; when the user can turn them on, the system dialog opens for
 * request code 1, whose result (onActivityResult) runs the check again. As the order type screen's.
 */
public final class AddressLocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {
    public final AddressActivity activity;

    public AddressLocationSettingsListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
            activity.checkLocationPermission();
        } catch (ApiException e) {
            if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && e instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(activity, 1);
                } catch (IntentSender.SendIntentException sendError) {
                    sendError.printStackTrace();
                }
            } else {
                e.printStackTrace();
            }
        }
    }
}
