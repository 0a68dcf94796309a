package com.zenmefen.subscription.premade.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.zenmefen.R;
import com.zenmefen.utils.helper.SessionStore2;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J51: on the pre-made plan, the meal's delivery address is chosen from the customer's saved addresses and shown on the meal. */
@RunWith(RobolectricTestRunner.class)
public class PreMadeAddressTest {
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
    public void savedAddressIsSetOnTheMeal() throws Exception {
        AppStart.runSplash();
        // A verified customer (signed in as the verify step does) with one saved address.
        String id = new JSONObject(post("customers", "{\"first-name\":\"Sara\",\"mobile\":\"966501110051\"}", null)).getJSONObject("data").getString("id");
        JSONObject customer = new JSONObject(post("customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966501110051") + "\"}", null)).getJSONObject("data");
        String token = customer.getJSONObject("attributes").getString("token");
        SoloSession.getInstance().setToken(token);
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));
        String addressId = new JSONObject(post("customers/" + id + "/addresses", "{\"label\":\"Home\",\"line1\":\"Olaya St 1\",\"lat\":24.7,\"long\":46.7,\"telephone\":\"966501110051\"}", token))
                .getJSONObject("data").getString("id");

        // As the subscription list's plan row starts it (SubHomeClickListener), with no extras.
        PreMadeStep1Activity activity = Robolectric.buildActivity(PreMadeStep1Activity.class).setup().get();
        RecyclerView meals = activity.mealPlanList;
        AppStart.awaitOnMainLooper(() -> meals.findViewHolderForAdapterPosition(0) != null);
        meals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.typeAddress).performClick();

        // The saved addresses come from the backend; the tap picks one and confirm sets it on the meal.
        RecyclerView addresses = activity.deliveryAddressList;
        AppStart.awaitOnMainLooper(() -> addresses.findViewHolderForAdapterPosition(0) != null);
        addresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addressMain).performClick();
        assertEquals(addressId, activity.selectedAddressId);
        activity.confirmButon.performClick();

        assertTrue(activity.mealPlanItems.get(0).deliveryAddressSet);
        assertEquals("Sara's Home", activity.mealPlanItems.get(0).deliveryAddress);
        AppStart.awaitOnMainLooper(() -> label(meals).contains("Sara's Home"));
        assertEquals("SET TO \"Sara's Home\"", label(meals));
    }

    private static String label(RecyclerView meals) {
        RecyclerView.ViewHolder row = meals.findViewHolderForAdapterPosition(0);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.typeAddressLabel)).getText().toString();
    }

    private static String post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
