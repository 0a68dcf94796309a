/*
 * Walks the saved-card screens against a test backend shared by the class. Two cards are seeded
 * for the signed-in customer, and the payment methods list must show both. Tapping the second
 * opens its details. The switch there makes it the default, and the remove button deletes it at
 * the backend.
 */
package com.zenmefen.account.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.adapters.CardViewHolder;
import backendstub.BackendServer;
import com.zenmefen.R;
import com.zenmefen.account.SignedInCustomer;
import launcher.AppStart;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile's payment methods list the customer's saved cards; a card's details set it as default and remove it at the backend. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {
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
    public void savedCardIsListedMadeDefaultAndRemoved() throws Exception {
        AppStart.runSplash();
        String id = SignedInCustomer.signIn(backend, "966501234040");
        // Seeds cards through the backend's _test path. Only the second card's id is kept, to
        // check later which card was removed.
        SignedInCustomer.call(backend, "POST", "_test/customers/" + id + "/cards", "{\"brand\":\"VISA\",\"last4-digits\":\"4242\"}");
        String second = new JSONObject(SignedInCustomer.call(backend, "POST", "_test/customers/" + id + "/cards",
                "{\"brand\":\"MASTERCARD\",\"last4-digits\":\"5555\"}")).getJSONObject("data").getString("id");

        ProfileFragment profile = (ProfileFragment) SignedInCustomer.openFromDrawer(R.id.drawer_profile);
        profile.binding.paymentMethodsButton.performClick();
        PaymentMethodsUserFragment methods = (PaymentMethodsUserFragment) SignedInCustomer.shown(profile.requireActivity());
        RecyclerView list = methods.binding.paymentMethodsList;
        AppStart.awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Called only to lay the list out so its rows exist; the row at position 1 is then the
        // card seeded second.
        SignedInCustomer.firstRow(list);
        CardViewHolder row = (CardViewHolder) list.getChildViewHolder(list.getChildAt(1));
        // A row labels a card as its brand, a space, four asterisks and the last four digits.
        assertEquals("MASTERCARD ****5555", row.binding.cardLabel.getText().toString());

        row.binding.cardContainer.performClick();
        CardDetailsFragment details = (CardDetailsFragment) SignedInCustomer.shown(profile.requireActivity());
        // The details screen masks the first twelve digits as three groups of four asterisks.
        assertEquals("**** **** **** 5555", details.binding.cardNumber.getText().toString());
        details.binding.defaultSwitch.performClick();
        // The switch's request is asynchronous, so this polls the backend until the second listed
        // card reports is-default.
        AppStart.awaitOnMainLooper(() -> cards(id).optJSONObject(1).optJSONObject("attributes").optBoolean("is-default"));
        assertTrue(cards(id).getJSONObject(1).getJSONObject("attributes").getBoolean("is-default"));

        details.binding.removeCardButton.performClick();
        AppStart.awaitOnMainLooper(() -> cards(id).length() == 1);
        assertEquals(1, cards(id).length());
        // The one card left is not the second, so the remove acted on the card whose details were
        // open.
        assertTrue(!second.equals(cards(id).getJSONObject(0).getString("id")));
    }

    /**
     * Lists the customer's cards at the backend. A failed request is rethrown unchecked, so it
     * fails the test or the poll instead of reading as false.
     */
    private static JSONArray cards(String id) {
        try {
            return new JSONObject(SignedInCustomer.call(backend, "GET", "customers/" + id + "/cards", null)).getJSONArray("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
