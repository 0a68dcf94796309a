/*
 * Forwards each location in a fused-provider result, in list order, to the helper's listener after
 * printing it to standard output.
 */
package location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCallback extends LocationCallback {
    public final LocationHelper helper;

    public LocationResultCallback(LocationHelper locationHelper) {
        this.helper = locationHelper;
    }

    @Override // com.google.android.gms.location.LocationCallback
    public final void onLocationResult(LocationResult locationResult) {
        for (Location location : locationResult.getLocations()) {
            System.out.println(location.toString());
            // The listener is read at each delivery, so it must be non-null by then.
            this.helper.listener.onLocationUpdated(location);
        }
    }
}
