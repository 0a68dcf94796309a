package com.zenmefen.history.historynew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J32: the drawer's history item lists the customer's orders: the live one in its card, the finished ones below. */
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
        String live = SignedInCustomer.placeOrder(backend);

        NewHistoryFragment history = (NewHistoryFragment) SignedInCustomer.openFromDrawer(R.id.drawer_history);
        AppStart.awaitOnMainLooper(() -> history.getBinding().listRecycler.getAdapter().getItemCount() == 1);

        // The finished order is the one row of the past orders; the live one fills the card.
        assertEquals(past, history.getOrderList().get(0).getId());
        assertEquals(1, history.getBinding().listRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.getBinding().cardLayout.getVisibility());
        assertTrue(history.getBinding().textTwo.getText().toString().endsWith(live));
        // The card names the order's type and branch.
        assertEquals("Pickup - Olaya", history.getBinding().subtitleText.getText().toString());
    }
}
