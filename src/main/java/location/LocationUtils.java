package location;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Address of a static map picture of one place, as the add-address dialog shows above its form
 * (AddAddressFragment loads it with Glide). The picture is centred on the place with a marker on
 * it. The system property staticmaps.url points the requests at another server (this machine in
 * runs and tests); otherwise Google's Static Maps API is used.
 */
public final class LocationUtils {

    static final String DEFAULT_STATIC_MAPS_URL = "https://maps.googleapis.com/maps/api/staticmap";

    private LocationUtils() {
    }

    /** The map picture URL for latLng, signed with the app's static-maps key. */
    public static String getMapImage(LatLng latLng, String key) {
        String center = String.format(Locale.US, "%.6f,%.6f", latLng.latitude, latLng.longitude);
        return baseUrl() + "?center=" + center + "&zoom=16&size=600x300&markers=" + center + "&key=" + key;
    }

    private static String baseUrl() {
        String value = System.getProperty("staticmaps.url");
        return value == null || value.trim().isEmpty() ? DEFAULT_STATIC_MAPS_URL : value.trim();
    }
}
