package app.places;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zenmefen.order.views.AddressActivity;

/**
 * AddressActivity's map (PlacesMapReadyCallback kind 3): a tap moves the camera there, and when
 * the camera comes to rest its target is geocoded into the presenter's address, the one "use this
 * location" saves (as the order type map does with its camera target).
 */
public final class AddressMapListener implements GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener {
    public final AddressActivity activity;

    public AddressMapListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        activity.map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    @Override
    public final void onCameraIdle() {
        activity.presenter.reverseGeocode(activity.map.getCameraPosition().target);
    }
}
