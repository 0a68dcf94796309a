package com.zenmefen.utils.helper;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A screen's location settings check: with the settings on, settingsOn runs (the screen's
 * permission check or location request); when the user can turn them on, the system dialog opens
 * for request code 1, whose result reaches the screen's onActivityResult.
 */
public final class LocationSettingsListener implements OnCompleteListener<LocationSettingsResponse> {
    public final Activity activity;
    public final Runnable settingsOn;

    public LocationSettingsListener(Activity activity, Runnable settingsOn) {
        this.activity = activity;
        this.settingsOn = settingsOn;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
            settingsOn.run();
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
