package com.zenmefen.places;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.zenmefen.utils.helper.SessionStore;

import java.io.IOException;
import java.util.List;

import location.LocationHelper;
import location.LocationUpdateCallback;

/**
 * PlacesActivity's presenter: the device position (through its LocationHelper) and the map's
 * camera target after a drag become the selected place, shown in the search field with its first
 * address line; submitSelection keeps that place as the order's delivery position and closes the
 * screen.
 */
public final class PlacesPresenter implements LocationUpdateCallback {
    public PlacesActivity activity;
    public Geocoder geocoder;
    public LocationHelper locationHelper;
    public LatLng selectedLocation;
    public String selectedAddress = "";

    @Override
    public final void onLocationUpdated(Location location) {
        // One fix is enough: the user moves the map from there.
        locationHelper.removeLocationUpdates();
        updateLocation(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    public final void updateLocation(LatLng location) {
        String line = "";
        try {
            List<Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                line = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        selectedLocation = location;
        selectedAddress = line;
        activity.onPlaceSelected(location, line);
    }

    /**
     * The select button (with a non-empty search field). The screen's callers pass no key, URL or
     * order type, so only the chosen position is kept.
     */
    public final void submitSelection(String apiKey, String url, String orderType) {
        if (selectedLocation == null) {
            return;
        }
        SessionStore store = SessionStore.getInstance();
        store.setOrderLatitude(String.valueOf(selectedLocation.latitude));
        store.setOrderLongitude(String.valueOf(selectedLocation.longitude));
        store.setOrderDeliveryLatitude(String.valueOf(selectedLocation.latitude));
        store.setOrderDeliveryLongitude(String.valueOf(selectedLocation.longitude));
        store.setOrderDeliveryAddress(selectedAddress);
        activity.dismissDialogs();
        activity.setResult(PlacesActivity.RESULT_OK);
        activity.finish();
    }
}
