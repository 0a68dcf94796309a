/*
 * Runs one long scenario against a backend started for the class. A customer signed in through the
 * backend's create and verify calls adds a car from the profile screen, using the vehicle form
 * with its brand and colour sheets. The customer then edits the plate from the list, chooses the
 * car for a curbside order through the order type screen, and deletes it. Each step clicks views
 * directly and then waits on the main looper for a condition, checking both the backend's car list
 * and SessionStore. pick, plate and firstRow return null while no row is bound, so they can be
 * used inside wait conditions.
 */
package com.zenmefen.elvetro.curbsidenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.navigation.fragment.NavHostFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.zenmefen.main.NavigationActivity;
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment;
import org.robolectric.shadows.ShadowActivity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.elvetro.vehicle.AddElvetroVehicleDialog;
import backendstub.BackendServer;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import app.solo.SoloSession;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;
import launcher.AppStart;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the profile a signed-in customer adds a curbside car (brand, colour, plate); it is saved and listed and its plate edited, chosen for a curbside order and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddCurbsideCarTest {
    /**
     * One backend for the single test; it is started before the test and stopped after it.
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
    public void carAddedFromTheProfileIsSavedAndListed() throws Exception {
        AppStart.runSplash();
        // Creates the customer, then verifies it with the last one-time code the backend issued
        // for that mobile; the verify response carries the token.
        String id = new JSONObject(post("customers", "{\"first-name\":\"Sara\",\"mobile\":\"966501110021\"}")).getJSONObject("data").getString("id");
        JSONObject customer = new JSONObject(post("customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966501110021") + "\"}")).getJSONObject("data");
        String token = customer.getJSONObject("attributes").getString("token");
        // The token and the parsed customer go into the session singletons, so the screens act for
        // a signed-in customer.
        SoloSession.getInstance().setToken(token);
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));

        // As the profile's curbside item opens it (ProfileClickListener 4).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElvetroNewActivity.class).putExtra("fromProfile", true);
        ElvetroNewActivity activity = Robolectric.buildActivity(ElvetroNewActivity.class, intent).setup().get();
        // In this mode continue opens the add form; the form's view exists only after the main
        // looper runs, hence the wait that follows.
        activity.binding.continueButton.performClick();
        AppStart.awaitOnMainLooper(() -> activity.addElvetroDialog.getView() != null);
        // Kept as form so later waits can tell this dialog apart from the one Edit opens.
        AddElvetroVehicleDialog form = activity.addElvetroDialog;

        // The brand sheet: first maker, then confirm; the colour sheet likewise.
        form.binding.topBarLayout.performClick();
        // Each pick waits for its sheet's view and first row, taps the first brand or colour, then
        // confirms.
        pick(() -> form.vehicleBrandDialog.getView(), com.zenmefen.R.id.vehicleBrandList);
        form.binding.elvetroColorLayout.performClick();
        pick(() -> form.vehicleColorDialog.getView(), com.zenmefen.R.id.vehicleColorList);

        form.binding.plateNumberField.setText("KLK988");
        // Save is armed (full alpha) once both a brand and a colour are chosen.
        assertEquals(1.0f, form.binding.chooseButton.getAlpha(), 0f);
        // The effects of saving are checked below: the backend's car list and
        // SessionStore.getElvetroCar must both hold the new car.
        form.binding.chooseButton.performClick();

        // The car is on the customer's car list and becomes the session's curbside car.
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getElvetroCar() != null);
        // Fetches the customer's cars directly, with the bearer token, as a plain GET with no
        // body.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "customers/" + id + "/cars").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        JSONArray cars = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        // Exactly one car shows the save posted the car once.
        assertEquals(1, cars.length());
        assertEquals("KLK988", cars.getJSONObject(0).getJSONObject("attributes").getString("plate-number"));
        assertEquals("KLK988", SessionStore.getInstance().getElvetroCar().getAttributes().getPlateNumber());
        // The form closes over the list, which shows the car; its Edit saves a new plate the same way.
        AppStart.awaitOnMainLooper(() -> !form.isAdded() && "KLK988".equals(plate(activity)));
        firstRow(activity.binding.elvetroList).findViewById(com.zenmefen.R.id.editItem).performClick();
        // Edit creates a new form, so the wait checks that addElvetroDialog no longer points at
        // the first form and that the new form's view exists.
        AppStart.awaitOnMainLooper(() -> activity.addElvetroDialog != form && activity.addElvetroDialog.getView() != null);
        AddElvetroVehicleDialog edit = activity.addElvetroDialog;
        // Only the plate is changed before this second save.
        edit.binding.plateNumberField.setText("KLK989");
        edit.binding.chooseButton.performClick();
        // Waits until the edit form is gone and the list's first row shows the new plate.
        AppStart.awaitOnMainLooper(() -> !edit.isAdded() && "KLK989".equals(plate(activity)));
        assertEquals("KLK989", plate(activity));

        // A curbside order: on the order type screen (pickup) the user picks Olaya, then curbside in its pickup-method
        // sheet, which opens the vehicle list; tapping the car chooses it and the order type becomes curbside.
        Intent orderType = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zenmefen.main.NavigationActivity")
                .putExtra("navigation", "nav_order_type").putExtra("selectedOrderType", OrderType.PICKUP.getValue())
                .putExtra("fromHome", true).putExtra("storeId", "");
        // The intent opens the order type destination with pickup preselected, fromHome set and an
        // empty store id.
        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, orderType).setup().get();
        // Once setup() has run, the order type screen is the primary navigation fragment of the
        // nav host.
        OrderTypeNewFragment screen = (OrderTypeNewFragment) ((NavHostFragment) host.getSupportFragmentManager()
                .findFragmentById(com.zenmefen.R.id.nav_host_main)).getChildFragmentManager().getPrimaryNavigationFragment();
        // Triggers the screen's permission request, then answers it as denied through the
        // activity, as the system would deliver the result.
        screen.checkLocationPermission();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        RecyclerView branches = screen.binding.storesRecyclerView;
        // Waits until the store list has bound its first row.
        AppStart.awaitOnMainLooper(() -> branches.findViewHolderForAdapterPosition(0) != null);
        int olaya = 0;
        while (!"1".equals(screen.orderPresenter.getSecondStores().get(olaya).getId())) olaya++;
        // Copied into an effectively final local so the lambdas below can read it.
        int row = olaya;
        // Scrolling lets the row be bound; rows off screen have no view holder and
        // findViewHolderForAdapterPosition returns null for them.
        branches.scrollToPosition(row);
        AppStart.awaitOnMainLooper(() -> branches.findViewHolderForAdapterPosition(row) != null);
        branches.findViewHolderForAdapterPosition(row).itemView.findViewById(com.zenmefen.R.id.container).performClick();
        // With a store selected, continue opens the pickup-method sheet awaited next.
        screen.binding.continueButton.performClick();
        AppStart.awaitOnMainLooper(() -> screen.choosePickupTypeDialog != null && screen.choosePickupTypeDialog.getView() != null);
        screen.choosePickupTypeDialog.binding.getElvetroOption().performClick();
        // The curbside option starts ElvetroNewActivity; the captured intent is checked here.
        Intent vehicles = shadowOf(host).getNextStartedActivity();
        assertEquals(ElvetroNewActivity.class.getName(), vehicles.getComponent().getClassName());
        // Robolectric does not launch started activities, so the chooser is built by hand from the
        // captured intent.
        ElvetroNewActivity chooser = Robolectric.buildActivity(ElvetroNewActivity.class, vehicles).setup().get();
        AppStart.awaitOnMainLooper(() -> firstRow(chooser.binding.elvetroList) != null);
        firstRow(chooser.binding.elvetroList).findViewById(com.zenmefen.R.id.chooseElvetro).performClick();
        // Choosing a car finishes the chooser with a result.
        assertTrue(chooser.isFinishing());
        // The chooser's result code and data are handed back to the host by hand, paired with the
        // intent it started, so the order type screen receives the chosen car.
        shadowOf(host).receiveResult(vehicles, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getOrderType() == OrderType.ELVETRO);
        assertEquals(OrderType.ELVETRO, SessionStore.getInstance().getOrderType());

        // Back in the profile's list, the car's delete button deletes it.
        AppStart.awaitOnMainLooper(() -> firstRow(activity.binding.elvetroList) != null);
        firstRow(activity.binding.elvetroList).findViewById(com.zenmefen.R.id.deleteItem).performClick();
        // The adapter empties first; the backend's list is then read again and must be empty too.
        AppStart.awaitOnMainLooper(() -> activity.elvetroVehicleAdapter.getItemCount() == 0);
        // A new connection is opened, because each HttpURLConnection serves a single request.
        c = (HttpURLConnection) new URL(backend.baseUrl() + "customers/" + id + "/cars").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(0, new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data").length());
    }

    /** Taps the sheet's first row (both row layouts take the tap on chooseElvetro), then Confirm. */
    private static void pick(Supplier<View> sheet, int listId) throws InterruptedException {
        // Waits until the sheet's view and first row exist; sheet is a supplier so the dialog
        // field is read again on each check.
        AppStart.awaitOnMainLooper(() -> sheet.get() != null && firstRow(sheet.get().findViewById(listId)) != null);
        // The sheet is built with the bottom sheet theme its onCreate sets.
        assertTrue(sheet.get().getContext().getTheme().toString().contains("style/AppBottomSheetDialogTheme"));
        firstRow(sheet.get().findViewById(listId)).findViewById(com.zenmefen.R.id.chooseElvetro).performClick();
        // Confirm comes after the row tap, through the sheet's continueButton.
        sheet.get().findViewById(com.zenmefen.R.id.continueButton).performClick();
    }

    private static String plate(ElvetroNewActivity activity) {
        // Gives the plate shown in the list's first row, or null while no row is bound.
        View row = firstRow(activity.binding.elvetroList);
        return row == null ? null : ((TextView) row.findViewById(com.zenmefen.R.id.elvetroPlateNumber)).getText().toString();
    }

    private static View firstRow(RecyclerView list) {
        // findViewHolderForAdapterPosition gives null until position 0 is laid out, so callers
        // wait for a non-null row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    /**
     * POSTs a JSON body with no token, used only for create and verify before any token exists; an
     * error status throws from getInputStream and fails the test.
     */
    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
