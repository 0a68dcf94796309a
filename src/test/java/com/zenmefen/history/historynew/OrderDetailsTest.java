/*
 * Signs a customer in against a stub backend, places one order, marks it finished and opens the
 * history from the drawer. It then taps the first row's "view details" and reads the details
 * fragment's private binding. The test checks the one item's name and the order number, comparing
 * it with the display-id that the backend returns for the same order. Finally, it taps Reorder and
 * waits until the session's cart holds that item.
 */
package com.zenmefen.history.historynew;

import static org.junit.Assert.assertEquals;

import app.databinding2.OrderDetailsBinding;
import app.orders.ui.HeaderViewHolder;
import app.orders.ui.ItemViewHolder;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.utils.helper.SessionStore;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A past order's "view details" in the history opens its details, loaded from the backend: number and items (their rows); its Reorder puts the items in the cart. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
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
    public void viewDetailsShowsTheOrder() throws Exception {
        AppStart.runSplash();
        // Each test class uses its own mobile number, so this customer's orders are the only ones
        // the history loads.
        SignedInCustomer.signIn(backend, "966501234005");
        String order = SignedInCustomer.placeOrder(backend);
        // Marking the order finished makes it a past order, so it appears as a row in the history
        // list.
        backend.setOrderStatus(order, "finished");

        NewHistoryFragment history = (NewHistoryFragment) SignedInCustomer.openFromDrawer(R.id.drawer_history);
        // The history loads asynchronously; a count of 1 means the finished order's row is in
        // place.
        AppStart.awaitOnMainLooper(() -> history.getBinding().listRecycler.getAdapter().getItemCount() == 1);
        ((ItemViewHolder) SignedInCustomer.firstRow(history.getBinding().listRecycler)).binding.viewDetails.performClick();

        NewOrderDetailsFragment details = (NewOrderDetailsFragment) SignedInCustomer.shown(history.requireActivity());
        // The fragment keeps its binding in a private field, so it is read by reflection.
        OrderDetailsBinding binding = ReflectionHelpers.getField(details, "binding");
        // Items and header load separately, so the wait needs both before either is asserted;
        // deliverTotal is the view that shows the order number.
        AppStart.awaitOnMainLooper(() -> binding.itemsList.getAdapter().getItemCount() == 1 && binding.deliverTotal.getText().length() > 0);
        assertEquals(1, binding.itemsList.getAdapter().getItemCount());
        assertEquals("Classic Burger", ((HeaderViewHolder) SignedInCustomer.firstRow(binding.itemsList)).binding.itemName.getText().toString());
        // The display number is assigned by the backend, so it is fetched instead of hard-coded.
        String number = new JSONObject(SignedInCustomer.call(backend, "GET", "orders/" + order, null))
                .getJSONObject("data").getJSONObject("attributes").getString("display-id");
        assertEquals("Order # " + number, binding.deliverTotal.getText().toString());

        binding.reOrderButton.performClick();
        AppStart.awaitOnMainLooper(() -> SessionStore.getInstance().getCartMenuItems().size() == 1);
        assertEquals(1, SessionStore.getInstance().getCartMenuItems().size());
        // "100" is the id of the single item that the placed order contains, the one shown as
        // Classic Burger above.
        assertEquals("100", SessionStore.getInstance().getCartMenuItems().get(0).getId());
    }
}
