package com.zenmefen.payment.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import backendstub.BackendServer;
import com.moyasar.android.sdk.PaymentResult;
import com.moyasar.android.sdk.PaymentSheet;
import com.zenmefen.checkout.CheckoutActivity;
import com.zenmefen.checkout.TapCardPaymentTest;
import launcher.AppStart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A card order placed through the "moyasar" gateway opens the Moyasar sheet with the gateway's key; its completed payment is handed back to checkout with its payment id and status. */
@RunWith(RobolectricTestRunner.class)
public class MoyasarPaymentTest {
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
    public void completedPaymentIsHandedBack() throws Exception {
        // A card order placed at checkout through the "moyasar" gateway: checkout fetches the gateway's key and opens
        // the sheet's screen with the order, its amount, items and key (MoyasarLaunchRunnable).
        CheckoutActivity checkout = TapCardPaymentTest.placeCardOrder(backend, "966501110271");
        TapCardPaymentTest.useGateway("moyasar");
        checkout.getBinding().placeOrder.performClick();
        AppStart.awaitOnMainLooper(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent intent = shadowOf(checkout).getNextStartedActivity();
        assertEquals(MoyasarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pk_test_moyasar_local", intent.getStringExtra("api_key"));
        assertEquals(22.0, intent.getDoubleExtra("order_amount", 0), 0.001);

        // The card is paid in the sheet (the stand-in's answer for this test only).
        PaymentSheet.setNextResult(new PaymentResult.Completed(new PaymentResult.Payment("pay_77", "paid")));
        MoyasarActivity activity = Robolectric.buildActivity(MoyasarActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("pay_77", result.getStringExtra("moyasar_id"));
        assertEquals("paid", result.getStringExtra("moyasar_status"));
    }
}
