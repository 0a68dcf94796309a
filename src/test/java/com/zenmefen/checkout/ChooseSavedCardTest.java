/*
 * A Robolectric test for the payment choice screen, which lists the customer's saved cards and
 * makes a picked card the order's card. It signs a customer in through the backend stub and adds
 * one card with a test-only endpoint. It then stores the fetched card list in SessionStore and
 * sets up a cash pickup cart. Next it opens ChoosePaymentActivity, checks the single row and its
 * label, taps the row and then confirm. Finally it checks that the activity finished, the payment
 * type became CARD and the stored order card has the created card's id.
 */
package com.zenmefen.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.solo.SoloSession;
import backendstub.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.zenmefen.account.SignedInCustomer;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import json.GsonProvider;
import launcher.AppStart;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** At checkout's payment choice the customer's saved cards (the session's "CustomerCards") are listed; a picked card becomes the order's card. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSavedCardTest {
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
    public void savedCardIsListedAndPicked() throws Exception {
        // Runs before any session state is written.
        AppStart.runSplash();
        // A verified customer, signed in as the verify step does, with one saved card, kept as the saved-cards list keeps them (SavedCardsCallback).
        String id = new JSONObject(SignedInCustomer.call(backend, "POST", "customers", "{\"first-name\":\"Sara\",\"mobile\":\"966501110331\"}")).getJSONObject("data").getString("id");
        JSONObject customer = new JSONObject(SignedInCustomer.call(backend, "POST", "customers/" + id + "/verify", "{\"code\":\"" + backend.lastOtp("966501110331") + "\"}")).getJSONObject("data");
        SoloSession.getInstance().setToken(customer.getJSONObject("attributes").getString("token"));
        SessionStore2.getInstance().setCustomer(new Gson().fromJson(customer.toString(), Customer.class));
        // Creates the card directly at the stub and keeps its id for the final comparison.
        String card = new JSONObject(SignedInCustomer.call(backend, "POST", "_test/customers/" + id + "/cards", "{\"brand\":\"VISA\",\"last4-digits\":\"4242\"}")).getJSONObject("data").getString("id");
        // The list is fetched back and stored as the JSON text of its data array, which is what
        // the choose screen lists.
        SessionStore.getInstance().setCustomerCards(new JSONObject(SignedInCustomer.call(backend, "GET", "customers/" + id + "/cards", null)).getJSONArray("data").toString());
        // A pickup cart of one Chicken Burger at branch 1, paid in cash so far.
        SessionStore.getInstance().setOrderType(OrderType.PICKUP);
        SessionStore.getInstance().setOrderStore(Store.parseStore(new JSONObject(SignedInCustomer.call(backend, "GET", "locations/1", null)).getJSONObject("data")));
        // Starting from CASH makes the CARD check at the end prove that picking the card changed
        // the payment type.
        SessionStore.getInstance().setOrderPaymentType(PaymentType.CASH);
        MenuItem item = GsonProvider.getGson().fromJson(JsonParser.parseString(SignedInCustomer.call(backend, "GET", "items?filter[id]=101", null)).getAsJsonObject().getAsJsonArray("data").get(0), MenuItem.class);
        item.getAttributes().setQuantity(1);
        SessionStore.getInstance().addCartItem(item);

        // As checkout's payment row opens it (CheckoutClickListener 0).
        ChoosePaymentActivity choose = Robolectric.buildActivity(ChoosePaymentActivity.class).setup().get();
        RecyclerView cards = choose.getBinding().vendorsList;
        // Exactly one row is expected, the card created above.
        assertEquals(1, cards.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, choose.getBinding().chooseMethodLabel.getVisibility());
        // The cast is needed to reach the card row's binding.
        RecyclerView.ViewHolder row = SignedInCustomer.firstRow(cards);
        // The label is built from the posted brand and last4-digits: the brand in title case, four
        // asterisks, then the four digits.
        assertEquals("Visa ****4242", ((PaymentCardViewHolder) row).binding.cardLabel.getText().toString());

        // The row is picked before confirm, so confirm has a card to store.
        row.itemView.performClick();
        choose.getBinding().confirmButton.performClick();
        // Finishing may happen on a later pass of the main looper, so the test waits for it before
        // asserting.
        AppStart.awaitOnMainLooper(choose::isFinishing);
        assertTrue(choose.isFinishing());
        assertEquals(PaymentType.CARD, SessionStore.getInstance().getOrderPaymentType());
        // The OrderCardJson preference holds the picked card as JSON, and its id must equal the id
        // of the card created at the stub.
        assertEquals(card, new JSONObject(SessionStore.getInstance().preferences.getString("OrderCardJson", null)).getString("id"));
    }
}
