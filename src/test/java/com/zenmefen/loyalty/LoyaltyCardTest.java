package com.zenmefen.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import java.text.DecimalFormat;
import launcher.AppStart;
import loyalty.CouponBinding;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loyalty card shows the points still needed for the next tier and lists the tiers, and its history lists the points an order earned, with its date and the amount spent. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardTest {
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
    public void cardShowsPointsToTheNextTierAndTheHistoryTheEarnedPoints() throws Exception {
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501234011");
        String order = SignedInCustomer.placeOrder(backend);
        backend.setOrderStatus(order, "finished");
        // A Bronze member earns a point per riyal; Silver starts at 500 points.
        double total = new JSONObject(SignedInCustomer.call(backend, "GET", "orders/" + order, null))
                .getJSONObject("data").getJSONObject("attributes").getDouble("total");
        int earned = (int) Math.floor(total);

        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        TextView progress = (TextView) ((CouponBinding) loyalty.binding.getCouponBinding()).tvTierProgressDesc;
        AppStart.awaitOnMainLooper(() -> progress.getText().toString().contains("Silver"));
        assertEquals((500 - earned) + " points until Silver", progress.getText().toString());
        // The tiers' card lists the three tiers, a row each.
        RecyclerView tiers = loyalty.findViewById(R.id.rv_reward_tier);
        AppStart.awaitOnMainLooper(() -> loyalty.getAdapter().getItemCount() == 3 && tiers.getChildCount() == 3);
        assertEquals(3, tiers.getChildCount());

        // The toolbar's history button opens the points history: the order's points, earned.
        loyalty.findViewById(R.id.fm_right).performClick();
        Intent next = shadowOf(loyalty).getNextStartedActivity();
        LoyaltyPointsHistory history = Robolectric.buildActivity(LoyaltyPointsHistory.class, next).setup().get();
        AppStart.awaitOnMainLooper(() -> history.getTransactionsAdapter().getItemCount() == 1);
        LoyaltyPointsViewHolder row = (LoyaltyPointsViewHolder) SignedInCustomer.firstRow(history.getBinding().itemsList);
        assertEquals("+" + earned, row.tvPoints.getText().toString());
        // The date as a date (e.g. "December 16, 2026"), and the amount spent on the order.
        assertTrue(row.tvDate.getText().toString(), row.tvDate.getText().toString().matches("[A-Z][a-z]+ \\d{2}, \\d{4}"));
        assertEquals(new DecimalFormat("#,###").format(total) + " SR", row.tvSarValue.getText().toString());
    }
}
