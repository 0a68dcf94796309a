/*
 * Routes Google Map events to the order-type screen through the holder's activity, which is cast
 * to OrderTypeActivity on each event. A marker click selects a store by the number stored in the
 * marker's title. A map click or a camera stop reverse-geocodes a point into the search field. The
 * activity's cameraAnimate flag is shared: while it is set, the next idle event only clears it and
 * leaves the search text unchanged.
 */
package com.zenmefen.order.views;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderType;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import app.places.PlacesMapReadyCallback;

public final class OrderTypeMapListener implements GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapClickListener, GoogleMap.OnCameraIdleListener {

    public final PlacesMapReadyCallback holder;

    public OrderTypeMapListener(PlacesMapReadyCallback holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMarkerClick(Marker mapMarker) {
        // The title must parse as an int, or NumberFormatException is thrown. A title of "3"
        // selects store 3, and "-1" hides the continue button.
        int storeIndex = Integer.parseInt(mapMarker.getTitle());
        final OrderTypeActivity activity = (OrderTypeActivity) holder.activity;
        activity.storesAdapter.setSelectedPosition(storeIndex);

        if (storeIndex != -1)
            activity.storesContinue.setVisibility(View.VISIBLE);
        else
            activity.storesContinue.setVisibility(View.GONE);

        activity.refreshStoreMarkers(Integer.valueOf(mapMarker.getTitle()), true);
        // Returning true consumes the click, so the map's default marker behaviour does not also
        // run.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        final OrderTypeActivity activity = (OrderTypeActivity) holder.activity;
        String address = activity.presenter.reverseGeocode(latLng);
        // The threshold is raised to 1000 while setting the geocoded text so the autocomplete
        // dropdown does not open for it, then set back to 1 for typing.
        activity.search.setThreshold(1000);
        activity.search.setText(address);
        activity.search.setThreshold(1);
        activity.search.clearFocus();
        // The search bar shows only for delivery while the saved address list is hidden. Otherwise
        // it becomes INVISIBLE, which keeps its layout space.
        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY
                && activity.addressesNestedScrollView.getVisibility() == View.GONE)
            activity.searchContainer.setVisibility(View.VISIBLE);
        else activity.searchContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCameraIdle() {
        final OrderTypeActivity activity = (OrderTypeActivity) holder.activity;
        if (!activity.cameraAnimate) {
            activity.zoomToLocation = false;
            // The address comes from the camera's target, the centre of the current view, rather
            // than a tapped point.
            final LatLng center = activity.googleMap.getCameraPosition().target;
            String address = activity.presenter.reverseGeocode(center);
            activity.search.setThreshold(1000);
            activity.search.setText(address);
            activity.search.setThreshold(1);
            activity.search.clearFocus();
            if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY
                    && activity.addressesNestedScrollView.getVisibility() == View.GONE)
                activity.searchContainer.setVisibility(View.VISIBLE);
            else activity.searchContainer.setVisibility(View.INVISIBLE);
        } else activity.cameraAnimate = false;
    }
}
