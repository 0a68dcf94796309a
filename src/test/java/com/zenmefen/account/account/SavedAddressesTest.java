/*
 * Checks the profile's address list against a test backend shared by the class. An address is
 * posted straight to the backend for a freshly signed-in customer, and the list screen must load
 * it. Deleting it from its row must then empty both the list and the customer's addresses at the
 * backend.
 */
package com.zenmefen.account.account;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import app.adapters.AddressViewHolder2;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile's delivery addresses list the saved address, and its delete removes it from the account and the list. */
@RunWith(RobolectricTestRunner.class)
public class SavedAddressesTest {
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
    public void savedAddressIsListedAndDeleted() throws Exception {
        AppStart.runSplash();
        String id = SignedInCustomer.signIn(backend, "966501234007");
        // The address exists before the screen opens, so the list can only show it by loading it
        // from the backend.
        SignedInCustomer.call(backend, "POST", "customers/" + id + "/addresses",
                "{\"label\":\"home\",\"line1\":\"King Fahd Rd 12\",\"lat\":24.69,\"long\":46.68}");

        ProfileFragment profile = (ProfileFragment) SignedInCustomer.openFromDrawer(R.id.drawer_profile);
        profile.binding.deliveryAddressesButton.performClick();
        AddressUserFragment addresses = (AddressUserFragment) SignedInCustomer.shown(profile.requireActivity());
        RecyclerView list = addresses.binding.addressesList;
        // The list fills asynchronously, so this waits for the single row before asserting.
        AppStart.awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        ((AddressViewHolder2) SignedInCustomer.firstRow(list)).binding.deleteItem.performClick();

        AppStart.awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // Confirms the delete reached the backend, not only the adapter.
        assertEquals(0, new JSONObject(SignedInCustomer.call(backend, "GET", "customers/" + id + "/addresses", null)).getJSONArray("data").length());
    }
}
