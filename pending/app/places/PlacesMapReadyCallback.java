package app.places;

import H9.h_2;

import app.banners.BannerLoadCallback;
import app.callback2.MultiCallback;
import app.core3.CallbackDispatcher;
import app.util.callbacks.ResponseHandler2;
import app.util3.AppUtils;

import com.google.android.gms.internal.measurement.N1_2;
import com.zenmefen.account.ResultDispatcher;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.branches.BranchesActivity;
import com.zenmefen.checkout.CheckoutCallbacks;
import com.zenmefen.order.views.AddressActivity;
import com.zenmefen.order.views.OrderTypeActivity;
import com.zenmefen.order.views.OrderTypeMapListener;
import com.zenmefen.places.PlacesActivity;
import com.zenmefen.subscription.branch.BranchMarkerClickListener;
import com.zenmefen.subscription.branch.PickupBranchActivity;

/**
 * Map-ready callback shared by several screens. kind picks the activity: 0 places, 1 pickup
 * branch, 2 branches, 3 address, and any other value order type. A mismatched activity throws
 * ClassCastException.
 */
public final class PlacesMapReadyCallback implements h_2 {
    public final int kind;
    public final BaseActivity activity;

    public PlacesMapReadyCallback(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // H9.h_2
    public final void a(N1_2 googleMap) {
        switch (kind) {
            case 0:
                PlacesActivity placesActivity = (PlacesActivity) activity;
                placesActivity.map = googleMap;
                googleMap.x().u();
                placesActivity.map.x().w();
                placesActivity.map.x().v();
                placesActivity.map.C(new MultiCallback(this, 7));
                // Dialogs are dismissed only after the map is stored and its listener attached,
                // and the location check runs last.
                placesActivity.dismissDialogs();
                placesActivity.checkLocationSettings();
                return;
            case 1:
                PickupBranchActivity pickupBranchActivity = (PickupBranchActivity) activity;
                pickupBranchActivity.map = googleMap;
                googleMap.x().u();
                pickupBranchActivity.map.x().w();
                pickupBranchActivity.map.x().v();
                pickupBranchActivity.map.E(new CallbackDispatcher(this, 23));
                pickupBranchActivity.map.F(new BranchMarkerClickListener(this));
                return;
            case 2:
                BranchesActivity branchesActivity = (BranchesActivity) activity;
                // A null map means this is the first ready call, so the location check and the
                // branch load run once. Later calls only rebind the map and its listener.
                if (branchesActivity.map == null) {
                    branchesActivity.checkLocationSettings();
                    branchesActivity.presenter.loadBranches(1);
                }
                branchesActivity.map = googleMap;
                googleMap.x().u();
                branchesActivity.map.x().w();
                branchesActivity.map.x().v();
                // The argument is 255 passed through dpToPixels for this activity's display.
                branchesActivity.map.G(AppUtils.dpToPixels(branchesActivity, 255));
                branchesActivity.map.F(new ResponseHandler2(this, 26));
                return;
            case 3:
                AddressActivity addressActivity = (AddressActivity) activity;
                addressActivity.map = googleMap;
                googleMap.x().u();
                addressActivity.map.x().w();
                addressActivity.map.x().v();
                addressActivity.map.E(new CheckoutCallbacks(this, 20));
                addressActivity.map.D(new BannerLoadCallback(this, 24));
                addressActivity.map.C(new ResultDispatcher(this, 18));
                return;
            default:
                OrderTypeActivity orderTypeActivity = (OrderTypeActivity) activity;
                // As in the branches case, the location check runs only when no map was stored
                // yet.
                if (orderTypeActivity.googleMap == null) {
                    orderTypeActivity.checkLocationSettings();
                }
                orderTypeActivity.googleMap = googleMap;
                googleMap.x().u();
                orderTypeActivity.googleMap.x().w();
                orderTypeActivity.googleMap.x().v();
                // Three separate listener instances, one per registration, and each holds this
                // callback.
                orderTypeActivity.googleMap.D(new OrderTypeMapListener(this));
                orderTypeActivity.googleMap.C(new OrderTypeMapListener(this));
                orderTypeActivity.googleMap.F(new OrderTypeMapListener(this));
                return;
        }
    }
}
