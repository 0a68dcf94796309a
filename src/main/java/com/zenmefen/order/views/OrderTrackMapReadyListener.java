/*
 * Sets up the order-tracking screen once its Google map is ready. It hands the map to the activity
 * and attaches a camera-idle listener. It then asks Play Services whether the device location
 * settings can meet a high-accuracy request, and registers a sliding-panel listener. The
 * completion listener for the settings check receives the activity's checkLocationPermission as a
 * callback.
 */
package com.zenmefen.order.views;

import com.zenmefen.utils.helper.LocationSettingsListener;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import app.net.MultiAdapter;

import java.util.ArrayList;

import com.zenmefen.account.AccountActionListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import listeners.SlidingPanelListener;

public final class OrderTrackMapReadyListener implements OnMapReadyCallback {
    public final OrderTrackActivity activity;
    @Override
    public final void onMapReady(GoogleMap map) {
        OrderTrackActivity ctx0 = this.activity;
        // Assigned before any listener is attached, so a listener callback that reads the
        // activity's map finds it already set.
        ctx0.map = map;
        map.setOnCameraIdleListener(new MultiAdapter(this));
        LocationRequest request = LocationRequest.create();
        request.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        // 60000 ms asks for an update about once a minute. A smallest displacement of 0 means
        // updates are not held back by the distance moved.
        request.setInterval(60000L);
        request.setSmallestDisplacement(0f);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(request);
        // The settings request wraps the single request built above. The permission check is
        // passed as a method reference, so it is handed to the completion listener rather than run
        // here, before the settings check has finished.
        LocationServices.getSettingsClient(ctx0).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build()).addOnCompleteListener(new LocationSettingsListener(ctx0, ctx0::checkLocationPermission));
        ctx0.slidingPanel.addPanelSlideListener(new SlidingPanelListener(this));
    }
    public OrderTrackMapReadyListener(OrderTrackActivity activity) {
        this.activity = activity;
    }

}
