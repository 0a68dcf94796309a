package location;

import android.content.pm.PackageManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * Set listener before calling requestLocationUpdates(), which starts location updates;
 * removeLocationUpdates() stops them.
 */
public final class LocationHelper implements LocationListener {
    public LocationUpdateCallback listener;
    public LocationResultCallback locationCallback;
    public final Context context;
    public final FusedLocationProviderClient client;
    public LocationRequest request;

    public LocationHelper(Context context) {
        this.context = context;
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    public final void requestLocationUpdates() {
        // Without fine-location permission nothing is requested and no
        // error is reported.
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            this.request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 60000L)
                    .setMinUpdateIntervalMillis(60000L)
                    .setMinUpdateDistanceMeters(0.0f)
                    .build();
            // Each call makes a new callback; any earlier one is removed first so that
            // removeLocationUpdates() can stop all updates.
            if (this.locationCallback != null) {
                this.client.removeLocationUpdates(this.locationCallback);
            }
            this.locationCallback = new LocationResultCallback(this);
            // This is the calling thread's looper, not necessarily the main one: it must run on a
            // looper thread.
            Looper looper = Looper.myLooper();
            if (looper == null) {
                throw new NullPointerException("invalid null looper");
            }
            // Registration runs later on the client, so this returns before updates are registered.
            this.client.requestLocationUpdates(this.request, this.locationCallback, looper);
        }
    }

    public final void removeLocationUpdates() {
        if (this.client != null) {
            // Calling this before any requestLocationUpdates() leaves locationCallback null, and
            // nothing is removed.
            if (this.locationCallback == null) {
                return;
            }
            this.client.removeLocationUpdates(this.locationCallback);
        }
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        // Unlike LocationResultCallback, this path tolerates a null listener.
        LocationUpdateCallback locationUpdateCallback = this.listener;
        if (locationUpdateCallback != null) {
            locationUpdateCallback.onLocationUpdated(location);
        }
    }

    /**
     * Provider and status events are ignored; only location changes are forwarded.
     */
    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
