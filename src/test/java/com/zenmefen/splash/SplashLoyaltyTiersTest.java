/*
 * Starts one local backend for the class and runs two Robolectric tests. The first launches the
 * splash from the package's launch intent and waits for SessionStore to hold the tiers. The second
 * signs a customer in, finishes two orders on the backend and reads the first transaction's
 * points. It then opens the loyalty screen and its history to check the tier rows, the history
 * rows and a pill filter.
 */
package com.zenmefen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import launcher.AppStart;
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.loyalty.LoyaltyActivity;
import com.zenmefen.loyalty.LoyaltyPointsHistory;
import com.zenmefen.utils.helper.SessionStore;
import java.util.List;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash fetches the loyalty tiers and stores them, with their translated descriptions, for the loyalty screens;
 * the loyalty screen lists them, and its history lists the customer's points, filtered by its pills.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLoyaltyTiersTest {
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
    public void splashStoresTheLoyaltyTiers() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Polls the main looper until the splash's request has answered and the stored list is
        // non-empty; the checks below then read a settled list.
        AppStart.awaitOnMainLooper(() -> !SessionStore.getInstance().getLoyaltyTiers().isEmpty());
        List<LoyaltyTierV2> tiers = SessionStore.getInstance().getLoyaltyTiers();
        assertEquals(3, tiers.size());
        assertEquals("Bronze member", tiers.get(0).getDescription().getEnglish());
        assertEquals(499, tiers.get(0).getEndingPoints());
    }

    @Test
    public void loyaltyScreenListsTheTiersAndTheFilteredPointsHistory() throws Exception {
        AppStart.runSplash();
        String id = SignedInCustomer.signIn(backend, "966501110043");
        // Both orders are marked finished directly on the backend, so no screen flow is needed to
        // make them count.
        for (int i = 0; i < 2; i++) backend.setOrderStatus(SignedInCustomer.placeOrder(backend), "finished");
        // The expected points come from the backend's own transaction list, so the row check
        // compares against what it computed rather than a fixed number.
        int points = new JSONObject(SignedInCustomer.call(backend, "GET", "api/loyalty/customers/" + id + "/transactions", null))
                .getJSONArray("data").getJSONObject(0).getInt("points");

        // No screen of the app opens the native loyalty screen (the drawer and the home card open the rewards web view).
        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        RecyclerView tierList = loyalty.findViewById(R.id.rv_reward_tier);
        // The adapter fills only after the tier request answers, so the count is awaited before it
        // is asserted.
        AppStart.awaitOnMainLooper(() -> tierList.getAdapter().getItemCount() == 3);
        assertEquals(3, tierList.getAdapter().getItemCount());
        assertNotNull(SignedInCustomer.firstRow(tierList));

        // The toolbar's history button opens the points history: a row for each finished order, with its points.
        while (shadowOf(loyalty).getNextStartedActivity() != null) { }
        loyalty.findViewById(R.id.fm_right).performClick();
        // The loop above drained earlier starts, so the next started-for-result intent is the one
        // this click made.
        Intent next = shadowOf(loyalty).getNextStartedActivityForResult().intent;
        assertEquals(LoyaltyPointsHistory.class.getName(), next.getComponent().getClassName());
        LoyaltyPointsHistory history = Robolectric.buildActivity(LoyaltyPointsHistory.class, next).setup().get();
        RecyclerView rows = history.getBinding().itemsList;
        AppStart.awaitOnMainLooper(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView pointsText = SignedInCustomer.firstRow(rows).itemView.findViewById(R.id.tvPoints);
        // The shown text is the failure message, and only its end is checked, so any label before
        // the number does not matter.
        assertTrue(pointsText.getText().toString(), pointsText.getText().toString().endsWith(String.valueOf(points)));
        assertEquals(View.GONE, history.getBinding().emptyState.getVisibility());

        // The "Used" pill leaves the points used: none.
        RecyclerView pills = history.getBinding().secondaryList;
        // The returned row is ignored; the call only comes before position 2's holder is looked
        // up, so the pill list has rows.
        SignedInCustomer.firstRow(pills);
        pills.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
