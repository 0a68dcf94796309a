package com.zenmefen.elvetro.curbsidenew;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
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

/** J21: from the profile a signed-in customer adds a curbside car (brand, colour, plate); it is saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class AddCurbsideCarTest {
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
        String id = new JSONObject(post("customers", "{\"first-name\":\"Sara\",\"mobile\":\"966501110021\"}")).getJSONObject("data").getString("id");
        JSONObject customer = new JSONObject(post("customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966501110021") + "\"}")).getJSONObject("data");
        String token = customer.getJSONObject("attributes").getString("token");
        SoloSession.getInstance().setToken(token);
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));

        // As the profile's curbside item opens it (ProfileClickListener 4).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElvetroNewActivity.class).putExtra("fromProfile", true);
        ElvetroNewActivity activity = Robolectric.buildActivity(ElvetroNewActivity.class, intent).setup().get();
        activity.binding.continueButton.performClick();
        AppStart.awaitOnMainLooper(() -> activity.addElvetroDialog.getView() != null);
        AddElvetroVehicleDialog form = activity.addElvetroDialog;

        // The brand sheet: first maker, then confirm; the colour sheet likewise.
        form.binding.topBarLayout.performClick();
        pick(() -> form.vehicleBrandDialog.getView(), com.zenmefen.R.id.vehicleBrandList);
        form.binding.elvetroColorLayout.performClick();
        pick(() -> form.vehicleColorDialog.getView(), com.zenmefen.R.id.vehicleColorList);

        form.binding.plateNumberField.setText("KLK988");
        // Save is armed (full alpha) once both a brand and a colour are chosen.
        assertEquals(1.0f, form.binding.chooseButton.getAlpha(), 0f);
        form.binding.chooseButton.performClick();

        // The car is on the customer's car list and becomes the session's curbside car.
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getElvetroCar() != null);
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "customers/" + id + "/cars").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        JSONArray cars = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        assertEquals(1, cars.length());
        assertEquals("KLK988", cars.getJSONObject(0).getJSONObject("attributes").getString("plate-number"));
        assertEquals("KLK988", SessionStore.getInstance().getElvetroCar().getAttributes().getPlateNumber());
    }

    /** Taps the sheet's first row (both row layouts take the tap on chooseElvetro), then Confirm. */
    private static void pick(Supplier<View> sheet, int listId) throws InterruptedException {
        AppStart.awaitOnMainLooper(() -> sheet.get() != null && firstRow(sheet.get().findViewById(listId)) != null);
        firstRow(sheet.get().findViewById(listId)).findViewById(com.zenmefen.R.id.chooseElvetro).performClick();
        sheet.get().findViewById(com.zenmefen.R.id.continueButton).performClick();
    }

    private static View firstRow(RecyclerView list) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    private static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
