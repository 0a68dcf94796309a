package com.zenmefen.order.views.ordertype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.google.android.gms.location.LocationResult;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.utils.helper.SessionStore;
import java.util.Collections;
import java.util.Locale;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Delivery to the device's position with no saved address picked: the branch delivering there becomes the order's store; pickup then lists the branches with their distances. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAtLocationTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppStart.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppStart.stopBackend(backend);
    }

    @Test
    public void branchDeliveringToTheLocatedPositionIsStored() throws Exception {
        AppStart.runSplash();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // As the home page's order-type tile opens it, asking for delivery.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zenmefen.main.NavigationActivity")
                .putExtra("navigation", "nav_order_type").putExtra("selectedOrderType", OrderType.DELIVERY.getValue())
                .putExtra("fromHome", true).putExtra("storeId", "");
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        OrderTypeNewFragment fragment = (OrderTypeNewFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.zenmefen.R.id.nav_host_main)).getChildFragmentManager().getPrimaryNavigationFragment();

        // The device is in Olaya (Riyadh); its geocoder names the spot.
        Address spot = new Address(Locale.US);
        spot.setLatitude(24.699);
        spot.setLongitude(46.69);
        spot.setAddressLine(0, "Olaya St, Riyadh");
        shadowOf(fragment.orderPresenter.geocoder).setFromLocation(Collections.singletonList(spot));
        fragment.checkLocationPermission();
        Location fix = new Location("fused");
        fix.setLatitude(24.699);
        fix.setLongitude(46.69);
        fragment.orderPresenter.locationProvider.locationCallback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));

        // Delivery confirmed at that position with no saved address (null), as the type's menu load ends it.
        SessionStore.getInstance().setOrderType(OrderType.DELIVERY);
        fragment.showCurrentAddress(null);
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getOrderStore() != null
                && "1".equals(SessionStore.getInstance().getOrderStore().getId()));
        assertEquals("1", SessionStore.getInstance().getOrderStore().getId());

        // Pickup then lists the branches nearest first, each with its distance from the device: Olaya's in metres.
        fragment.binding.pickupButton.performClick();
        RecyclerView list = fragment.binding.storesRecyclerView;
        AppStart.awaitOnMainLooper(() -> list.findViewHolderForAdapterPosition(0) != null);
        String distance = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.zenmefen.R.id.km_count)).getText().toString();
        assertTrue(distance, distance.matches("\\d{3} m"));
    }
}
