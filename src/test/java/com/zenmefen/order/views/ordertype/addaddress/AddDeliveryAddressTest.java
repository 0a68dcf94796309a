/*
 * Robolectric tests that drive adding a delivery address from the order type screen against a
 * backend server started once for the class, then check what ends up in SessionStore. Each test
 * runs the splash, opens NavigationActivity on the order type destination with delivery selected,
 * and takes the nav host's primary fragment. It then clicks continue and builds
 * AddNewAddressActivity from the intent that click started. The first test checks the city picker
 * and the saved phone, label and note. The second primes the geocoder, drops a pin by map click,
 * saves, and checks the order's address, coordinates and store.
 */
package com.zenmefen.order.views.ordertype.addaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import address.AddAddressFragment;
import address.AddNewAddressListener;
import android.app.Activity;
import android.location.Address;
import com.google.android.gms.maps.model.LatLng;
import java.util.Collections;
import java.util.Locale;
import app.city.dialog.SelectCityDialog;
import com.ixravel.solosdk.api.models.objects.area.City;
import java.util.Arrays;
import java.util.stream.Collectors;
import android.content.Intent;
import androidx.navigation.fragment.NavHostFragment;
import backendstub.BackendServer;
import com.zenmefen.account.SignedInCustomer;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment;
import com.zenmefen.utils.helper.SessionStore;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A guest adds a delivery address from the order type screen (its area picker lists the cities); its phone, label and driver note become the order's delivery details. */
@RunWith(RobolectricTestRunner.class)
public class AddDeliveryAddressTest {
    /**
     * Shared by both tests; it is set in startBackend and stopped in stopBackend, so it outlives
     * any single test.
     */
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
    public void guestAddressDetailsAreStoredForDelivery() throws Exception {
        AppStart.runSplash();
        // The extras pick the order type destination, pass DELIVERY's value as the selected type,
        // and mark the screen as opened from home.
        Intent orderType = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zenmefen.main.NavigationActivity")
                .putExtra("navigation", "nav_order_type").putExtra("selectedOrderType", OrderType.DELIVERY.getValue()).putExtra("fromHome", true);
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, orderType).setup().get();
        OrderTypeNewFragment fragment = (OrderTypeNewFragment) ((NavHostFragment) host.getSupportFragmentManager()
                .findFragmentById(com.zenmefen.R.id.nav_host_main)).getChildFragmentManager().getPrimaryNavigationFragment();
        // In delivery mode the continue button reads "Add new address".
        fragment.binding.continueButton.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so this is the one
        // started by the continue click just above.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AddNewAddressActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so the assertion fails both when the extra is absent and when it is
        // true.
        assertFalse(next.getBooleanExtra("goToLocation", true));

        // The add screen is built from the very intent the order type screen started, so it
        // receives the same extras.
        AddNewAddressActivity activity = Robolectric.buildActivity(AddNewAddressActivity.class, next).setup().get();
        // "Select area" lists the cities of the city/area content the splash fetched, a row each.
        activity.getBinding().selectAreaLayout.performClick();
        // The picker is exposed through getLocationTracker and can attach after the click; waiting
        // for a non-null view makes the cast and the binding reads below safe to run.
        AppStart.awaitOnMainLooper(() -> activity.getLocationTracker() != null && activity.getLocationTracker().getView() != null);
        SelectCityDialog cities = (SelectCityDialog) activity.getLocationTracker();
        assertEquals(Arrays.asList("Riyadh", "Jeddah"), cities.getCities().stream().map(City::getName).collect(Collectors.toList()));
        assertEquals(2, cities.adapter.getItemCount());
        SignedInCustomer.firstRow(cities.binding.cityList);
        // Two children are expected, one per city, the same count as the adapter reports.
        assertEquals(2, cities.binding.cityList.getChildCount());
        cities.dismiss();
        // "Confirm delivery location" opens the address form (no map under Robolectric: no pin position).
        activity.getBinding().continueButton.performClick();
        // The address form is returned by getLoadingDialog; waiting for its view ensures the
        // binding fields exist before text is set.
        AppStart.awaitOnMainLooper(() -> activity.getLoadingDialog() != null && activity.getLoadingDialog().getView() != null);
        AddAddressFragment form = activity.getLoadingDialog();
        form.binding.phoneNumber.setText("501234567");
        form.binding.flatNumber.setText("Villa 7");
        form.binding.driverNote.setText("Ring twice");
        // Choosing the work label is what makes the stored label "Work" in the check further down.
        form.binding.workLabel.performClick();
        form.binding.saveButton.performClick();

        assertEquals(OrderType.DELIVERY, SessionStore.getInstance().getOrderType());
        // Values are read straight from SessionStore's preferences under these keys; the null
        // default makes a missing key fail the assertion.
        assertEquals("501234567", SessionStore.getInstance().preferences.getString("OrderDeliveryTelephone", null));
        assertEquals("Work", SessionStore.getInstance().preferences.getString("OrderDeliveryLabel", null));
        assertEquals("Ring twice", SessionStore.getInstance().preferences.getString("OrderDeliveryInstructions", null));
    }

    /** A guest's new delivery pin at Olaya, Save: the add screen closes and the order is Delivery to that pin. */
    @Test
    public void guestPinIsTheOrdersDeliveryAddressOnSave() throws Exception {
        AppStart.runSplash();
        Intent orderType = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zenmefen.main.NavigationActivity")
                .putExtra("navigation", "nav_order_type").putExtra("selectedOrderType", OrderType.DELIVERY.getValue()).putExtra("fromHome", true);
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, orderType).setup().get();
        OrderTypeNewFragment fragment = (OrderTypeNewFragment) ((NavHostFragment) host.getSupportFragmentManager()
                .findFragmentById(com.zenmefen.R.id.nav_host_main)).getChildFragmentManager().getPrimaryNavigationFragment();
        fragment.binding.continueButton.performClick();
        AddNewAddressActivity activity = Robolectric.buildActivity(AddNewAddressActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The pin is dropped at Olaya (a map tap), which the geocoder names.
        Address spot = new Address(Locale.US);
        spot.setLatitude(24.699);
        spot.setLongitude(46.69);
        spot.setAddressLine(0, "Olaya St, Riyadh");
        // The geocoder shadow is primed before the map click, so the lookup that the click
        // triggers returns this single address.
        shadowOf(activity.getPresenter().geocoder).setFromLocation(Collections.singletonList(spot));
        // The tap lands on the same coordinates as the primed address, so the pin resolves to
        // "Olaya St, Riyadh".
        new AddNewAddressListener(activity).onMapClick(new LatLng(24.699, 46.69));
        activity.getBinding().continueButton.performClick();
        AppStart.awaitOnMainLooper(() -> activity.getLoadingDialog() != null && activity.getLoadingDialog().getView() != null);
        activity.getLoadingDialog().binding.phoneNumber.setText("501234567");
        // Only the phone is filled here; label and driver note are left empty.
        activity.getLoadingDialog().binding.saveButton.performClick();

        // Save finishes the add screen, and only then are its result code and the session read.
        AppStart.awaitOnMainLooper(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(OrderType.DELIVERY, SessionStore.getInstance().getOrderType());
        assertEquals("Olaya St, Riyadh", SessionStore.getInstance().getOrderDeliveryAddress());
        // The latitude is kept in preferences as a string, so the pin's 24.699 is compared as
        // "24.699".
        assertEquals("24.699", SessionStore.getInstance().preferences.getString("OrderDeliveryLatitude", null));
        // A pin at this position is expected to make branch "1" the order's store.
        assertEquals("1", SessionStore.getInstance().getOrderStore().getId());
    }
}
