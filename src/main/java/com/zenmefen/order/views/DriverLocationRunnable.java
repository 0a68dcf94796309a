package com.zenmefen.order.views;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows the driver's latest position (OrderCallback 6, the employee bearings answer) on
 * OrderTrackActivity's map: the first position adds the marker, later ones move it. Runs on the UI
 * thread; before the map is ready the position is dropped.
 */
public final class DriverLocationRunnable implements Runnable {
    public final OrderTrackActivity activity;
    public final LatLng latLng;

    public DriverLocationRunnable(OrderTrackActivity activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public final void run() {
        if (activity.map == null || latLng == null) {
            return;
        }
        if (activity.marker == null) {
            activity.marker = activity.map.addMarker(new MarkerOptions().position(latLng));
        } else {
            activity.marker.setPosition(latLng);
        }
    }
}
