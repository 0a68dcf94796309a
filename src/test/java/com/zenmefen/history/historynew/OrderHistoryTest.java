package com.zenmefen.history.historynew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.orders.ui.ItemViewHolder;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.cart.views.CartFragment;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.Set;

/**
 * The drawer's history item lists the customer's orders: the live one in its card, the finished and cancelled ones
 * below, a rated one marked "Rated" alone; a row's Reorder fills the cart and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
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
    public void historyShowsTheLiveOrderAndThePastOnes() throws Exception {
        AppStart.runSplash();
        SignedInCustomer.signIn(backend, "966501234001");
        String past = SignedInCustomer.placeOrder(backend);
        backend.setOrderStatus(past, "finished");
        SignedInCustomer.call(backend, "POST", "orders/" + past + "/feedbacks", "{\"ratings\":[{\"topic-id\":\"900\",\"rating\":5}]}");
        String cancelled = SignedInCustomer.placeOrder(backend);
        backend.setOrderStatus(cancelled, "cancelled-by-customer");
        // Another customer's seven orders come between (the backend counts orders over all customers): the live one is the tenth.
        String other = new JSONObject(SignedInCustomer.call(backend, "POST", "customers", "{\"first-name\":\"Omar\",\"mobile\":\"966501234002\"}")).getJSONObject("data").getString("id");
        String mine = SoloSession.getInstance().getToken();
        SoloSession.getInstance().setToken(new JSONObject(SignedInCustomer.call(backend, "POST", "customers/" + other + "/verify",
                "{\"code\":\"" + backend.lastOtp("966501234002") + "\"}")).getJSONObject("data").getJSONObject("attributes").getString("token"));
        for (int i = 0; i < 7; i++) SignedInCustomer.placeOrder(backend);
        SoloSession.getInstance().setToken(mine);
        String live = SignedInCustomer.placeOrder(backend);

        NewHistoryFragment history = (NewHistoryFragment) SignedInCustomer.openFromDrawer(R.id.drawer_history);
        AppStart.awaitOnMainLooper(() -> history.getBinding().listRecycler.getAdapter().getItemCount() == 2);

        // The finished and the cancelled order are the rows of the past orders (the cancelled one marked so); the live one fills the card.
        assertEquals(2, history.getBinding().listRecycler.getAdapter().getItemCount());
        assertEquals(Set.of(past, cancelled), Set.of(history.getOrderList().get(0).getId(), history.getOrderList().get(1).getId()));
        SignedInCustomer.firstRow(history.getBinding().listRecycler);
        int row = history.getOrderList().get(0).getId().equals(cancelled) ? 0 : 1;
        ItemViewHolder holder = (ItemViewHolder) history.getBinding().listRecycler.findViewHolderForAdapterPosition(row);
        assertEquals("Cancelled", holder.binding.status.getText().toString());
        // Each order counts its own line (one burger), not the lines of the orders after it (the tenth's too).
        history.getBinding().listRecycler.scrollToPosition(1 - row);
        SignedInCustomer.firstRow(history.getBinding().listRecycler);
        ItemViewHolder pastRow = (ItemViewHolder) history.getBinding().listRecycler.findViewHolderForAdapterPosition(1 - row);
        assertEquals("1 items", pastRow.binding.itemsCount.getText().toString());
        assertEquals("1 items", history.getBinding().labelTwo.getText().toString());
        assertEquals(View.VISIBLE, history.getBinding().cardLayout.getVisibility());
        assertTrue(history.getBinding().textTwo.getText().toString().endsWith(live));
        // The card names the order's type and branch.
        assertEquals("Pickup - Olaya", history.getBinding().subtitleText.getText().toString());

        // The rated order's row shows "Rated" without its Rate label; its Reorder goes on to the cart.
        history.getBinding().listRecycler.scrollToPosition(1 - row);
        AppStart.awaitOnMainLooper(() -> history.getBinding().listRecycler.findViewHolderForAdapterPosition(1 - row) != null);
        ItemViewHolder rated = (ItemViewHolder) history.getBinding().listRecycler.findViewHolderForAdapterPosition(1 - row);
        assertTrue(rated.binding.rated.isShown());
        assertFalse(rated.binding.rateLabel.isShown());
        rated.binding.reOrder.performClick();
        AppStart.awaitOnMainLooper(() -> SignedInCustomer.shown(history.requireActivity()) instanceof CartFragment);
        assertTrue(SignedInCustomer.shown(history.requireActivity()) instanceof CartFragment);
    }
}
