package com.zenmefen.subscription.branch;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import location.LocationHelper;

/**
 * PickupBranchActivity's location settings check (the location button): with the settings on and
 * the location permission granted, the presenter gets a LocationHelper, whose first fix reaches
 * showDriverLocation (StoresPresenter.onLocationUpdated). Without the permission it is asked for,
 * and when the user can turn the settings on the system dialog opens; the screen handles neither
 * answer, so the next press of the button tries again.
 */
public final class PickupLocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {
    public final PickupBranchActivity activity;

    public PickupLocationSettingsListener(PickupBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                activity.presenter.setLocationProvider(new LocationHelper(activity));
            } else {
                activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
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
