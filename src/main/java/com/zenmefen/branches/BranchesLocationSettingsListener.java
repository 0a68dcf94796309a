package com.zenmefen.branches;

import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * BranchesActivity's location settings check (checkLocationSettings): with the settings on, the
 * location permission is checked and updates start (requestLocationPermission); when the user can
 * turn them on, the system dialog opens for request code 1, whose result (onActivityResult)
 * requests the location again.
 */
public final class BranchesLocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {
    public final BranchesActivity activity;

    public BranchesLocationSettingsListener(BranchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
            activity.requestLocationPermission();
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
