package com.zenmefen.subscription.premade.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.main.MainActivity;
import com.zenmefen.selection.SelectionActivity;
import com.zenmefen.subscription.subhome.views.SubscriptionHomeFragment;
import com.zenmefen.utils.helper.SessionStore2;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The subscriptions mode opens the subscription home, whose plan opens the pre-made plan; there the meal's delivery
 * address is chosen from the customer's saved addresses and shown on the meal, the combined row's delivery time panel
 * opens, and a pickup branch is set with its confirmation; the "together" switch, on with the combined row, splits it.
 */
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

        // The selection screen's "Subscriptions" (nothing of the app starts that screen) opens the main screen in that
        // mode, at the subscription home; its plan row opens the plan.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectionActivity.class).putExtra("forceLocation", false);
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, start).setup().get();
        selection.findViewById(R.id.subs).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(selection).getNextStartedActivity()).setup().get();
        Fragment home = SignedInCustomer.shown(main);
        assertTrue(String.valueOf(home), home instanceof SubscriptionHomeFragment);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        SignedInCustomer.firstRow(home.getView().findViewById(R.id.listSubs)).itemView.findViewById(R.id.container).performClick();
        Intent plan = shadowOf(main).getNextStartedActivity();
        while (!PreMadeStep1Activity.class.getName().equals(plan.getComponent().getClassName())) plan = shadowOf(main).getNextStartedActivity();
        PreMadeStep1Activity activity = Robolectric.buildActivity(PreMadeStep1Activity.class, plan).setup().get();
        RecyclerView meals = activity.mealPlanList;
        AppStart.awaitOnMainLooper(() -> meals.findViewHolderForAdapterPosition(0) != null);
        // The combined row shows with its switch on.
        assertTrue(activity.mealPlanItems.get(0).together);
        assertTrue(activity.switchButton.isChecked());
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

        // The combined row's delivery time opens the time panel for the whole day.
        meals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.typeTime).performClick();
        assertEquals("SET A DELIVERY TIME", activity.slidingTitle.getText().toString());

        // A pickup branch chosen on the branch screen is set on the meal, with its confirmation.
        activity.cancelButton();
        meals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pickup_label).performClick();
        AppStart.awaitOnMainLooper(() -> meals.findViewHolderForAdapterPosition(0) != null);
        meals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.typeAddress).performClick();
        Intent branches = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A meal with no branch yet passes no branch (empty) to the branch screen.
        assertEquals("", branches.getStringExtra("selectedId"));
        shadowOf(activity).receiveResult(branches, Activity.RESULT_OK, new Intent().putExtra("selectedId", "1").putExtra("branchName", "Olaya"));
        ShadowLooper.idleMainLooper();
        SetDialogFragment dialog = (SetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SetDialogFragment");
        assertEquals("BRANCH SET", dialog.properLabel.getText().toString());
        AppStart.awaitOnMainLooper(() -> label(meals).contains("Olaya"));
        assertEquals("SET TO \"Olaya\"", label(meals));

        // Switched off, the meals get their own rows.
        activity.switchButton.toggle(false);
        AppStart.awaitOnMainLooper(() -> !activity.mealPlanItems.get(0).together);
        assertTrue(activity.mealPlanItems.size() > 1);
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
