/*
 * Receives each new location delivered through LocationHelper or its result callback.
 */
package location;

import android.location.Location;

public interface LocationUpdateCallback {
    void onLocationUpdated(Location location);
}
