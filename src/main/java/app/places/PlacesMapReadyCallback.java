/*
 * Map-ready callback shared by five map screens and chosen by kind: 0 places, 1 pickup branch, 2
 * branches, 3 address, and any other value the order type screen. Each branch casts the activity
 * and stores the GoogleMap in its field. It then turns off the compass, the map toolbar and the
 * my-location button and registers that screen's listeners, most of which receive this callback.
 * Branch 2 and the default also treat a still-null map field as the first ready call and run
 * one-time setup before storing the map.
 */
package app.places;


import com.google.android.gms.maps.OnMapReadyCallback;
import app.callback2.MultiCallback;
import app.core3.CallbackDispatcher;
import app.util.callbacks.ResponseHandler2;
import app.util3.AppUtils;

import com.google.android.gms.maps.GoogleMap;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.branches.BranchesActivity;
import com.zenmefen.checkout.CheckoutCallbacks;
import com.zenmefen.order.views.AddressActivity;
import com.zenmefen.order.views.OrderTypeActivity;
import com.zenmefen.order.views.OrderTypeMapListener;
import com.zenmefen.places.PlacesActivity;
import com.zenmefen.subscription.branch.BranchMarkerClickListener;
import com.zenmefen.subscription.branch.PickupBranchActivity;

public final class PlacesMapReadyCallback implements OnMapReadyCallback {
    /**
     * A kind that does not match the activity's real class makes the cast in onMapReady throw
     * ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;

    public PlacesMapReadyCallback(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        switch (kind) {
            case 0:
                PlacesActivity placesActivity = (PlacesActivity) activity;
                // Stored first because the lines below configure the map through the activity
                // field rather than through the parameter.
                placesActivity.map = googleMap;
                googleMap.getUiSettings().setCompassEnabled(false);
                placesActivity.map.getUiSettings().setMapToolbarEnabled(false);
                placesActivity.map.getUiSettings().setMyLocationButtonEnabled(false);
                placesActivity.map.setOnCameraIdleListener(new MultiCallback(this, 7));
                // Dialogs are dismissed and the location check starts only after the map is
                // configured.
                placesActivity.dismissDialogs();
                placesActivity.checkLocationSettings();
                return;
            case 1:
                PickupBranchActivity pickupBranchActivity = (PickupBranchActivity) activity;
                pickupBranchActivity.map = googleMap;
                googleMap.getUiSettings().setCompassEnabled(false);
                pickupBranchActivity.map.getUiSettings().setMapToolbarEnabled(false);
                pickupBranchActivity.map.getUiSettings().setMyLocationButtonEnabled(false);
                pickupBranchActivity.map.setOnMapLoadedCallback(new CallbackDispatcher(this, 23));
                pickupBranchActivity.map.setOnMarkerClickListener(new BranchMarkerClickListener(this));
                return;
            case 2:
                BranchesActivity branchesActivity = (BranchesActivity) activity;
                // The null test must come before the assignment below: location checking and
                // loadStores(1) run only on the first ready call, and later calls with a map
                // already set skip them.
                if (branchesActivity.map == null) {
                    branchesActivity.checkLocationSettings();
                    branchesActivity.presenter.loadStores(1);
                }
                branchesActivity.map = googleMap;
                googleMap.getUiSettings().setCompassEnabled(false);
                branchesActivity.map.getUiSettings().setMapToolbarEnabled(false);
                branchesActivity.map.getUiSettings().setMyLocationButtonEnabled(false);
                // 255 dp is converted to pixels for this activity's density, for example 765 px at
                // density 3, and becomes bottom padding that keeps the map's controls and camera
                // centering out of that strip.
                branchesActivity.map.setPadding(0, 0, 0, AppUtils.dpToPixels(branchesActivity, 255));
                branchesActivity.map.setOnMarkerClickListener(new ResponseHandler2(this, 26));
                return;
            case 3:
                AddressActivity addressActivity = (AddressActivity) activity;
                addressActivity.map = googleMap;
                googleMap.getUiSettings().setCompassEnabled(false);
                addressActivity.map.getUiSettings().setMapToolbarEnabled(false);
                addressActivity.map.getUiSettings().setMyLocationButtonEnabled(false);
                addressActivity.map.setOnMapLoadedCallback(new CheckoutCallbacks(this, 20));
                // Map clicks and camera idle each get their own AddressMapListener instance built
                // on the same activity.
                addressActivity.map.setOnMapClickListener(new AddressMapListener(addressActivity));
                addressActivity.map.setOnCameraIdleListener(new AddressMapListener(addressActivity));
                return;
            default:
                OrderTypeActivity orderTypeActivity = (OrderTypeActivity) activity;
                // Same first-call test as branch 2, but only the location check runs once, with no
                // store loading.
                if (orderTypeActivity.googleMap == null) {
                    orderTypeActivity.checkLocationSettings();
                }
                orderTypeActivity.googleMap = googleMap;
                googleMap.getUiSettings().setCompassEnabled(false);
                orderTypeActivity.googleMap.getUiSettings().setMapToolbarEnabled(false);
                orderTypeActivity.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                // Three separate OrderTypeMapListener instances handle map clicks, camera idle and
                // marker clicks.
                orderTypeActivity.googleMap.setOnMapClickListener(new OrderTypeMapListener(this));
                orderTypeActivity.googleMap.setOnCameraIdleListener(new OrderTypeMapListener(this));
                orderTypeActivity.googleMap.setOnMarkerClickListener(new OrderTypeMapListener(this));
                return;
        }
    }
}
